package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.PracticalCombatModule;
import com.example.lejiaxueche.mvp.contract.PracticalCombatContract;
import com.example.lejiaxueche.mvp.ui.activity.PracticalCombatActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for PracticalCombatActivity. AppComponent supplies the app-level
 * dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticalCombatModule.class)
public interface PracticalCombatComponent {
    void inject(PracticalCombatActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(PracticalCombatContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticalCombatComponent build();
    }
}
