/*
 * Dagger component under ActivityScope that injects TrainingSignUpActivity, combining
 * AppComponent's exposed bindings with TrainingSignUpModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainingSignUpModule;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainingSignUpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TrainingSignUpModule.class)
public interface TrainingSignUpComponent {
    void inject(TrainingSignUpActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as TrainingSignUpContract.View; build() throws
         * IllegalStateException if this or appComponent was not supplied beforehand.
         */
        @BindsInstance
        Builder view(TrainingSignUpContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainingSignUpComponent build();
    }
}
