/*
 * Injects EvaluatePracticalActivity using EvaluatePracticalModule and the AppComponent dependency;
 * the builder binds the activity's contract view so module providers can depend on it.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.EvaluatePracticalModule;
import com.example.lejiaxueche.mvp.contract.EvaluatePracticalContract;
import com.example.lejiaxueche.mvp.ui.activity.EvaluatePracticalActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = EvaluatePracticalModule.class)
public interface EvaluatePracticalComponent {
    void inject(EvaluatePracticalActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EvaluatePracticalContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Call only after view and appComponent are set; each call produces a new activity-scoped
         * graph.
         */
        EvaluatePracticalComponent build();
    }
}
