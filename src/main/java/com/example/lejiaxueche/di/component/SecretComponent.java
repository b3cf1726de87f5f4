/*
 * Dagger component under ActivityScope that injects SecretActivity from AppComponent's exposed
 * bindings and SecretModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SecretModule;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SecretModule.class)
public interface SecretComponent {
    void inject(SecretActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as SecretContract.View for injected classes; build() throws
         * IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(SecretContract.View view);

        Builder appComponent(AppComponent appComponent);

        SecretComponent build();
    }
}
