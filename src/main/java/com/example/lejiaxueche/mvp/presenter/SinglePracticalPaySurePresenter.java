/*
 * Drives the order screen for one practice product. It loads the product, its coupons, the
 * introducer list and the fee, and can place either a paid or a free order. Every call runs on the
 * io scheduler, reports on the main thread and is kept by addDispose. placeOrderPay and
 * payPracticeOrder both end in onGetPayResult with the raw reply, so the view handles both pay
 * paths the same way, while freePay ends in onFreePay instead.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.contract.SinglePracticalPaySureContract;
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
 * The order of one practice product: fee, coupons, introducers, the order with payment and the
 * order that needs none.
 */
@ActivityScope
public class SinglePracticalPaySurePresenter extends BasePresenter<SinglePracticalPaySureContract.Model, SinglePracticalPaySureContract.View> {
    @Inject
    public SinglePracticalPaySurePresenter(SinglePracticalPaySureContract.Model model, SinglePracticalPaySureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The product arrives as a list and is passed on whole.
     */
    public void getPracticeItem(RequestBody body) {
        addDispose(mModel.getPracticeItem(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PracticeItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PracticeItemBean> data) {
                        mRootView.onGetPracticeItem(data);
                    }
                }));
    }

    /**
     * Coupons that apply to this practice go to the view unchanged.
     */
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
                    @Override
                    protected void onSuccess(Object data) {
                        // The fee per class hour
                        if (data != null) {
                            // String.valueOf keeps the server's text form, so a number 120 arrives
                            // as "120". A null reply leaves the view's fee untouched.
                            mRootView.onGetShouldPayFee(String.valueOf(data));
                        }
                    }
                }));
    }

    /**
     * Places a new order and passes the raw reply object to the view unchanged.
     */
    public void placeOrderPay(RequestBody body) {
        addDispose(mModel.placeOrderPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }

    /**
     * The introducer list takes a parameter map, which is handed to the model as it is.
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
     * Places an order that needs no payment.
     */
    public void freePay(RequestBody body) {
        addDispose(mModel.freePay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The id of the order that needed no payment
                        mRootView.onFreePay(data == null ? "" : String.valueOf(data));
                    }
                }));
    }

    /**
     * Pays an existing practice order and reuses onGetPayResult, the same callback as
     * placeOrderPay.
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
