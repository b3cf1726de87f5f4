package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyWalletModule;
import com.example.lejiaxueche.mvp.contract.MyWalletContract;
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for MyWalletActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyWalletModule.class)
public interface MyWalletComponent {
    void inject(MyWalletActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyWalletContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyWalletComponent build();
    }
}
