/*
 * Activity-scoped Dagger component for NormalOrderDetailsActivity; the builder takes the contract
 * view and AppComponent, build() adds NormalOrderDetailsModule, and inject writes the resulting
 * dependencies into the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.NormalOrderDetailsModule;
import com.example.lejiaxueche.mvp.contract.NormalOrderDetailsContract;
import com.example.lejiaxueche.mvp.ui.activity.NormalOrderDetailsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NormalOrderDetailsModule.class)
public interface NormalOrderDetailsComponent {
    void inject(NormalOrderDetailsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, so module providers can depend on it directly.
         */
        @BindsInstance
        Builder view(NormalOrderDetailsContract.View view);

        Builder appComponent(AppComponent appComponent);

        NormalOrderDetailsComponent build();
    }
}
