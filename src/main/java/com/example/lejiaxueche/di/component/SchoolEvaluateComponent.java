/*
 * Dagger component under FragmentScope that injects SchoolEvaluateFragment, drawing on
 * AppComponent's exposed bindings and on SchoolEvaluateModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolEvaluateModule;
import com.example.lejiaxueche.mvp.contract.SchoolEvaluateContract;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolEvaluateFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SchoolEvaluateModule.class)
public interface SchoolEvaluateComponent {
    void inject(SchoolEvaluateFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Registers the fragment as SchoolEvaluateContract.View for injection; build() throws
         * IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(SchoolEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolEvaluateComponent build();
    }
}
