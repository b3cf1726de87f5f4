/*
 * Creates and injects the dependencies of AppointScheduleListActivity, using
 * AppointScheduleListModule and the bindings AppComponent exposes; the view is fixed when build()
 * runs, so each built component carries exactly one view.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AppointScheduleListModule;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.ui.activity.AppointScheduleListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppointScheduleListModule.class)
public interface AppointScheduleListComponent {
    void inject(AppointScheduleListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(), which otherwise throws.
         */
        @BindsInstance
        Builder view(AppointScheduleListContract.View view);

        Builder appComponent(AppComponent appComponent);

        AppointScheduleListComponent build();
    }
}
