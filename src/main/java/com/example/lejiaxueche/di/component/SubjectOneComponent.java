/*
 * Dagger component under FragmentScope that injects SubjectOneFragment using AppComponent's
 * exposed bindings and SubjectOneModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectOneModule;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubjectOneModule.class)
public interface SubjectOneComponent {
    void inject(SubjectOneFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Registers the fragment as SubjectOneContract.View for injection; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(SubjectOneContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectOneComponent build();
    }
}
