/*
 * Dagger component for ClassVideoPlayActivity: callers hand the builder the contract view and
 * AppComponent, call build(), then inject the activity to fill its fields from
 * ClassVideoPlayModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ClassVideoPlayModule;
import com.example.lejiaxueche.mvp.contract.ClassVideoPlayContract;
import com.example.lejiaxueche.mvp.ui.activity.ClassVideoPlayActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ClassVideoPlayModule.class)
public interface ClassVideoPlayComponent {
    void inject(ClassVideoPlayActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Leaving out either setter makes build() fail.
         */
        @BindsInstance
        Builder view(ClassVideoPlayContract.View view);

        Builder appComponent(AppComponent appComponent);

        ClassVideoPlayComponent build();
    }
}
