/*
 * Ties the special-practice screen to its data: each Model method takes an okhttp RequestBody and
 * returns an RxJava Observable of BaseResponse, and each has a matching View callback that
 * receives the result. Where the Model and View types differ, the result has to be converted
 * before the View gets it.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SpecialTrainContract {
    interface View extends IView {

        void onGetSpecialExercise(List<SpecialItemBean> list,int status);

        /**
         * The type argument is not part of the Model's response, so the caller has to supply it
         * alongside the returned list.
         */
        void onGetSpecialCommonExercise(List<SpecialItemBean> list,int type);

        void onQueryExamInfoByCondition(List<String> list);

        void onGetSpecialCertainExercises(List<String> list);

        void onQueryExercisesByChapterIds(List<TopicChapterBean> list);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {


        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody);

        /**
         * The payload is typed only as Object, but onQueryExamInfoByCondition takes a
         * List<String>, so it has to be cast or parsed first.
         */
        Observable<BaseResponse<Object>> queryExamInfoByCondition(RequestBody requestBody);

        /**
         * The elements are plain Objects, while onGetSpecialCertainExercises expects strings, so
         * each element needs converting.
         */
        Observable<BaseResponse<List<Object>>> getSpecialCertainExercises(RequestBody requestBody);

        Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(RequestBody requestBody);
    }
}
