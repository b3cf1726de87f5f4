/*
 * Dagger component under ActivityScope that injects WatchExamRoomActivity, combining
 * AppComponent's exposed bindings with WatchExamRoomModule's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.WatchExamRoomModule;
import com.example.lejiaxueche.mvp.contract.WatchExamRoomContract;
import com.example.lejiaxueche.mvp.ui.activity.WatchExamRoomActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WatchExamRoomModule.class)
public interface WatchExamRoomComponent {
    void inject(WatchExamRoomActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Registers the activity as WatchExamRoomContract.View; build() throws
         * IllegalStateException if this or appComponent was not set beforehand.
         */
        @BindsInstance
        Builder view(WatchExamRoomContract.View view);

        Builder appComponent(AppComponent appComponent);

        WatchExamRoomComponent build();
    }
}
