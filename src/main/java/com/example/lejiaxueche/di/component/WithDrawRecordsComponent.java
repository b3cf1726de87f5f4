/*
 * Dagger component under ActivityScope that injects WithDrawRecordsActivity, combining
 * AppComponent's exposed bindings with those in WithDrawRecordsModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.WithDrawRecordsModule;
import com.example.lejiaxueche.mvp.contract.WithDrawRecordsContract;
import com.example.lejiaxueche.mvp.ui.activity.WithDrawRecordsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithDrawRecordsModule.class)
public interface WithDrawRecordsComponent {
    void inject(WithDrawRecordsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the activity into the graph as WithDrawRecordsContract.View; build() throws
         * IllegalStateException if this or appComponent was not supplied.
         */
        @BindsInstance
        Builder view(WithDrawRecordsContract.View view);

        Builder appComponent(AppComponent appComponent);

        WithDrawRecordsComponent build();
    }
}
