package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ImageSkillChildSecondModule;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillChildSecondActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for ImageSkillChildSecondActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ImageSkillChildSecondModule.class)
public interface ImageSkillChildSecondComponent {
    void inject(ImageSkillChildSecondActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(ImageSkillChildSecondContract.View view);

        Builder appComponent(AppComponent appComponent);

        ImageSkillChildSecondComponent build();
    }
}
