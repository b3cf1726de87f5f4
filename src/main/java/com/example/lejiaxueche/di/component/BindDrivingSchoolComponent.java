/*
 * Injects BindDrivingSchoolActivity with objects from BindDrivingSchoolModule and the app-wide
 * AppComponent; the builder binds the screen as its view so providers can receive it.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BindDrivingSchoolModule;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindDrivingSchoolModule.class)
public interface BindDrivingSchoolComponent {
    void inject(BindDrivingSchoolActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BindDrivingSchoolContract.View view);

        /**
         * Supplies app-level dependencies; build() throws IllegalStateException if this or view is
         * missing.
         */
        Builder appComponent(AppComponent appComponent);

        BindDrivingSchoolComponent build();
    }
}
