/*
 * Activity-scoped Dagger component that injects MyPostActivity from MyPostModule, AppComponent and
 * the contract view bound in the builder.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyPostModule;
import com.example.lejiaxueche.mvp.contract.MyPostContract;
import com.example.lejiaxueche.mvp.ui.activity.MyPostActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = {MyPostModule.class})
public interface MyPostComponent {
    // Sets the activity's injected members from this graph.
    void inject(MyPostActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Required, like appComponent, before build() will succeed.
         */
        @BindsInstance
        Builder view(MyPostContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyPostComponent build();
    }
}
