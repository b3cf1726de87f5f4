/*
 * A presenter with no calls of its own. It only takes the model and view through its injected
 * constructor and keeps them in the base presenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.AboutAppContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class AboutAppPresenter extends BasePresenter<AboutAppContract.Model, AboutAppContract.View> {
    @Inject
    public AboutAppPresenter(AboutAppContract.Model model, AboutAppContract.View rootView) {
        super(model, rootView);
    }
}
