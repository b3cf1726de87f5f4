/*
 * Declares a payment-confirmation screen for practice items. The Model computes the fee, loads
 * items, sponsors and coupons, and places, pays or frees an order, each as a BaseResponse-wrapped
 * Observable, and the View receives those results. Only getSponsor takes a Map; the rest take a
 * request body.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SinglePracticalPaySureContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a String, while the payload of getQPShouldPayFee is an untyped Object.
         */
        void onGetShouldPayFee(String data);
        /**
         * Kept as Object, the same untyped payload type that placeOrderPay and payPracticeOrder
         * return.
         */
        void onGetPayResult(Object data);
        void onGetPracticeItem(List<PracticeItemBean> data);
        void onGetSponsor(List<SponsorBean> data);
        void onGetPracticeCoupons(List<CouponListBean> data);


        /**
         * Takes a String, whereas freePay returns an untyped Object payload.
         */
        void onFreePay(String data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<Object>> getQPShouldPayFee(RequestBody body);
        Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody body);
        Observable<BaseResponse<Object>> placeOrderPay(RequestBody body);
        Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> params);
        Observable<BaseResponse<List<CouponListBean>>> getPracticeCoupon(RequestBody body);
        Observable<BaseResponse<Object>> payPracticeOrder(RequestBody body);

        Observable<BaseResponse<Object>> freePay(RequestBody body);

    }
}
