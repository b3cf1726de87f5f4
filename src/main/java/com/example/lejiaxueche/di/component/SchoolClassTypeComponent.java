/*
 * Dagger component, scoped with FragmentScope, that injects SchoolClassTypeFragment using the
 * bindings AppComponent exposes plus those declared in SchoolClassTypeModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolClassTypeModule;
import com.example.lejiaxueche.mvp.contract.SchoolClassTypeContract;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolClassTypeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SchoolClassTypeModule.class)
public interface SchoolClassTypeComponent {
    void inject(SchoolClassTypeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Hands the fragment to the graph as the contract View; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(SchoolClassTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolClassTypeComponent build();
    }
}
