/*
 * Dagger component that injects BriefPaySureActivity, with bindings from BriefPaySureModule and
 * AppComponent; scoped bindings live as long as the built component.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BriefPaySureModule;
import com.example.lejiaxueche.mvp.contract.BriefPaySureContract;
import com.example.lejiaxueche.mvp.ui.activity.BriefPaySureActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BriefPaySureModule.class)
public interface BriefPaySureComponent {
    void inject(BriefPaySureActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Call both setters, then build(), then inject.
         */
        @BindsInstance
        Builder view(BriefPaySureContract.View view);

        Builder appComponent(AppComponent appComponent);

        BriefPaySureComponent build();
    }
}
