/*
 * Runs three server calls for a payment flow: a coupon list, pay parameters and the payment
 * itself. Each one subscribes to the model's observable on the IO scheduler, delivers its result
 * on the Android main thread and is handed to addDispose, so it is dropped along with the
 * presenter. The coupon call runs without a loading indicator. The pay-parameter and payment calls
 * show loading for the length of the request. Each success goes straight to a matching view
 * callback, and failures go to the shared ResponseObserver.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.BriefPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class BriefPaySurePresenter extends BasePresenter<BriefPaySureContract.Model, BriefPaySureContract.View> {
    @Inject
    public BriefPaySurePresenter(BriefPaySureContract.Model model, BriefPaySureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the user's coupons with no loading indicator. The list reaches onGetCoupons exactly
     * as received, with no filtering or sorting here.
     */
    public void queryUserCouponList(RequestBody requestBody) {
        addDispose(mModel.queryUserCouponList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onGetCoupons(data);
                    }
                }));
    }

    public void getPayProductInfoParams(RequestBody requestBody) {
        addDispose(mModel.getPayProductInfoParams(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayParams(data);
                    }
                }));
    }

    /**
     * Sends the payment with the same loading handling as the pay-parameter call. The untyped
     * reply goes to onGetPayResult unchanged, so the view must know its shape.
     */
    public void paySiteVideo(RequestBody requestBody) {
        addDispose(mModel.paySiteVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }
}
