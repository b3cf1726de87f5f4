package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.RedPackageRainModule;
import com.example.lejiaxueche.mvp.contract.RedPackageRainContract;
import com.example.lejiaxueche.mvp.ui.activity.RedPackageRainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for RedPackageRainActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RedPackageRainModule.class)
public interface RedPackageRainComponent {
    void inject(RedPackageRainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(RedPackageRainContract.View view);

        Builder appComponent(AppComponent appComponent);

        RedPackageRainComponent build();
    }
}
