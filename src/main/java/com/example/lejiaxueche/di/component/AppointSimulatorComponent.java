/*
 * Dagger component for AppointSimulatorActivity: a caller sets the view and AppComponent on the
 * builder, calls build(), then inject(activity) to fill its fields from AppointSimulatorModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointSimulatorModule;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointSimulatorActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings marked ActivityScope are kept once per built component, not once per inject call.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppointSimulatorModule.class)
public interface AppointSimulatorComponent {
    void inject(AppointSimulatorActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AppointSimulatorContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointSimulatorComponent build();
    }
}
