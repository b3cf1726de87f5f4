/*
 * Activity-scoped graph that injects ElectronicReceiptActivity from ElectronicReceiptModule and
 * AppComponent, with the contract view added through the builder as an injectable instance.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ElectronicReceiptModule;
import com.example.lejiaxueche.mvp.contract.ElectronicReceiptContract;
import com.example.lejiaxueche.mvp.ui.activity.ElectronicReceiptActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ElectronicReceiptModule.class)
public interface ElectronicReceiptComponent {
    void inject(ElectronicReceiptActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ElectronicReceiptContract.View view);

        /**
         * Both this and view are required, or build() fails; each build() yields a separate
         * component.
         */
        Builder appComponent(AppComponent appComponent);

        ElectronicReceiptComponent build();
    }
}
