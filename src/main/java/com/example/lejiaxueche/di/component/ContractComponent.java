/*
 * Dagger component for ContractActivity: view and AppComponent go to the builder, and the built
 * graph, with ContractModule, is applied to the activity by inject.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ContractModule;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.ui.activity.ContractActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ContractModule.class)
public interface ContractComponent {
    void inject(ContractActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound instance reaches providers as ContractContract.View; without this call build()
         * throws IllegalStateException.
         */
        @BindsInstance
        Builder view(ContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        ContractComponent build();
    }
}
