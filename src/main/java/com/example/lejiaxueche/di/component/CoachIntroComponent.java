/*
 * Builds CoachIntroActivity's dependency graph from CoachIntroModule and AppComponent, with the
 * screen bound as CoachIntroContract.View; callers set both builder inputs, build, then inject the
 * activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CoachIntroModule;
import com.example.lejiaxueche.mvp.contract.CoachIntroContract;
import com.example.lejiaxueche.mvp.ui.activity.CoachIntroActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per component instance and shared by everything it injects.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoachIntroModule.class)
public interface CoachIntroComponent {
    void inject(CoachIntroActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CoachIntroContract.View view);

        Builder appComponent(AppComponent appComponent);

        CoachIntroComponent build();
    }
}
