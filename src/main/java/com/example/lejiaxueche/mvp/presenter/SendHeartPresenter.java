/*
 * Backs the screen for sending a gift to a coach: listTeacherGift loads the kinds of gift,
 * countTeacherGiftAmount loads the gifts the coach has received, and payTeacherGiftFee places the
 * gift order. The first two replies share the CoachGiftBean list type but go to different view
 * methods, so the request chosen decides how the view reads the list. Only the payment shows the
 * loading view, and its reply is passed on untyped.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SendHeartContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Gifts for a coach: the gifts on offer, those the coach received and the order of a gift.
 */
@ActivityScope
public class SendHeartPresenter extends BasePresenter<SendHeartContract.Model, SendHeartContract.View> {
    @Inject
    public SendHeartPresenter(SendHeartContract.Model model, SendHeartContract.View rootView) {
        super(model, rootView);
    }

    public void listTeacherGift(RequestBody body) {
        addDispose(mModel.listTeacherGift(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CoachGiftBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CoachGiftBean> data) {
                        mRootView.onGetGiftType(data);
                    }
                }));
    }

    public void countTeacherGiftAmount(RequestBody body) {
        // The reply uses the same bean as the gift list; it is the callback, onGetGiftAmount, that
        // marks it as the received counts.
        addDispose(mModel.countTeacherGiftAmount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CoachGiftBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CoachGiftBean> data) {
                        mRootView.onGetGiftAmount(data);
                    }
                }));
    }

    public void payTeacherGiftFee(RequestBody body) {
        // The loading view appears on the calling thread at subscription and is hidden in
        // doFinally after success, failure or disposal. onPayResult is called only when the reply
        // code means success.
        addDispose(mModel.payTeacherGiftFee(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The pay parameters of the gift order
                        mRootView.onPayResult(data);
                    }
                }));
    }
}
