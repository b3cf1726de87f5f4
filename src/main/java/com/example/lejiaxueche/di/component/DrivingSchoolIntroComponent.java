/*
 * Dagger component that injects DrivingSchoolIntroActivity: callers pass the view and AppComponent
 * to the builder, build() joins them with DrivingSchoolIntroModule, and inject sets the activity's
 * fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.DrivingSchoolIntroModule;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.ui.activity.DrivingSchoolIntroActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope bindings live as long as this component instance, one set per built component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DrivingSchoolIntroModule.class)
public interface DrivingSchoolIntroComponent {
    void inject(DrivingSchoolIntroActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DrivingSchoolIntroContract.View view);

        Builder appComponent(AppComponent appComponent);

        DrivingSchoolIntroComponent build();
    }
}
