/*
 * Gives the withdrawal screen a presenter that Dagger builds with that screen's model and view. It
 * adds nothing beyond what BasePresenter already provides.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.WithDrawContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The withdrawal form makes no request of its own.
 */
@ActivityScope
public class WithDrawPresenter extends BasePresenter<WithDrawContract.Model, WithDrawContract.View> {
    /**
     * Dagger calls this constructor. The model and view handed in are the ones BasePresenter
     * exposes as mModel and mRootView.
     */
    @Inject
    public WithDrawPresenter(WithDrawContract.Model model, WithDrawContract.View rootView) {
        super(model, rootView);
    }
}
