/*
 * Dagger component under ActivityScope that injects SelectedTopicActivity, combining
 * AppComponent's exposed bindings with SelectedTopicModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SelectedTopicModule;
import com.example.lejiaxueche.mvp.contract.SelectedTopicContract;
import com.example.lejiaxueche.mvp.ui.activity.SelectedTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectedTopicModule.class)
public interface SelectedTopicComponent {
    void inject(SelectedTopicActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SelectedTopicContract.View; build() throws
         * IllegalStateException if this or appComponent was not set beforehand.
         */
        @BindsInstance
        Builder view(SelectedTopicContract.View view);

        Builder appComponent(AppComponent appComponent);

        SelectedTopicComponent build();
    }
}
