/*
 * Links the exam-room viewing screen to a Model that lists sites, pays for site videos, fetches
 * recent users and loads product video, each as an RxJava Observable of BaseResponse, with a
 * matching View callback for each.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface WatchExamRoomContract {
    interface View extends IView {

        void onGetAllSite(List<String> list);

        void onGetPayResult(Object o);

        /**
         * Both this callback and getRecentUser use an untyped Object, so the receiving code has to
         * interpret it.
         */
        void onGetRecentUser(Object o);

        void onGetProductVideo(ProductVideoBean datas);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Sites and recent users are queried by map, while payment and video use a RequestBody.
         */
        Observable<BaseResponse<List<String>>> getAllSite(Map<String, Object> map);

        Observable<BaseResponse<Object>> paySiteVideo(RequestBody requestBody);

        Observable<BaseResponse<Object>> getRecentUser(Map<String, Object> map);

        Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody requestBody);

    }
}
