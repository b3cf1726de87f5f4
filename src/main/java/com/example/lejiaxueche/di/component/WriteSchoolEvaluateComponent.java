/*
 * Dagger component under ActivityScope that injects WriteSchoolEvaluateActivity, combining
 * AppComponent's exposed bindings with those declared in WriteSchoolEvaluateModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.WriteSchoolEvaluateModule;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.example.lejiaxueche.mvp.ui.activity.WriteSchoolEvaluateActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WriteSchoolEvaluateModule.class)
public interface WriteSchoolEvaluateComponent {
    void inject(WriteSchoolEvaluateActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as WriteSchoolEvaluateContract.View to injected classes; build()
         * throws IllegalStateException if this or appComponent was not set first.
         */
        @BindsInstance
        Builder view(WriteSchoolEvaluateContract.View view);

        Builder appComponent(AppComponent appComponent);

        WriteSchoolEvaluateComponent build();
    }
}
