/*
 * Dagger component under ActivityScope that injects WithDrawActivity using AppComponent's exposed
 * bindings and WithDrawModule.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.WithDrawModule;
import com.example.lejiaxueche.mvp.contract.WithDrawContract;
import com.example.lejiaxueche.mvp.ui.activity.WithDrawActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithDrawModule.class)
public interface WithDrawComponent {
    void inject(WithDrawActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as WithDrawContract.View for injection; build() throws
         * IllegalStateException unless this and appComponent were both set.
         */
        @BindsInstance
        Builder view(WithDrawContract.View view);

        Builder appComponent(AppComponent appComponent);

        WithDrawComponent build();
    }
}
