package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PracticalPaySureModule;
import com.example.lejiaxueche.mvp.contract.PracticalPaySureContract;
import com.example.lejiaxueche.mvp.ui.activity.PracticalPaySureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PracticalPaySureActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticalPaySureModule.class)
public interface PracticalPaySureComponent {
    void inject(PracticalPaySureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PracticalPaySureContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticalPaySureComponent build();
    }
}
