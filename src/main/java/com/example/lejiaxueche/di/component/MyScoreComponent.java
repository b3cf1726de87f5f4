package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyScoreModule;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.ui.activity.MyScoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for MyScoreActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyScoreModule.class)
public interface MyScoreComponent {
    void inject(MyScoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyScoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyScoreComponent build();
    }
}
