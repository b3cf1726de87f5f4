/*
 * Builds an activity-scoped object graph for BookingProcessActivity out of BookingProcessModule,
 * the parent AppComponent and the contract view bound through the builder; inject then sets the
 * activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.BookingProcessModule;
import com.example.lejiaxueche.mvp.contract.BookingProcessContract;
import com.example.lejiaxueche.mvp.ui.activity.BookingProcessActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BookingProcessModule.class)
public interface BookingProcessComponent {
    void inject(BookingProcessActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Required: build() fails if this was never called.
         */
        @BindsInstance
        Builder view(BookingProcessContract.View view);

        Builder appComponent(AppComponent appComponent);

        BookingProcessComponent build();
    }
}
