/*
 * Injects ExamDataAnalysisActivity from ExamDataAnalysisModule plus AppComponent's bindings; the
 * view given to the builder is the instance providers receive as ExamDataAnalysisContract.View.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExamDataAnalysisModule;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.ui.activity.ExamDataAnalysisActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExamDataAnalysisModule.class)
public interface ExamDataAnalysisComponent {
    void inject(ExamDataAnalysisActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExamDataAnalysisContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Checks that view and appComponent were both set, throwing IllegalStateException
         * otherwise, then returns a new component.
         */
        ExamDataAnalysisComponent build();
    }
}
