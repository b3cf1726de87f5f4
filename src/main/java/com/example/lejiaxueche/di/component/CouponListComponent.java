/*
 * Activity-scoped Dagger component that injects CouponListActivity; bindings come from
 * CouponListModule, from the methods AppComponent exposes and from the contract view bound in the
 * builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.CouponListModule;
import com.example.lejiaxueche.mvp.contract.CouponListContract;
import com.example.lejiaxueche.mvp.ui.activity.CouponListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CouponListModule.class)
public interface CouponListComponent {
    void inject(CouponListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CouponListContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component on each call, so scoped instances are not shared between builds.
         */
        CouponListComponent build();
    }
}
