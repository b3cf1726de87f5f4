/*
 * Builds the object graph for AboutAppActivity from AboutAppModule plus what AppComponent exposes;
 * the activity's view is bound as an instance so the module's providers can depend on it.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AboutAppModule;
import com.example.lejiaxueche.mvp.contract.AboutAppContract;
import com.example.lejiaxueche.mvp.ui.activity.AboutAppActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutAppModule.class)
public interface AboutAppComponent {
    void inject(AboutAppActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AboutAppContract.View view);

        /**
         * Required: build() fails without it, as it does without view.
         */
        Builder appComponent(AppComponent appComponent);

        AboutAppComponent build();
    }
}
