/*
 * Dagger component under FragmentScope that injects SubjectTwoFragment using AppComponent's
 * exposed bindings and SubjectTwoModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubjectTwoModule;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubjectTwoFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubjectTwoModule.class)
public interface SubjectTwoComponent {
    void inject(SubjectTwoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts the fragment into the graph as SubjectTwoContract.View; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(SubjectTwoContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubjectTwoComponent build();
    }
}
