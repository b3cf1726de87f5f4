package com.example.lejiaxueche.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Contract of the splash screen: its View adds nothing to IView.
 */
public interface SplashContract {
    interface View extends IView {

    }
}
