/*
 * Dagger component under FragmentScope that injects SchoolIntroFragment using AppComponent's
 * exposed bindings together with SchoolIntroModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolIntroModule;
import com.example.lejiaxueche.mvp.contract.SchoolIntroContract;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolIntroFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SchoolIntroModule.class)
public interface SchoolIntroComponent {
    void inject(SchoolIntroFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the fragment as SchoolIntroContract.View; build() throws IllegalStateException
         * unless both this and appComponent were called first.
         */
        @BindsInstance
        Builder view(SchoolIntroContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolIntroComponent build();
    }
}
