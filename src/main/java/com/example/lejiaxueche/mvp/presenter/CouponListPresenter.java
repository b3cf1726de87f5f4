/*
 * Fetches data for a coupon screen and applies a coupon. It reports whether the user has VIP
 * exercise status, a product video, the latest sign-up information and the user's coupon list. All
 * five methods work the same way: the injected model returns an RxJava stream for the given
 * request body, and the request runs on the IO scheduler. Results come back on the Android main
 * thread, so the view may touch widgets, and addDispose hands the subscription to the base
 * presenter so it is released with it. No state is kept between calls, so the screen may make them
 * in any order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.contract.CouponListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CouponListPresenter extends BasePresenter<CouponListContract.Model, CouponListContract.View> {
    @Inject
    public CouponListPresenter(CouponListContract.Model model, CouponListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Turns the untyped reply into a boolean through its text form. A Boolean true, or the string
     * "true" in any letter case, gives true. A null reply becomes "null" and, like any other text,
     * gives false.
     */
    public void queryIfVipExerciseUser(RequestBody requestBody) {
        addDispose(mModel.queryIfVipExerciseUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryIfVip(Boolean.parseBoolean(String.valueOf(data)));
                    }
                }));
    }

    public void getProductVideo(RequestBody requestBody) {
        addDispose(mModel.getProductVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ProductVideoBean>(mRootView) {
                    @Override
                    protected void onSuccess(ProductVideoBean data) {
                        mRootView.onGetProductVideo(data);
                    }
                }));
    }

    public void querySignUpInfoNew(RequestBody requestBody) {
        addDispose(mModel.querySignUpInfoNew(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Turns the untyped reply into fastjson text and parses that text back
                        // into a JSONObject, so the view reads fields by key whatever concrete
                        // type the converter produced.
                        mRootView.onQuerySignUpInfoNew(JSON.parseObject(JSON.toJSONString(data)));
                    }
                }));
    }

    public void queryUserCouponList(RequestBody requestBody) {
        addDispose(mModel.queryUserCouponList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onSuccessCoupon(data);
                    }
                }));
    }

    /**
     * Unlike the other calls, this one tells the view the outcome both ways. onSuccess passes true
     * whatever the reply holds, and onFailure passes false when the observer reports a failure.
     */
    public void useCoupon(RequestBody requestBody) {
        addDispose(mModel.useCoupon(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onUseSuccess(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // The inherited failure handling runs first, then the view is told the
                        // coupon was not used.
                        super.onFailure(msg);
                        mRootView.onUseSuccess(false);
                    }
                }));
    }
}
