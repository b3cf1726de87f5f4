package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExerciseModule;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for ExerciseActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExerciseModule.class)
public interface ExerciseComponent {
    void inject(ExerciseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(ExerciseContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExerciseComponent build();
    }
}
