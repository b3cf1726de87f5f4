/*
 * Dagger component for ImproveInformationActivity: the builder collects the
 * ImproveInformationContract.View and the parent AppComponent, build() joins them with
 * ImproveInformationModule into an activity-scoped graph, and inject sets the activity's fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImproveInformationModule;
import com.example.lejiaxueche.mvp.contract.ImproveInformationContract;
import com.example.lejiaxueche.mvp.ui.activity.ImproveInformationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ImproveInformationModule.class)
public interface ImproveInformationComponent {
    void inject(ImproveInformationActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ImproveInformationContract.View view);

        /**
         * AppComponent bindings are visible here only through the methods it exposes.
         */
        Builder appComponent(AppComponent appComponent);

        ImproveInformationComponent build();
    }
}
