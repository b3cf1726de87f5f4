/*
 * Drives the order detail screen with three independent requests: the order itself, its insurance
 * order, and deleting it. Each runs on the IO scheduler, reports on the Android main thread, is
 * registered with addDispose and shows no loading indicator. Typed results go to the view
 * unchanged.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.InsuranceOrderBean;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.mvp.contract.NormalOrderDetailsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Order detail screen: the order, its insurance and its deletion.
 */
@ActivityScope
public class NormalOrderDetailsPresenter extends BasePresenter<NormalOrderDetailsContract.Model, NormalOrderDetailsContract.View> {
    @Inject
    public NormalOrderDetailsPresenter(NormalOrderDetailsContract.Model model, NormalOrderDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Queries the insurance order for the order in the body and passes the InsuranceOrderBean
     * reply to the view's isInsurance as received.
     */
    public void checkInsurance(RequestBody body) {
        addDispose(mModel.checkInsurance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<InsuranceOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(InsuranceOrderBean data) {
                        mRootView.isInsurance(data);
                    }
                }));
    }

    /**
     * Loads the order detail and passes the NormalOrderBean to onGetNormalOrderDetails.
     */
    public void getNormalOrderDetails(RequestBody body) {
        addDispose(mModel.getNormalOrderDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<NormalOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(NormalOrderBean data) {
                        mRootView.onGetNormalOrderDetails(data);
                    }
                }));
    }

    /**
     * Deletes the order without a loading indicator, and the reply content is ignored, so
     * deleteResult is called with no arguments.
     */
    public void deleteOrder(RequestBody body) {
        addDispose(mModel.deleteOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.deleteResult();
                    }
                }));
    }
}
