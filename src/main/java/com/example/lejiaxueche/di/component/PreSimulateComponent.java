package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PreSimulateModule;
import com.example.lejiaxueche.mvp.contract.PreSimulateContract;
import com.example.lejiaxueche.mvp.ui.activity.PreSimulateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PreSimulateActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PreSimulateModule.class)
public interface PreSimulateComponent {
    void inject(PreSimulateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PreSimulateContract.View view);

        Builder appComponent(AppComponent appComponent);

        PreSimulateComponent build();
    }
}
