/*
 * Exists so Dagger can inject a presenter into the red packet rain screen. It holds the model and
 * view through BasePresenter and adds no behaviour of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.RedPackageRainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Red packet rain screen; it makes no requests.
 */
@ActivityScope
public class RedPackageRainPresenter extends BasePresenter<RedPackageRainContract.Model, RedPackageRainContract.View> {
    @Inject
    public RedPackageRainPresenter(RedPackageRainContract.Model model, RedPackageRainContract.View rootView) {
        super(model, rootView);
    }
}
