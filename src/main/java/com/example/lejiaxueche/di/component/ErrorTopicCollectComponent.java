/*
 * Dagger component for ErrorTopicCollectActivity: the builder takes the screen's view and
 * AppComponent, and build() creates an activity-scoped graph with ErrorTopicCollectModule that
 * inject applies to the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ErrorTopicCollectModule;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.ui.activity.ErrorTopicCollectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ErrorTopicCollectModule.class)
public interface ErrorTopicCollectComponent {
    void inject(ErrorTopicCollectActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ErrorTopicCollectContract.View view);

        /**
         * Leaving this or view unset makes build() throw IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        ErrorTopicCollectComponent build();
    }
}
