/*
 * Dagger component under ActivityScope that injects VideoListActivity using AppComponent's exposed
 * bindings and VideoListModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.VideoListModule;
import com.example.lejiaxueche.mvp.contract.VideoListContract;
import com.example.lejiaxueche.mvp.ui.activity.VideoListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoListModule.class)
public interface VideoListComponent {
    void inject(VideoListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the activity available as VideoListContract.View; build() throws
         * IllegalStateException unless this and appComponent were both supplied.
         */
        @BindsInstance
        Builder view(VideoListContract.View view);

        Builder appComponent(AppComponent appComponent);

        VideoListComponent build();
    }
}
