/*
 * Dagger component under ActivityScope that injects SignInActivity from AppComponent's exposed
 * bindings and SignInModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignInModule;
import com.example.lejiaxueche.mvp.contract.SignInContract;
import com.example.lejiaxueche.mvp.ui.activity.SignInActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SignInModule.class)
public interface SignInComponent {
    void inject(SignInActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SignInContract.View for injection; build() throws
         * IllegalStateException if this or appComponent was left unset.
         */
        @BindsInstance
        Builder view(SignInContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignInComponent build();
    }
}
