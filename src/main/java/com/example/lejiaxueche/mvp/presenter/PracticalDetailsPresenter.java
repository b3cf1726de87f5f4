/*
 * Loads a practice item and its evaluations, adds or removes likes on them, and claims points for
 * a share, each as a separate request. Every method follows one pattern: it asks the model for an
 * Observable, runs it on the RxJava IO scheduler, delivers the result on the Android main thread
 * and passes the reply data to one view callback. The subscription goes to addDispose so the base
 * presenter can dispose it with the screen. The methods share no state beyond mModel and
 * mRootView, and nothing in the presenter requires them to be called in any order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.contract.PracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Practice detail screen: the practice, its evaluations and their likes, and the share reward.
 */
@ActivityScope
public class PracticalDetailsPresenter extends BasePresenter<PracticalDetailsContract.Model, PracticalDetailsContract.View> {
    /**
     * Dagger builds the presenter with the model and view from the activity-scoped component, and
     * the base constructor keeps them as mModel and mRootView.
     */
    @Inject
    public PracticalDetailsPresenter(PracticalDetailsContract.Model model, PracticalDetailsContract.View rootView) {
        super(model, rootView);
    }

    public void getPracticeItem(RequestBody body) {
        addDispose(mModel.getPracticeItem(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PracticeItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PracticeItemBean> data) {
                        mRootView.onGetPracticeItem(data);
                    }
                }));
    }

    public void getPracticeReply(RequestBody body) {
        addDispose(mModel.getPracticeReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SchoolEvaluateBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SchoolEvaluateBean> data) {
                        mRootView.onGetPracticeReply(data);
                    }
                }));
    }

    /**
     * Liking and unliking both end in onHandleAgree with no data, so the view must already know
     * which of the two it asked for.
     */
    public void insertLikeDataByType(RequestBody body) {
        addDispose(mModel.insertLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onHandleAgree();
                    }
                }));
    }

    public void deleteLikeDataByType(RequestBody body) {
        addDispose(mModel.deleteLikeDataByType(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onHandleAgree();
                    }
                }));
    }

    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // A null reply would throw when unboxed into an int, so it becomes 0
                        // points; a reply of 5 passes as 5.
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }
}
