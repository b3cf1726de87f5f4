/*
 * Dagger component for CoachActivity: the builder takes the view and AppComponent, build()
 * combines them with CoachModule, and inject fills the activity's fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CoachModule;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.ui.activity.CoachActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoachModule.class)
public interface CoachComponent {
    void inject(CoachActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CoachContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when view or appComponent was not given.
         */
        CoachComponent build();
    }
}
