/*
 * Wires BookAgainActivity for Dagger: build() combines the bound contract view, BookAgainModule
 * and the parent AppComponent into one activity-scoped graph, and inject fills the activity's
 * fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BookAgainModule;
import com.example.lejiaxueche.mvp.contract.BookAgainContract;
import com.example.lejiaxueche.mvp.ui.activity.BookAgainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = BookAgainModule.class)
public interface BookAgainComponent {
    void inject(BookAgainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both setters must run before build(), or build() fails.
         */
        @BindsInstance
        Builder view(BookAgainContract.View view);

        Builder appComponent(AppComponent appComponent);

        BookAgainComponent build();
    }
}
