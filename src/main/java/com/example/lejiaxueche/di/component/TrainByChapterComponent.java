/*
 * Dagger component under ActivityScope that injects TrainByChapterActivity, combining
 * AppComponent's exposed bindings with TrainByChapterModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.TrainByChapterModule;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.ui.activity.TrainByChapterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TrainByChapterModule.class)
public interface TrainByChapterComponent {
    void inject(TrainByChapterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as TrainByChapterContract.View; build() throws
         * IllegalStateException if this or appComponent was not set beforehand.
         */
        @BindsInstance
        Builder view(TrainByChapterContract.View view);

        Builder appComponent(AppComponent appComponent);

        TrainByChapterComponent build();
    }
}
