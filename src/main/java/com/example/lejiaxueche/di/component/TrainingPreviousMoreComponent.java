/*
 * Dagger component under ActivityScope that injects TrainingPreviousMoreActivity, combining
 * AppComponent's exposed bindings with those declared in TrainingPreviousMoreModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingPreviousMoreModule;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingPreviousMoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TrainingPreviousMoreModule.class)
public interface TrainingPreviousMoreComponent {
    void inject(TrainingPreviousMoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as TrainingPreviousMoreContract.View to injected classes; build()
         * throws IllegalStateException if this or appComponent was not set first.
         */
        @BindsInstance
        Builder view(TrainingPreviousMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingPreviousMoreComponent build();
    }
}
