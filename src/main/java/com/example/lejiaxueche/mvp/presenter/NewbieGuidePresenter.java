/*
 * Holds the injected model and view for the guide screen and adds no methods to the base
 * presenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Newbie guide screen; it makes no requests.
 */
@ActivityScope
public class NewbieGuidePresenter extends BasePresenter<NewbieGuideContract.Model, NewbieGuideContract.View> {
    /**
     * The constructor only hands both to the base class.
     */
    @Inject
    public NewbieGuidePresenter(NewbieGuideContract.Model model, NewbieGuideContract.View rootView) {
        super(model, rootView);
    }
}
