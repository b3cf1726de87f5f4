/*
 * Backs an order confirmation in three steps: it loads the item, lists collection points and sends
 * the exchange. All three calls subscribe on IO, observe on the main thread and register with
 * addDispose, without a loading indicator. Only the exchange reports its outcome both ways,
 * through onSuccessConfirm and onFailureConfirm.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.mvp.contract.ConfirmOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Model, ConfirmOrderContract.View> {
    @Inject
    public ConfirmOrderPresenter(ConfirmOrderContract.Model model, ConfirmOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one CommodityBean for onGetCommodityInfo, with failures left to the default handling.
     */
    public void getCommodityInfo(RequestBody requestBody) {
        addDispose(mModel.getCommodityInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<CommodityBean>(mRootView) {
                    @Override
                    protected void onSuccess(CommodityBean data) {
                        mRootView.onGetCommodityInfo(data);
                    }
                }));
    }

    /**
     * Passes the list of CollectionPointBean entries to the view as received.
     */
    public void getCollectionPoint(RequestBody requestBody) {
        addDispose(mModel.getCollectionPoint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectionPointBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectionPointBean> data) {
                        mRootView.onGetCollectionPoint(data);
                    }
                }));
    }

    /**
     * Submits the exchange. The reply body is ignored, and only whether the call succeeded or
     * failed reaches the view.
     */
    public void getExchangeByPoint(RequestBody requestBody) {
        addDispose(mModel.getExchangeByPoint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onSuccessConfirm();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // super.onFailure is not called, so ResponseObserver's default failure
                        // handling is skipped and the message goes only to onFailureConfirm.
                        mRootView.onFailureConfirm(msg);
                    }
                }));
    }
}
