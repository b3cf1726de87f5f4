package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.di.module.MyTravelModule;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.ui.activity.MyTravelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for MyTravelActivity. AppComponent supplies the app-level dependencies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyTravelModule.class)
public interface MyTravelComponent {
    void inject(MyTravelActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the screen as the view; build() needs it and appComponent.
         */
        @BindsInstance
        Builder view(MyTravelContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyTravelComponent build();
    }
}
