/*
 * Declares the contract for confirming a payment. It covers the online sign-up order, payment
 * parameters, product order details, activity eligibility, a consultation sign-up and its deposit.
 * Each Model call takes a RequestBody and returns an RxJava Observable of BaseResponse. Typed
 * results reach the View with the same types: AheadOrderInfo, ProductOrderBean and
 * AheadSpecialInfo.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadSpecialInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * onGetPayParams and onQueryActivityChance take a plain Object, so the View itself has to
 * interpret the payment parameters or eligibility data.
 */
public interface PaySureContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 获取线上班报名订单
         */
        void onGetOnOnlineSignUpOrderSuccess(AheadOrderInfo bean);

        /**
         * 获取支付参数
         */
        void onGetPayParams(Object bean);

        /**
         * 获取商品订单详情
         */
        void onGetProductOrderDetails(ProductOrderBean bean);

        /**
         * 判断用户是否有活动预约资格
         */
        void onQueryActivityChance(Object bean);

        /**
         * 免费咨询【或者预约专业前辈】预约，进行报名
         */
        void onProfessionOnlineSignUp(AheadSpecialInfo info);
    }

    /**
     * getPayParams and getPayProductInfoParams both emit Object, and the View has one
     * onGetPayParams callback that can take either. payProfesstionOnlineSignUpFee has no dedicated
     * View callback here.
     */
    interface Model extends IModel {
        /**
         * 获取线上班报名需要的订单号
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(RequestBody body);

        /**
         * 获取支付参数
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getPayParams(RequestBody body);

        /**
         * 获取支付参数
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody body);

        /**
         * 获取商品订单详情
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<ProductOrderBean>> getProductOrderDetails(RequestBody body);

        /**
         * 判断用户是否有活动预约资格
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> queryActivityChance(RequestBody body);

        /**
         * 免费咨询【或者预约专业前辈】预约，进行报名
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<AheadSpecialInfo>> professionOnlineSignUp(@Body RequestBody body);

        /**
         * 免费咨询 支付预约金
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> payProfesstionOnlineSignUpFee(@Body RequestBody body);
    }
}
