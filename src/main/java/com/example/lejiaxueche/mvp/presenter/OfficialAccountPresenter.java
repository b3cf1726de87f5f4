/*
 * Holds the injected model and view for the official account screen and declares nothing beyond
 * the constructor.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.OfficialAccountContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Official account screen; it makes no requests.
 */
@ActivityScope
public class OfficialAccountPresenter extends BasePresenter<OfficialAccountContract.Model, OfficialAccountContract.View> {
    /**
     * Dagger builds it at activity scope, and super keeps the model and view for the base class.
     */
    @Inject
    public OfficialAccountPresenter(OfficialAccountContract.Model model, OfficialAccountContract.View rootView) {
        super(model, rootView);
    }
}
