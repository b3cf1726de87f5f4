/*
 * Dagger component under FragmentScope that injects SchoolFieldFragment from AppComponent's
 * exposed bindings and SchoolFieldModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolFieldModule;
import com.example.lejiaxueche.mvp.contract.SchoolFieldContract;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolFieldFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SchoolFieldModule.class)
public interface SchoolFieldComponent {
    void inject(SchoolFieldFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment available as SchoolFieldContract.View; build() throws
         * IllegalStateException unless this and appComponent were both set.
         */
        @BindsInstance
        Builder view(SchoolFieldContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolFieldComponent build();
    }
}
