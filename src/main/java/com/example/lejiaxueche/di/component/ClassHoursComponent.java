/*
 * Activity-scoped Dagger graph for ClassHoursActivity that combines ClassHoursModule, the
 * AppComponent dependency and a contract view supplied at build time; inject assigns the
 * activity's injected fields.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.ClassHoursModule;
import com.example.lejiaxueche.mvp.contract.ClassHoursContract;
import com.example.lejiaxueche.mvp.ui.activity.ClassHoursActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ClassHoursModule.class)
public interface ClassHoursComponent {
    void inject(ClassHoursActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ClassHoursContract.View view);

        /**
         * Bindings from AppComponent reach this graph only through the methods it exposes.
         */
        Builder appComponent(AppComponent appComponent);

        ClassHoursComponent build();
    }
}
