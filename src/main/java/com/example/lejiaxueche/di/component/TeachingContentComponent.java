/*
 * Dagger component under ActivityScope that injects TeachingContentActivity, combining
 * AppComponent's exposed bindings with those in TeachingContentModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TeachingContentModule;
import com.example.lejiaxueche.mvp.contract.TeachingContentContract;
import com.example.lejiaxueche.mvp.ui.activity.TeachingContentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeachingContentModule.class)
public interface TeachingContentComponent {
    void inject(TeachingContentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as TeachingContentContract.View to injected classes; build()
         * throws IllegalStateException if this or appComponent is missing.
         */
        @BindsInstance
        Builder view(TeachingContentContract.View view);

        Builder appComponent(AppComponent appComponent);

        TeachingContentComponent build();
    }
}
