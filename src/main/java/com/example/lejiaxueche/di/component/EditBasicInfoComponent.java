/*
 * Dagger component for EditBasicInfoActivity: the contract view and AppComponent go into the
 * builder, build() merges them with EditBasicInfoModule at activity scope, and inject fills the
 * activity's fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.EditBasicInfoModule;
import com.example.lejiaxueche.mvp.contract.EditBasicInfoContract;
import com.example.lejiaxueche.mvp.ui.activity.EditBasicInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = EditBasicInfoModule.class)
public interface EditBasicInfoComponent {
    void inject(EditBasicInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, so module providers receive it as a parameter.
         */
        @BindsInstance
        Builder view(EditBasicInfoContract.View view);

        Builder appComponent(AppComponent appComponent);

        EditBasicInfoComponent build();
    }
}
