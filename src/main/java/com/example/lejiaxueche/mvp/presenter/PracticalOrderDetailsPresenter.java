/*
 * Fetches a practice order, the user's point records and the training progress, and asks for a
 * refund, each as an independent request that runs on the IO scheduler and reports to the view on
 * the main thread. The refund is the only call that tells the view about failure as well as
 * success, through onRefundPayFee(false); the others pass on only successful data. Progress
 * arrives as untyped data that ReplyData reads.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.bean.UserPointBean;
import com.example.lejiaxueche.mvp.contract.PracticalOrderDetailsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Practice order screen: the order, its progress, the refund and the points.
 */
@ActivityScope
public class PracticalOrderDetailsPresenter extends BasePresenter<PracticalOrderDetailsContract.Model, PracticalOrderDetailsContract.View> {
    @Inject
    public PracticalOrderDetailsPresenter(PracticalOrderDetailsContract.Model model, PracticalOrderDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the order through the model's getUserOrder and hands the bean unchanged to
     * onGetUserOrder.
     */
    public void getUserInfo(RequestBody body) {
        addDispose(mModel.getUserOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<UserOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(UserOrderBean data) {
                        mRootView.onGetUserOrder(data);
                    }
                }));
    }

    public void refundPayFee(RequestBody body) {
        addDispose(mModel.refundPayFee(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onRefundPayFee(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // super.onFailure keeps the observer's own failure handling, and only
                        // after it does the view learn that the refund did not go through.
                        super.onFailure(msg);
                        mRootView.onRefundPayFee(false);
                    }
                }));
    }

    public void getUserPoint(RequestBody body) {
        addDispose(mModel.getUserPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<UserPointBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<UserPointBean> data) {
                        mRootView.onGetUserPoint(data);
                    }
                }));
    }

    public void getProgress(RequestBody body) {
        addDispose(mModel.getProgress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // A reply of {progress: 45.0}, as Gson decodes it, gives 45. A missing key or
                    // a reply that is not an object gives 0, so the view cannot tell no progress
                    // from a bad reply.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the training progress in percent.
                        mRootView.onGetProgress(ReplyData.toInt(ReplyData.field(data, "progress")));
                    }
                }));
    }
}
