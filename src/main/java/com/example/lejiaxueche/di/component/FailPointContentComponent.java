package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.FailPointContentModule;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.example.lejiaxueche.mvp.ui.activity.FailPointContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for FailPointContentActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FailPointContentModule.class)
public interface FailPointContentComponent {
    void inject(FailPointContentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(FailPointContentContract.View view);

        Builder appComponent(AppComponent appComponent);

        FailPointContentComponent build();
    }
}
