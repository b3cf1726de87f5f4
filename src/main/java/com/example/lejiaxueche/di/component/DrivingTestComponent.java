/*
 * Fragment-scoped Dagger component that injects DrivingExamFragment, binding the given view as
 * DrivingTestContract.View and combining DrivingTestModule with AppComponent's bindings.
 */
package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.DrivingTestModule;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.ui.fragment.DrivingExamFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DrivingTestModule.class)
public interface DrivingTestComponent {
    void inject(DrivingExamFragment fragment);

    /**
     * Callers set view and appComponent, call build(), then pass the fragment to inject; build()
     * throws if either input is missing.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DrivingTestContract.View view);

        Builder appComponent(AppComponent appComponent);

        DrivingTestComponent build();
    }
}
