/*
 * Activity-scoped Dagger component for BookRecordActivity; it draws on BookRecordModule and on
 * whatever AppComponent exposes, and inject populates the activity's injected members.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BookRecordModule;
import com.example.lejiaxueche.mvp.contract.BookRecordContract;
import com.example.lejiaxueche.mvp.ui.activity.BookRecordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BookRecordModule.class)
public interface BookRecordComponent {
    void inject(BookRecordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes injectable as BookRecordContract.View; build() rejects a
         * builder that is missing it or the AppComponent.
         */
        @BindsInstance
        Builder view(BookRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        BookRecordComponent build();
    }
}
