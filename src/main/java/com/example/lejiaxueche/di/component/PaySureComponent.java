package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PaySureModule;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.ui.activity.PaySureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PaySureActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PaySureModule.class)
public interface PaySureComponent {
    void inject(PaySureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PaySureContract.View view);

        Builder appComponent(AppComponent appComponent);

        PaySureComponent build();
    }
}
