package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.QuestionModule;
import com.example.lejiaxueche.mvp.contract.QuestionContract;
import com.example.lejiaxueche.mvp.ui.fragment.QuestionFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component for QuestionFragment. AppComponent supplies the app-level dependencies.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = QuestionModule.class)
public interface QuestionComponent {
    void inject(QuestionFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(QuestionContract.View view);

        Builder appComponent(AppComponent appComponent);

        QuestionComponent build();
    }
}
