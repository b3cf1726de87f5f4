/*
 * Dagger component that fills ChangeTopicStorageActivity's injected fields: the builder collects
 * the view and AppComponent, and build() wires them with ChangeTopicStorageModule into one
 * activity-scoped graph.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ChangeTopicStorageModule;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChangeTopicStorageModule.class)
public interface ChangeTopicStorageComponent {
    void inject(ChangeTopicStorageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view is what the module's providers receive as
         * ChangeTopicStorageContract.View.
         */
        @BindsInstance
        Builder view(ChangeTopicStorageContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChangeTopicStorageComponent build();
    }
}
