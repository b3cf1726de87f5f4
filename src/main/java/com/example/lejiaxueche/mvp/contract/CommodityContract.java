/*
 * Contract for the commodity pages: getCommodity returns a list of CommodityBean, getCommodityInfo
 * a single CommodityBean, and getCommodityDetail a list of CommodityDetailsBean. Each payload is
 * wrapped in BaseResponse, and each is matched by a View callback that takes the same type.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.CommodityDetailsBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CommodityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        void onGetCommodity(List<CommodityBean> commodityBeans);

        /**
         * ConfirmOrderContract declares the same single-item request and callback pair.
         */
        void onGetCommodityInfo(CommodityBean commodityBean);

        void onGetCommodityDetail(List<CommodityDetailsBean> commodityDetailsBeans);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody requestBody);

        Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody requestBody);

        Observable<BaseResponse<List<CommodityDetailsBean>>> getCommodityDetail(RequestBody requestBody);
    }
}
