/*
 * Loads order details for an electronic receipt. The two methods differ only in the model call,
 * getNormalOrderDetails or getQuOrderDetails. Both deliver a NormalOrderBean to the same
 * onOrderDetail callback on the main thread. The callback carries no tag, so a view that starts
 * both takes whichever reply lands later as the last update.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.mvp.contract.ElectronicReceiptContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ElectronicReceiptPresenter extends BasePresenter<ElectronicReceiptContract.Model, ElectronicReceiptContract.View> {
    @Inject
    public ElectronicReceiptPresenter(ElectronicReceiptContract.Model model, ElectronicReceiptContract.View rootView) {
        super(model, rootView);
    }

    public void getNormalOrderDetails(RequestBody requestBody) {
        addDispose(mModel.getNormalOrderDetails(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<NormalOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(NormalOrderBean data) {
                        mRootView.onOrderDetail(data);
                    }
                }));
    }

    /**
     * Reuses NormalOrderBean and onOrderDetail, so the view needs no separate path for this order
     * kind.
     */
    public void getQuOrderDetails(RequestBody requestBody) {
        addDispose(mModel.getQuOrderDetails(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<NormalOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(NormalOrderBean data) {
                        mRootView.onOrderDetail(data);
                    }
                }));
    }
}
