/*
 * Contract for the driving test home: the Model loads banners, common, special and specific
 * exercise sets, the exam version and the exam type. The View declares only onGetHomeAds. Banners
 * and exam version take a Map of parameters, and the other requests take a RequestBody.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface DrivingTestContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView{

        void onGetHomeAds(List<BannerBean> bannerBeans);

    }
    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel{
        Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String,Object> params);

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody);

        /**
         * Shares getSpecialExercise's SpecialItemBean list type; only the request differs.
         */
        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody);

        /**
         * The payload is an untyped Object, as is queryExamType's.
         */
        Observable<BaseResponse<Object>> queryExamVersion(Map<String,Object> params);

        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryExamType(RequestBody requestBody);
    }
}
