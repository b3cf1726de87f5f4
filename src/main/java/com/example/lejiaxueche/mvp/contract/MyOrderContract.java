/*
 * One Model call posts a RequestBody and emits a BaseResponse with a list of MyOrderBean; the
 * View's single callback receives a list of the same type.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Contract for the user's order list.
 */
public interface MyOrderContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 我的订单列表
         */
        void onGetMyOrder(List<MyOrderBean> data);
    }

    interface Model extends IModel {
        /**
         * The data type equals the parameter of onGetMyOrder.
         */
        Observable<BaseResponse<List<MyOrderBean>>> getMyOrder(RequestBody body);
    }
}
