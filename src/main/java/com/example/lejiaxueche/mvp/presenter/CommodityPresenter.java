/*
 * Serves three goods lookups: one item's info, a list of items and a list of item details. Every
 * request subscribes on IO, observes on the main thread and registers with addDispose. None shows
 * loading or overrides failure handling, and each result goes to its view callback unchanged.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.CommodityDetailsBean;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CommodityContract.Model, CommodityContract.View> {
    @Inject
    public CommodityPresenter(CommodityContract.Model model, CommodityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches a single CommodityBean for onGetCommodityInfo. ConfirmOrderPresenter makes the same
     * call through its own model.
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
     * Fetches the item list and passes it on as received, with no paging or filtering done here.
     */
    public void getCommodity(RequestBody requestBody) {
        addDispose(mModel.getCommodity(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CommodityBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CommodityBean> data) {
                        mRootView.onGetCommodity(data);
                    }
                }));
    }

    /**
     * Fetches detail entries as a list of CommodityDetailsBean for onGetCommodityDetail.
     */
    public void getCommodityDetail(RequestBody requestBody) {
        addDispose(mModel.getCommodityDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CommodityDetailsBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CommodityDetailsBean> data) {
                        mRootView.onGetCommodityDetail(data);
                    }
                }));
    }
}
