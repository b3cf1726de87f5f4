/*
 * Dagger component under ActivityScope that injects SimulateActivity using AppComponent's exposed
 * bindings and SimulateModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SimulateModule;
import com.example.lejiaxueche.mvp.contract.SimulateContract;
import com.example.lejiaxueche.mvp.ui.activity.SimulateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SimulateModule.class)
public interface SimulateComponent {
    void inject(SimulateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SimulateContract.View for injection; build() throws
         * IllegalStateException unless this and appComponent were both set.
         */
        @BindsInstance
        Builder view(SimulateContract.View view);

        Builder appComponent(AppComponent appComponent);

        SimulateComponent build();
    }
}
