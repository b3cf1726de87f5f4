/*
 * Declares the contract for confirming payment on a practical-training order. It covers payment
 * parameters, zero-amount payment, the amount due, coupons, sponsors, and free claims. Most calls
 * take a RequestBody. getSponsor takes a Map of String to Object.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * onGetShouldPayFee and onFreePay take Strings and onGetPayResult takes an Object, while the
 * matching Model calls emit untyped Object payloads. The CouponListBean and SponsorBean lists pass
 * through unchanged.
 */
public interface PracticalPaySureContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {

        /**
         * 获取支付参数
         */
        void onGetPayResult(Object bean);

        /**
         * 获取优惠券列表
         */
        void onGetPracticeCoupons(List<CouponListBean> bean);

        /**
         * 查询共付费用
         */
        void onGetShouldPayFee(String bean);

        /**
         * 查询赞助商列表
         */
        void onGetSponsor(List<SponsorBean> bean);

        /**
         * 免费获取/领取
         */
        void onFreePay(String bean);
    }

    /**
     * placeOrderPay and freePay have identical signatures, so the caller picks which endpoint to
     * use. getQPShouldPayFee gives the amount due, which the View receives as a String.
     */
    interface Model extends IModel {
        /**
         * 获取支付参数
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> payPracticeOrder(RequestBody body);

        /**
         * 0元支付
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> placeOrderPay(RequestBody body);

        /**
         * 应付费用
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getQPShouldPayFee(RequestBody body);

        /**
         * 获取优惠券列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<CouponListBean>>> getPracticeCoupon(RequestBody body);

        /**
         * 赞助商列表
         *
         * @param param
         * @return
         */
        Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> param);

        /**
         * 0元支付
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> freePay(RequestBody body);
    }
}
