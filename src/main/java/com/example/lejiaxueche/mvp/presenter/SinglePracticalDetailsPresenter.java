/*
 * Loads one practice product and its evaluations, adds or removes a like on an evaluation, and
 * records points for a share. Each method is a single request run on the io scheduler, with the
 * result delivered to the view on the main thread. None depends on another's result, so the view
 * decides when to call each. Liking and unliking share one view callback, onHandleAgree, so the
 * callback alone does not say which of the two succeeded.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.contract.SinglePracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One practice product: its details, the evaluations with likes and the points for sharing it.
 */
@ActivityScope
public class SinglePracticalDetailsPresenter extends BasePresenter<SinglePracticalDetailsContract.Model, SinglePracticalDetailsContract.View> {
    @Inject
    public SinglePracticalDetailsPresenter(SinglePracticalDetailsContract.Model model, SinglePracticalDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Although one product is shown, the reply is a list and is passed on whole.
     */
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

    /**
     * The evaluations list is passed on unchanged.
     */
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
     * Adds a like; the reply content is not used.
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

    /**
     * Removes a like and ends in the same callback as insertLikeDataByType, so the view must
     * remember which action it sent.
     */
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
                        // The conditional mixes int and Integer, so it unboxes data. The null
                        // check keeps a null reply from throwing and sends 0 instead, while a
                        // reply of 5 reaches the view as 5.
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }
}
