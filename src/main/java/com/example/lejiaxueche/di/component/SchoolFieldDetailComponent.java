/*
 * Dagger component under ActivityScope that injects SchoolFieldDetailActivity, combining
 * AppComponent's exposed bindings with those in SchoolFieldDetailModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.SchoolFieldDetailModule;
import com.example.lejiaxueche.mvp.contract.SchoolFieldDetailContract;
import com.example.lejiaxueche.mvp.ui.activity.SchoolFieldDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SchoolFieldDetailModule.class)
public interface SchoolFieldDetailComponent {
    void inject(SchoolFieldDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the activity into the graph as SchoolFieldDetailContract.View; build() throws
         * IllegalStateException if this or appComponent was not supplied.
         */
        @BindsInstance
        Builder view(SchoolFieldDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        SchoolFieldDetailComponent build();
    }
}
