/*
 * Dagger component under FragmentScope that injects SignUpFragment from AppComponent's exposed
 * bindings and SignUpModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SignUpModule;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.ui.fragment.SignUpFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SignUpModule.class)
public interface SignUpComponent {
    void inject(SignUpFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Registers the fragment as SignUpContract.View for injection; build() throws
         * IllegalStateException if this or appComponent was left unset.
         */
        @BindsInstance
        Builder view(SignUpContract.View view);

        Builder appComponent(AppComponent appComponent);

        SignUpComponent build();
    }
}
