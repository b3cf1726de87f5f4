package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.H5AgentModule;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for H5AgentActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = H5AgentModule.class)
public interface H5AgentComponent {
    void inject(H5AgentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(H5AgentContract.View view);

        Builder appComponent(AppComponent appComponent);

        H5AgentComponent build();
    }
}
