/*
 * Declares the contract for an order detail screen: loading the order, checking whether it carries
 * insurance, and cancelling it. Each Model call takes a RequestBody and returns an RxJava
 * Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.InsuranceOrderBean;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * isInsurance is a callback that receives the InsuranceOrderBean rather than returning a boolean.
 * deleteResult takes no data.
 */
public interface NormalOrderDetailsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 获取订单详情
         */
        void onGetNormalOrderDetails(NormalOrderBean bean);

        /**
         * 判断是否有保险 isInsurance
         *
         * @param bean
         */
        void isInsurance(InsuranceOrderBean bean);

        /**
         * 取消订单结果
         */
        void deleteResult();
    }

    /**
     * checkInsurance feeds isInsurance, and getNormalOrderDetails feeds onGetNormalOrderDetails,
     * with matching bean types.
     */
    interface Model extends IModel {
        /**
         * 获取订单详情
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<NormalOrderBean>> getNormalOrderDetails(RequestBody body);

        /**
         * 判断是否有保险 isInsurance
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<InsuranceOrderBean>> checkInsurance(RequestBody body);

        /**
         * 取消订单
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<Object>> deleteOrder(RequestBody body);
    }
}
