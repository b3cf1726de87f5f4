/*
 * Declares the sign-up home screen. The Model loads driving schools, the latest order id, notices,
 * ads, announcements, activities and sign-up info, each as a BaseResponse-wrapped Observable, and
 * the View receives the results. Only getHomeAds takes a Map of parameters and
 * queryCertainActivity takes none; the rest take a request body.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ActivityBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SignUpContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetSchoolList(List<DrivingSchoolBean> data);

        /**
         * Takes a String, whereas the payload of getOrderIdLatest is an untyped Object.
         */
        void onGetOrderIdLatest(String data);

        void onGetHomeNoticesSuccess(List<NoticeBean> data);

        void onGetHomeAnnouncesSuccess(List<AnnounceBean> announces);

        void onGetHomeAds(List<BannerBean> data);

        void onGetActivityList(List<ActivityBean> activityList);

        /**
         * Kept as Object, like the untyped payloads of several Model calls here.
         */
        void onGetActivityPageUrl(Object data);
        /**
         * Receives a fastjson JSONObject, while querySignUpInfoNew and findSignUp both return
         * untyped Object payloads.
         */
        void onQuerySignUpInfoNew(JSONObject data);
        /**
         * Takes an int total, and no Model method here has a matching Integer payload.
         */
        void onGetSignUpTotalSuccess(int data);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(RequestBody body);

        Observable<BaseResponse<Object>> getOrderIdLatest(RequestBody body);

        Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(RequestBody body);

        Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> params);

        Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(RequestBody body);


        Observable<BaseResponse<List<ActivityBean>>> getActivityList(RequestBody body);

        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);
        Observable<BaseResponse<Object>> findSignUp(RequestBody body);
        Observable<BaseResponse<Object>> queryCertainActivity();
    }
}
