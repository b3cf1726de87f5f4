package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PracticalDetailsModule;
import com.example.lejiaxueche.mvp.contract.PracticalDetailsContract;
import com.example.lejiaxueche.mvp.ui.activity.PracticalDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PracticalDetailsActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticalDetailsModule.class)
public interface PracticalDetailsComponent {
    void inject(PracticalDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PracticalDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticalDetailsComponent build();
    }
}
