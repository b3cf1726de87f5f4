/*
 * Joins an injected model and view through the base presenter for one activity scope and defines
 * no server requests of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.CoachDetailContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CoachDetailPresenter extends BasePresenter<CoachDetailContract.Model, CoachDetailContract.View> {
    @Inject
    public CoachDetailPresenter(CoachDetailContract.Model model, CoachDetailContract.View rootView) {
        super(model, rootView);
    }
}
