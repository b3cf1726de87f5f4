package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for ImageSkillActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageSkillModule.class)
public interface ImageSkillComponent {
    void inject(ImageSkillActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(ImageSkillContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageSkillComponent build();
    }
}
