/*
 * Dagger component under ActivityScope that injects SpecialTrainActivity from AppComponent's
 * exposed bindings and SpecialTrainModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SpecialTrainModule;
import com.example.lejiaxueche.mvp.contract.SpecialTrainContract;
import com.example.lejiaxueche.mvp.ui.activity.SpecialTrainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SpecialTrainModule.class)
public interface SpecialTrainComponent {
    void inject(SpecialTrainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as SpecialTrainContract.View; build() throws IllegalStateException
         * unless this and appComponent were both called.
         */
        @BindsInstance
        Builder view(SpecialTrainContract.View view);

        Builder appComponent(AppComponent appComponent);

        SpecialTrainComponent build();
    }
}
