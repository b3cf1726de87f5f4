/*
 * Loads two histories for an exchange record screen: ExchangeRecordBean items from
 * getExchangeRecord and IntegralBillBean items from getIntegralBill. Both send their body through
 * the model on the IO scheduler and pass the list unchanged to their own view callback on the main
 * thread. They keep no state, so the screen may call them in any order or repeatedly.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.Model, ExchangeRecordContract.View> {
    @Inject
    public ExchangeRecordPresenter(ExchangeRecordContract.Model model, ExchangeRecordContract.View rootView) {
        super(model, rootView);
    }

    public void getExchangeRecord(RequestBody requestBody) {
        addDispose(mModel.getExchangeRecord(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ExchangeRecordBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ExchangeRecordBean> data) {
                        mRootView.onGetExchangeRecord(data);
                    }
                }));
    }

    /**
     * A second call does not cancel the first. Both subscriptions stay registered with the base
     * presenter, so the view may receive two lists in turn.
     */
    public void getIntegralBill(RequestBody requestBody) {
        addDispose(mModel.getIntegralBill(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<IntegralBillBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<IntegralBillBean> data) {
                        mRootView.onGetIntegralBill(data);
                    }
                }));
    }
}
