/*
 * Declares the contract for a practical-training order: check-in progress, the order itself,
 * refund requests, and the user's point history. Each Model call takes a RequestBody and returns
 * an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.bean.UserPointBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * onGetProgress takes an int and onRefundPayFee a boolean, but getProgress and refundPayFee emit
 * untyped Object payloads that must be converted first. The UserOrderBean and UserPointBean types
 * pass through unchanged.
 */
public interface PracticalOrderDetailsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 获取用户实操训练打卡记录
         *
         * @param progress
         */
        void onGetProgress(int progress);

        /**
         * 申请退款结果
         */
        void onRefundPayFee(boolean result);

        /**
         * 获取订单成功
         */
        void onGetUserOrder(UserOrderBean data);

        /**
         * 获取用户积分记录
         */
        void onGetUserPoint(List<UserPointBean> data);
    }

    /**
     * getProgress shares its signature with PracticalCombatContract's getProgress.
     */
    interface Model extends IModel {
        /**
         * 获取实操训练打卡的进度
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> getProgress(RequestBody body);


        /**
         * 获取订单成功
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<UserOrderBean>> getUserOrder(RequestBody body);

        /**
         * 申请退款
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> refundPayFee(RequestBody body);

        /**
         * 获取用户积分记录
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<UserPointBean>>> getUserPoint(RequestBody body);

    }
}
