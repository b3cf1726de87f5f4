/*
 * Dagger component under ActivityScope that injects VideoPlayerActivity using AppComponent's
 * exposed bindings and VideoPlayerModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.VideoPlayerModule;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.ui.activity.VideoPlayerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoPlayerModule.class)
public interface VideoPlayerComponent {
    void inject(VideoPlayerActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as VideoPlayerContract.View; build() throws IllegalStateException
         * unless this and appComponent were both supplied.
         */
        @BindsInstance
        Builder view(VideoPlayerContract.View view);

        Builder appComponent(AppComponent appComponent);

        VideoPlayerComponent build();
    }
}
