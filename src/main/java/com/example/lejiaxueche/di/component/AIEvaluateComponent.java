/*
 * Dagger component for AIEvaluateActivity: the builder takes the screen's view and the app-wide
 * AppComponent, and inject fills the activity's fields from AIEvaluateModule and those
 * dependencies.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AIEvaluateModule;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.example.lejiaxueche.mvp.ui.activity.AIEvaluateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AIEvaluateModule.class)
public interface AIEvaluateComponent {
    void inject(AIEvaluateActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AIEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was never set.
         */
        AIEvaluateComponent build();
    }
}
