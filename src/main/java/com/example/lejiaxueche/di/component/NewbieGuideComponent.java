package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.NewbieGuideModule;
import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.ui.activity.NewbieGuideActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for NewbieGuideActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewbieGuideModule.class)
public interface NewbieGuideComponent {
    void inject(NewbieGuideActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(NewbieGuideContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewbieGuideComponent build();
    }
}
