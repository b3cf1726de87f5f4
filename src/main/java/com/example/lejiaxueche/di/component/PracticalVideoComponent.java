package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PracticalVideoModule;
import com.example.lejiaxueche.mvp.contract.PracticalVideoContract;
import com.example.lejiaxueche.mvp.ui.activity.PracticalVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PracticalVideoActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticalVideoModule.class)
public interface PracticalVideoComponent {
    void inject(PracticalVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PracticalVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticalVideoComponent build();
    }
}
