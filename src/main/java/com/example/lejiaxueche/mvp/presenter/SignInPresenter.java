/*
 * Handles the daily sign-in: getSignIn loads the sign-in record into onGetSignIn, and
 * getSignInToday signs in for today and then calls onSuccessSignIn. Both requests run on an IO
 * thread and reach the view on the main thread. On a failure code the server's message is shown,
 * so a refused sign-in does not call onSuccessSignIn.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SignInContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The daily sign-in: the days signed so far and today's sign-in.
 */
@ActivityScope
public class SignInPresenter extends BasePresenter<SignInContract.Model, SignInContract.View> {
    @Inject
    public SignInPresenter(SignInContract.Model model, SignInContract.View rootView) {
        super(model, rootView);
    }

    public void getSignIn(RequestBody body) {
        addDispose(mModel.getSignIn(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SignInBean>(mRootView) {
                    @Override
                    protected void onSuccess(SignInBean data) {
                        mRootView.onGetSignIn(data);
                    }
                }));
    }

    public void getSignInToday(RequestBody body) {
        addDispose(mModel.getSignInToday(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply data is ignored; the success code alone tells the view that
                        // today's sign-in went through.
                        mRootView.onSuccessSignIn();
                    }
                }));
    }
}
