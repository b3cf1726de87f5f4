/*
 * Covers training sign-up: the Model uploads a licence image as a multipart part, creates and pays
 * orders, and fetches sponsors and coupons, each as an RxJava Observable of BaseResponse. The View
 * receives the results.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TrainingSignUpContract {
    interface View extends IView {

        void onUploadOnlyImagesSuccess(String url);

        /**
         * generateTourOrder's payload is an Object, so the order number has to be converted to
         * this String first.
         */
        void generateOrder(String orderNo);

        void onGetPayResult(Object o);

        void onGetSponsor(List<SponsorBean> list);

        void onGetFreePayResult(Object o);

        void onGetTrainingCoupons(List<CouponListBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * The String payload type matches the url that onUploadOnlyImagesSuccess takes.
         */
        Observable<BaseResponse<String>> upLoadDriverLicence(MultipartBody.Part file);

        Observable<BaseResponse<Object>> generateTourOrder(RequestBody requestBody);

        Observable<BaseResponse<Object>> payOrder(RequestBody requestBody);

        /**
         * Sponsors are queried by a key-value map, while the other calls send a RequestBody.
         */
        Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> map);

        Observable<BaseResponse<Object>> payFreeOrder(RequestBody requestBody);

        Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(RequestBody requestBody);


    }
}
