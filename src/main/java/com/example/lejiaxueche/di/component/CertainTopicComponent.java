/*
 * Supplies CertainTopicActivity's dependencies: the builder takes the contract view and the
 * AppComponent, build() joins them with CertainTopicModule, and inject writes into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CertainTopicModule;
import com.example.lejiaxueche.mvp.contract.CertainTopicContract;
import com.example.lejiaxueche.mvp.ui.activity.CertainTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CertainTopicModule.class)
public interface CertainTopicComponent {
    void inject(CertainTopicActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as-is, so module providers can request it.
         */
        @BindsInstance
        Builder view(CertainTopicContract.View view);

        Builder appComponent(AppComponent appComponent);

        CertainTopicComponent build();
    }
}
