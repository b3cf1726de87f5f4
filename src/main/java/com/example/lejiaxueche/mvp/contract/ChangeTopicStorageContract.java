/*
 * Model calls return RxJava Observables of BaseResponse, most built from a RequestBody and
 * queryExamVersion from a plain map. The View's exercise callbacks carry an int subject next to
 * the list, so one View can take results for several subjects through the same method and tell
 * them apart.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Contract for choosing the question bank: the exam type, its version, downloading its questions
 * and the bank's update info.
 */
public interface ChangeTopicStorageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {
        /**
         * Signals loading for one subject; the int matches the subject argument of the exercise
         * callbacks.
         */
        void onLoading(int subject);

        void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject);

        void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject);

        /**
         * The exam version and type reach the View as strings, while queryExamVersion and
         * queryExamType return data typed Object.
         */
        void onGetExamVersion(String examVersion);

        void onQueryRankInfo(List<TopicStorageBean> topicStorageBeans);

        void onGetExamType(String examType);
    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(RequestBody body);

        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody body);

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody body);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody body);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody body);

        /**
         * Unlike the other calls, this one takes a map of parameters instead of a RequestBody.
         */
        Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map);

        Observable<BaseResponse<Object>> queryExamType(RequestBody body);

        /**
         * No View callback is named for setting the type, and its data is typed Object.
         */
        Observable<BaseResponse<Object>> setExamType(RequestBody body);
    }
}
