/*
 * Dagger component under FragmentScope that injects SubjectFourFragment using AppComponent's
 * exposed bindings and SubjectFourModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectFourModule;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectFourFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubjectFourModule.class)
public interface SubjectFourComponent {
    void inject(SubjectFourFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the fragment as SubjectFourContract.View for injection; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(SubjectFourContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectFourComponent build();
    }
}
