/*
 * Injects ClassHoursVideoActivity using bindings from ClassHoursVideoModule and those exposed by
 * AppComponent; the contract view given to the builder is itself injectable.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ClassHoursVideoModule;
import com.example.lejiaxueche.mvp.contract.ClassHoursVideoContract;
import com.example.lejiaxueche.mvp.ui.activity.ClassHoursVideoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ClassHoursVideoModule.class)
public interface ClassHoursVideoComponent {
    void inject(ClassHoursVideoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be set, along with appComponent, before build() succeeds; each built component
         * holds its own activity-scoped instances.
         */
        @BindsInstance
        Builder view(ClassHoursVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        ClassHoursVideoComponent build();
    }
}
