package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyCommentModule;
import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.ui.activity.MyCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for MyCommentActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCommentModule.class)
public interface MyCommentComponent {
    void inject(MyCommentActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCommentComponent build();
    }
}
