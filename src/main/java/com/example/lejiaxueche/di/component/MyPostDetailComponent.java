/*
 * Builds the activity-scoped graph for MyPostDetailActivity from MyPostDetailModule, the parent
 * AppComponent and a bound MyPostDetailContract.View, then injects the activity through inject.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyPostDetailModule;
import com.example.lejiaxueche.mvp.contract.MyPostDetailContract;
import com.example.lejiaxueche.mvp.ui.activity.MyPostDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyPostDetailModule.class)
public interface MyPostDetailComponent {
    void inject(MyPostDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Providers in the module may take this view as a parameter; leaving it unset makes
         * build() fail.
         */
        @BindsInstance
        Builder view(MyPostDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyPostDetailComponent build();
    }
}
