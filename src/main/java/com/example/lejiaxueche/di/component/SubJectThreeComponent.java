/*
 * Dagger component under FragmentScope that injects SubJectThreeFragment using AppComponent's
 * exposed bindings and SubJectThreeModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SubJectThreeModule;
import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.ui.fragment.SubJectThreeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubJectThreeModule.class)
public interface SubJectThreeComponent {
    void inject(SubJectThreeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment available as SubJectThreeContract.View; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(SubJectThreeContract.View view);

        Builder appComponent(AppComponent appComponent);

        SubJectThreeComponent build();
    }
}
