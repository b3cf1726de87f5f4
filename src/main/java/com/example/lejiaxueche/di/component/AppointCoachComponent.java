/*
 * Dagger component for AppointCoachActivity: view and AppComponent go into the builder, build()
 * creates the graph with AppointCoachModule, and inject sets the activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointCoachModule;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointCoachActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppointCoachModule.class)
public interface AppointCoachComponent {
    void inject(AppointCoachActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the instance as AppointCoachContract.View, available to the module's providers.
         */
        @BindsInstance
        Builder view(AppointCoachContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointCoachComponent build();
    }
}
