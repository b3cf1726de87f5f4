package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.FailPointModule;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.ui.activity.FailPointActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for FailPointActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FailPointModule.class)
public interface FailPointComponent {
    void inject(FailPointActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(FailPointContract.View view);

        Builder appComponent(AppComponent appComponent);

        FailPointComponent build();
    }
}
