package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillChildFirstModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillChildFirstActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for ImageSkillChildFirstActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageSkillChildFirstModule.class)
public interface ImageSkillChildFirstComponent {
    void inject(ImageSkillChildFirstActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(ImageSkillChildFirstContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageSkillChildFirstComponent build();
    }
}
