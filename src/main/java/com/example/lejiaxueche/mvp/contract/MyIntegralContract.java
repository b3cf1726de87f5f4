/*
 * Declares the contract for the points page: the user's point balance and the redemption-centre
 * goods list. Both Model calls take a RequestBody and return an RxJava Observable of BaseResponse.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * onGetUserIntegral takes an int, but getUserIntegral emits a GetIntegralBean, so the value has to
 * be read out of the bean first. onGetCommodity takes the CommodityBean list as it is.
 */
public interface MyIntegralContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends IView {
        /**
         * 查询我的积分
         */
        void onGetUserIntegral(int integral);

        /**
         * 兑换中心商品列表
         */
        void onGetCommodity(List<CommodityBean> data);
    }

    interface Model extends IModel {
        /**
         * 查询我的积分
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody body);

        /**
         * 查询兑换中心商品列表
         *
         * @param body
         * @return
         */
        Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody body);

    }
}
