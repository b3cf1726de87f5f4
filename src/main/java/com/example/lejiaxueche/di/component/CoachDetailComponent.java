/*
 * Object graph for CoachDetailActivity at activity scope, fed by CoachDetailModule, the parent
 * AppComponent and the bound CoachDetailContract.View; inject performs member injection on the
 * activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CoachDetailModule;
import com.example.lejiaxueche.mvp.contract.CoachDetailContract;
import com.example.lejiaxueche.mvp.ui.activity.CoachDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoachDetailModule.class)
public interface CoachDetailComponent {
    void inject(CoachDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CoachDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or the AppComponent was not supplied.
         */
        CoachDetailComponent build();
    }
}
