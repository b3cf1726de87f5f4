package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PracticalOrderDetailsModule;
import com.example.lejiaxueche.mvp.contract.PracticalOrderDetailsContract;
import com.example.lejiaxueche.mvp.ui.activity.PracticalOrderDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PracticalOrderDetailsActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticalOrderDetailsModule.class)
public interface PracticalOrderDetailsComponent {
    void inject(PracticalOrderDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PracticalOrderDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticalOrderDetailsComponent build();
    }
}
