/*
 * Dagger component under ActivityScope that injects SimulatorDetailActivity, combining
 * AppComponent's exposed bindings with those in SimulatorDetailModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SimulatorDetailModule;
import com.example.lejiaxueche.mvp.contract.SimulatorDetailContract;
import com.example.lejiaxueche.mvp.ui.activity.SimulatorDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SimulatorDetailModule.class)
public interface SimulatorDetailComponent {
    void inject(SimulatorDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as SimulatorDetailContract.View; build() throws
         * IllegalStateException if this or appComponent was not supplied first.
         */
        @BindsInstance
        Builder view(SimulatorDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SimulatorDetailComponent build();
    }
}
