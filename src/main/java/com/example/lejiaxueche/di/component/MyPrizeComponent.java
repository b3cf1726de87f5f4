/*
 * Dagger component for MyPrizeActivity at activity scope, drawing on MyPrizeModule and
 * AppComponent; the builder's view setter makes the contract view injectable.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyPrizeModule;
import com.example.lejiaxueche.mvp.contract.MyPrizeContract;
import com.example.lejiaxueche.mvp.ui.activity.MyPrizeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyPrizeModule.class)
public interface MyPrizeComponent {
    void inject(MyPrizeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyPrizeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if either setter was skipped; otherwise returns a new component.
         */
        MyPrizeComponent build();
    }
}
