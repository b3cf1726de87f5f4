/*
 * Injects MyRedPackageAwardsActivity from an activity-scoped graph made of
 * MyRedPackageAwardsModule, the bindings AppComponent exposes and the contract view handed to the
 * builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyRedPackageAwardsModule;
import com.example.lejiaxueche.mvp.contract.MyRedPackageAwardsContract;
import com.example.lejiaxueche.mvp.ui.activity.MyRedPackageAwardsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = MyRedPackageAwardsModule.class)
public interface MyRedPackageAwardsComponent {
    void inject(MyRedPackageAwardsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyRedPackageAwardsContract.View view);

        /**
         * Both setters must be called before build(); scoped bindings then live as long as the
         * returned component.
         */
        Builder appComponent(AppComponent appComponent);

        MyRedPackageAwardsComponent build();
    }
}
