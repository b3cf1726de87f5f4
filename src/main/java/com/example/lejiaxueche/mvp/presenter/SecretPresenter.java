/*
 * Loads the tips of one subject for an activity. getSecret shows the loading view when the request
 * is subscribed, runs the request on an IO thread, passes the list to onGetSecret on the main
 * thread and then hides the loading view. A failure shows a message instead.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The driving tips of one subject.
 */
@ActivityScope
public class SecretPresenter extends BasePresenter<SecretContract.Model, SecretContract.View> {
    @Inject
    public SecretPresenter(SecretContract.Model model, SecretContract.View rootView) {
        super(model, rootView);
    }

    public void getSecret(RequestBody body) {
        // showLoading runs on the calling thread at subscription, and hideLoading runs in
        // doFinally, so the loading view is cleared whether the request succeeds, gets a failure
        // code, fails on the way or is disposed.
        addDispose(mModel.getSecret(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<SecretBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SecretBean> data) {
                        mRootView.onGetSecret(data);
                    }
                }));
    }
}
