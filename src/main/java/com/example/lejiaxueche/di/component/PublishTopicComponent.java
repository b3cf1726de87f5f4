package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PublishTopicModule;
import com.example.lejiaxueche.mvp.contract.PublishTopicContract;
import com.example.lejiaxueche.mvp.ui.activity.PublishTopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PublishTopicActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PublishTopicModule.class)
public interface PublishTopicComponent {
    void inject(PublishTopicActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PublishTopicContract.View view);

        Builder appComponent(AppComponent appComponent);

        PublishTopicComponent build();
    }
}
