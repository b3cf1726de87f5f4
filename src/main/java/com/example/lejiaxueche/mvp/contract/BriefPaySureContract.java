/*
 * Contract for confirming a payment: the Model lists the user's coupons, fetches pay parameters
 * for a product and pays for a site video. The View receives the coupon list and two untyped
 * results.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BriefPaySureContract {

    interface View extends IView {
        void onGetCoupons(List<CouponListBean> couponListBeans);

        /**
         * Takes a plain Object, as onGetPayResult does, so the receiver must check the runtime
         * type before reading it.
         */
        void onGetPayParams(Object object);

        void onGetPayResult(Object object);
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> paySiteVideo(RequestBody requestBody);

        Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody requestBody);

        Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody requestBody);
    }
}
