/*
 * Links the previous-training review list to its data: the Model fetches reviews and
 * advertisements by query map and returns each as an RxJava Observable of BaseResponse, whose
 * lists match the View's two callbacks.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface TrainingPreviousMoreContract {
    interface View extends IView {

        void onGetPreviousReview(List<PreviousReviewBean> list);

        void onGetAdvertisement(List<AdvertisementBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map);

        Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(Map<String, Object> map);

        /**
         * The only call here that takes a RequestBody, and no View callback receives its Object
         * payload.
         */
        Observable<BaseResponse<Object>> addClickNumber(RequestBody requestBody);

    }
}
