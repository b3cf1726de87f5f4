package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PreExamModule;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PreExamActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PreExamModule.class)
public interface PreExamComponent {
    void inject(PreExamActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PreExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        PreExamComponent build();
    }
}
