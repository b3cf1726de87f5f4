/*
 * Contract for confirming a points exchange order: the Model loads collection points, loads the
 * commodity and submits the exchange by points. The View receives the points and the commodity,
 * then either a bare success or an error text.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ConfirmOrderContract {
    interface View extends IView{
        void onGetCollectionPoint(List<CollectionPointBean> collectionPointBeans);
        void onGetCommodityInfo(CommodityBean commodityBean);
        /**
         * This and onFailureConfirm split one outcome; only the failure side carries data, a
         * message string.
         */
        void onSuccessConfirm();
        void onFailureConfirm(String error);
    }
    interface Model extends IModel {
        Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(RequestBody requestBody);
        Observable<BaseResponse<Object>> getExchangeByPoint(RequestBody requestBody);
        Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody requestBody);
    }

}
