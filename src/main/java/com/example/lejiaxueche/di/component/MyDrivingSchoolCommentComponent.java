/*
 * Declares the Dagger graph that injects MyDrivingSchoolCommentFragment, combining
 * MyDrivingSchoolCommentModule with the bindings AppComponent exposes.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyDrivingSchoolCommentModule;
import com.example.lejiaxueche.mvp.contract.MyDrivingSchoolCommentContract;
import com.example.lejiaxueche.mvp.ui.fragment.MyDrivingSchoolCommentFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component for MyDrivingSchoolCommentFragment. AppComponent supplies the app-level
 * dependencies.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = MyDrivingSchoolCommentModule.class)
public interface MyDrivingSchoolCommentComponent {
    void inject(MyDrivingSchoolCommentFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyDrivingSchoolCommentContract.View view);

        /**
         * Required dependency: only objects AppComponent exposes through provision methods are
         * visible to this graph.
         */
        Builder appComponent(AppComponent appComponent);

        MyDrivingSchoolCommentComponent build();
    }
}
