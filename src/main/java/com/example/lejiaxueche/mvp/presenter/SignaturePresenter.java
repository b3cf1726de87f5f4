/*
 * Only binds the injected signature model and view into the MVPArms base presenter, with no
 * requests, callbacks or state of its own.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SignatureContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The signature pad needs no request.
 */
@ActivityScope
public class SignaturePresenter extends BasePresenter<SignatureContract.Model, SignatureContract.View> {
    @Inject
    public SignaturePresenter(SignatureContract.Model model, SignatureContract.View rootView) {
        super(model, rootView);
    }
}
