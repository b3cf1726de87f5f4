/*
 * Dagger component under ActivityScope that injects SendHeartActivity using AppComponent's exposed
 * bindings and SendHeartModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SendHeartModule;
import com.example.lejiaxueche.mvp.contract.SendHeartContract;
import com.example.lejiaxueche.mvp.ui.activity.SendHeartActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SendHeartModule.class)
public interface SendHeartComponent {
    void inject(SendHeartActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as SendHeartContract.View; build() throws
         * IllegalStateException unless this and appComponent were both supplied.
         */
        @BindsInstance
        Builder view(SendHeartContract.View view);

        Builder appComponent(AppComponent appComponent);

        SendHeartComponent build();
    }
}
