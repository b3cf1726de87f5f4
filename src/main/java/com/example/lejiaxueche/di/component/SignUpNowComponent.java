/*
 * Dagger component under ActivityScope that injects SignUpNowActivity using AppComponent's exposed
 * bindings and SignUpNowModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignUpNowModule;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SignUpNowModule.class)
public interface SignUpNowComponent {
    void inject(SignUpNowActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SignUpNowContract.View; build() throws IllegalStateException
         * unless both this and appComponent were called.
         */
        @BindsInstance
        Builder view(SignUpNowContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignUpNowComponent build();
    }
}
