/*
 * Supplies OfficialAccountActivity's dependencies through an activity-scoped graph of
 * OfficialAccountModule, the parent AppComponent and the contract view bound in the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.OfficialAccountModule;
import com.example.lejiaxueche.mvp.contract.OfficialAccountContract;
import com.example.lejiaxueche.mvp.ui.activity.OfficialAccountActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = OfficialAccountModule.class)
public interface OfficialAccountComponent {
    void inject(OfficialAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OfficialAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails unless view and appComponent were both set; each call returns a separate
         * component.
         */
        OfficialAccountComponent build();
    }
}
