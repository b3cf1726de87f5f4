/*
 * Declares a screen built around product and VIP data. The Model lists products, fetches VIP
 * product details and counts VIP users as BaseResponse-wrapped Observables, and the View receives
 * each result.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.VIPDetailsBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SelectedTopicContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onQueryProductListNew(List<ProductBean> data);
        void onGetVIPProductInfo(VIPDetailsBean data);

        /**
         * The Integer payload of queryVipUserCount arrives here as a primitive int, so a null
         * payload cannot be passed straight through without an unboxing failure.
         */
        void onGetVipUserCount(int  data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody body);
        Observable<BaseResponse<VIPDetailsBean>> getVIPProductInfo(RequestBody body);
        Observable<BaseResponse<Integer>> queryVipUserCount(RequestBody body);
    }

}
