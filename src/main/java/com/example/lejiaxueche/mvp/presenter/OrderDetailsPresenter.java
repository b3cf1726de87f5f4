/*
 * Loads a product order's detail and reports the points earned by sharing it. Each goes through a
 * model request run on the IO scheduler and delivered on the Android main thread. Neither request
 * shows the loading indicator, and both subscriptions are registered with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Ticket order detail screen and its share reward.
 */
@ActivityScope
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.Model, OrderDetailsContract.View> {
    @Inject
    public OrderDetailsPresenter(OrderDetailsContract.Model model, OrderDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the ProductOrderBean to onGetProductOrderDetails unchanged.
     */
    public void getProductOrderDetails(RequestBody body) {
        addDispose(mModel.getProductOrderDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ProductOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(ProductOrderBean data) {
                        mRootView.onGetProductOrderDetails(data);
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
                        // The conditional has type int, so a null reply becomes 0 instead of being
                        // unboxed; a reply of 5 gives addUserPoint(5) and no value gives
                        // addUserPoint(0).
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }
}
