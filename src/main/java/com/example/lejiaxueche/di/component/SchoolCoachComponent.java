/*
 * Dagger component under FragmentScope that fills SchoolCoachFragment's injected members from
 * AppComponent's exposed bindings and SchoolCoachModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolCoachModule;
import com.example.lejiaxueche.mvp.contract.SchoolCoachContract;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolCoachFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SchoolCoachModule.class)
public interface SchoolCoachComponent {
    void inject(SchoolCoachFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the fragment as SchoolCoachContract.View; build() fails with
         * IllegalStateException unless both this and appComponent were called.
         */
        @BindsInstance
        Builder view(SchoolCoachContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolCoachComponent build();
    }
}
