/*
 * Dagger component under ActivityScope that injects TrainingReviewActivity, combining
 * AppComponent's exposed bindings with TrainingReviewModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingReviewModule;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingReviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TrainingReviewModule.class)
public interface TrainingReviewComponent {
    void inject(TrainingReviewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as TrainingReviewContract.View; build() throws
         * IllegalStateException if this or appComponent was not set beforehand.
         */
        @BindsInstance
        Builder view(TrainingReviewContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingReviewComponent build();
    }
}
