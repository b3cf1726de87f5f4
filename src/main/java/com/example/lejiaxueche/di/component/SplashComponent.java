package com.example.lejiaxueche.di.component;

import com.example.lejiaxueche.mvp.contract.SplashContract;
import com.example.lejiaxueche.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * The splash screen's component, implemented by the checked-in DaggerSplashComponent. It injects
 * nothing.
 */
public interface SplashComponent {
    void inject(SplashActivity activity);

    interface Builder {
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
