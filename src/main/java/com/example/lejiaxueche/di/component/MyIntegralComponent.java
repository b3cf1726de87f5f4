package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyIntegralModule;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for MyIntegralActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyIntegralModule.class)
public interface MyIntegralComponent {
    void inject(MyIntegralActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyIntegralContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyIntegralComponent build();
    }
}
