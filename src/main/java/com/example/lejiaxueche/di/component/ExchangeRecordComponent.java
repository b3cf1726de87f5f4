/*
 * Dagger generates an activity-scoped graph from ExchangeRecordModule and what AppComponent
 * exposes, then fills ExchangeRecordActivity's injected fields via inject.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ExchangeRecordModule;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.ui.activity.ExchangeRecordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExchangeRecordModule.class)
public interface ExchangeRecordComponent {
    void inject(ExchangeRecordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance into the graph; build() throws unless both view and appComponent
         * were supplied.
         */
        @BindsInstance
        Builder view(ExchangeRecordContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExchangeRecordComponent build();
    }
}
