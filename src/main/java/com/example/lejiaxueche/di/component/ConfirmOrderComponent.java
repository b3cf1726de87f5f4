/*
 * Wires ConfirmOrderActivity's injected fields from ConfirmOrderModule and AppComponent; the
 * builder receives the view instance and the app component, and build() checks that both are
 * present.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ConfirmOrderModule;
import com.example.lejiaxueche.mvp.contract.ConfirmOrderContract;
import com.example.lejiaxueche.mvp.ui.activity.ConfirmOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConfirmOrderModule.class)
public interface ConfirmOrderComponent {
    /**
     * Call after build(); it fills the fields of the activity passed in.
     */
    void inject(ConfirmOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConfirmOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConfirmOrderComponent build();
    }
}
