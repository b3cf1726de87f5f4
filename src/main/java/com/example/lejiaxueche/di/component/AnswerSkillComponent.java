/*
 * Dagger component that injects AnswerSkillActivity, combining AnswerSkillModule with
 * AppComponent's bindings; the caller gives the builder both the view and AppComponent, then calls
 * inject with the activity.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.AnswerSkillModule;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings in the module are created once per component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerSkillModule.class)
public interface AnswerSkillComponent {
    void inject(AnswerSkillActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AnswerSkillContract.View view);

        Builder appComponent(AppComponent appComponent);

        AnswerSkillComponent build();
    }
}
