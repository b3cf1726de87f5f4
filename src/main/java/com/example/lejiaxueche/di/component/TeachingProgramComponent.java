/*
 * Dagger component under ActivityScope that injects TeachingProgramActivity, combining
 * AppComponent's exposed bindings with those in TeachingProgramModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TeachingProgramModule;
import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.ui.activity.TeachingProgramActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeachingProgramModule.class)
public interface TeachingProgramComponent {
    void inject(TeachingProgramActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as TeachingProgramContract.View for injected classes; build()
         * throws IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(TeachingProgramContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeachingProgramComponent build();
    }
}
