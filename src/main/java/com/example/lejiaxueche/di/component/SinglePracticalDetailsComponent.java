/*
 * Dagger component under ActivityScope that injects SinglePracticalDetailsActivity, combining
 * AppComponent's exposed bindings with those declared in SinglePracticalDetailsModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SinglePracticalDetailsModule;
import com.example.lejiaxueche.mvp.contract.SinglePracticalDetailsContract;
import com.example.lejiaxueche.mvp.ui.activity.SinglePracticalDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SinglePracticalDetailsModule.class)
public interface SinglePracticalDetailsComponent {
    void inject(SinglePracticalDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SinglePracticalDetailsContract.View to injected classes;
         * build() throws IllegalStateException if this or appComponent was not set beforehand.
         */
        @BindsInstance
        Builder view(SinglePracticalDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        SinglePracticalDetailsComponent build();
    }
}
