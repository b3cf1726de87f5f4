/*
 * Dagger component under ActivityScope that injects SinglePracticalPaySureActivity, combining
 * AppComponent's exposed bindings with those declared in SinglePracticalPaySureModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SinglePracticalPaySureModule;
import com.example.lejiaxueche.mvp.contract.SinglePracticalPaySureContract;
import com.example.lejiaxueche.mvp.ui.activity.SinglePracticalPaySureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SinglePracticalPaySureModule.class)
public interface SinglePracticalPaySureComponent {
    void inject(SinglePracticalPaySureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as SinglePracticalPaySureContract.View for injected classes;
         * build() throws IllegalStateException if this or appComponent was not supplied first.
         */
        @BindsInstance
        Builder view(SinglePracticalPaySureContract.View view);

        Builder appComponent(AppComponent appComponent);

        SinglePracticalPaySureComponent build();
    }
}
