/*
 * Dagger component under ActivityScope that injects SignatureActivity using AppComponent's exposed
 * bindings and SignatureModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignatureModule;
import com.example.lejiaxueche.mvp.contract.SignatureContract;
import com.example.lejiaxueche.mvp.ui.activity.SignatureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SignatureModule.class)
public interface SignatureComponent {
    void inject(SignatureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the activity into the graph as SignatureContract.View; build() throws
         * IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(SignatureContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignatureComponent build();
    }
}
