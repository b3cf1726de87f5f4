package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.EarnIntegralModule;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.ui.activity.EarnIntegralActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for EarnIntegralActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EarnIntegralModule.class)
public interface EarnIntegralComponent {
    void inject(EarnIntegralActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(EarnIntegralContract.View view);

        Builder appComponent(AppComponent appComponent);

        EarnIntegralComponent build();
    }
}
