/*
 * Drives the payment step for a practice booking: it fetches usable coupons, the fee due and
 * sponsors, and can place a free order or fetch the parameters for a paid one. Each call is an
 * independent RxJava request on the IO scheduler whose result reaches one view callback on the
 * main thread, and each subscription is registered with addDispose. ReplyData turns the fee and
 * free-order replies, which arrive as untyped data, into text. The payment parameters go to the
 * view in the form they arrived in.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.PracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Practice payment screen: coupons, the fee, sponsors, the free order and the payment parameters.
 */
@ActivityScope
public class PracticalPaySurePresenter extends BasePresenter<PracticalPaySureContract.Model, PracticalPaySureContract.View> {
    @Inject
    public PracticalPaySurePresenter(PracticalPaySureContract.Model model, PracticalPaySureContract.View rootView) {
        super(model, rootView);
    }

    public void getPracticeCoupon(RequestBody body) {
        addDispose(mModel.getPracticeCoupon(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onGetPracticeCoupons(data);
                    }
                }));
    }

    public void getQPShouldPayFee(RequestBody body) {
        addDispose(mModel.getQPShouldPayFee(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // ReplyData.toText turns a Gson double such as 120.0 into "120" and keeps 99.5
                    // as "99.5". A null reply reaches the view as null.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the fee to pay.
                        mRootView.onGetShouldPayFee(ReplyData.toText(data));
                    }
                }));
    }

    /**
     * Unlike the other requests, this one passes its query as a map rather than a request body.
     */
    public void getSponsor(Map<String, Object> map) {
        addDispose(mModel.getSponsor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SponsorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SponsorBean> data) {
                        mRootView.onGetSponsor(data);
                    }
                }));
    }

    /**
     * The free order id also goes through toText, so an id decoded as 1024.0 reaches the view as
     * "1024".
     */
    public void freePay(RequestBody body) {
        addDispose(mModel.freePay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the id of the order placed.
                        mRootView.onFreePay(ReplyData.toText(data));
                    }
                }));
    }

    /**
     * The payment parameters reach onGetPayResult in whatever untyped form the model produced, so
     * the view has to read them itself.
     */
    public void payPracticeOrder(RequestBody body) {
        addDispose(mModel.payPracticeOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }
}
