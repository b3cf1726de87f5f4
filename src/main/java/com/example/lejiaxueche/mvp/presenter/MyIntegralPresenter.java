/*
 * Loads the user's point balance and the list of exchangeable goods through two independent
 * requests. Each runs on the IO scheduler, reports to its own view method on the main thread, and
 * is registered with addDispose. The two calls share no state, so they may be made in either
 * order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * My-points screen: the point balance and the goods to exchange.
 */
@ActivityScope
public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.Model, MyIntegralContract.View> {
    @Inject
    public MyIntegralPresenter(MyIntegralContract.Model model, MyIntegralContract.View rootView) {
        super(model, rootView);
    }

    public void getUserIntegral(RequestBody body) {
        addDispose(mModel.getUserIntegral(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<GetIntegralBean>(mRootView) {
                    @Override
                    protected void onSuccess(GetIntegralBean data) {
                        // A null bean would throw when getCreditBalance is called on it, so it
                        // counts as 0 points. Otherwise the bean's credit balance is shown.
                        mRootView.onGetUserIntegral(data == null ? 0 : data.getCreditBalance());
                    }
                }));
    }

    /**
     * The goods list is forwarded to onGetCommodity unchanged, with no null or empty check.
     */
    public void getCommodity(RequestBody body) {
        addDispose(mModel.getCommodity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CommodityBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CommodityBean> data) {
                        mRootView.onGetCommodity(data);
                    }
                }));
    }
}
