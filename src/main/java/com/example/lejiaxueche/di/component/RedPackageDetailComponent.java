package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.RedPackageDetailModule;
import com.example.lejiaxueche.mvp.contract.RedPackageDetailContract;
import com.example.lejiaxueche.mvp.ui.activity.RedPackageDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for RedPackageDetailActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RedPackageDetailModule.class)
public interface RedPackageDetailComponent {
    void inject(RedPackageDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(RedPackageDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        RedPackageDetailComponent build();
    }
}
