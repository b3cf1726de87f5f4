/*
 * Declares the subject-four exam screen's contract: the View receives exercises, exam analysis,
 * version, secret lists, memory text, products and VIP state, and the Model returns each one as an
 * RxJava Observable of BaseResponse. Most Model methods take an okhttp RequestBody, one takes a
 * query map and one takes no input. The members are the same as in SubjectOneContract.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface SubjectFourContract {
    interface View extends IView {

        /**
         * The type argument is absent from the Model's response, so the caller supplies it with
         * the list, for both common and certain exercises.
         */
        void onGetCommonExercises(List<TopicItemDetail> list,int type);

        void onGetCertainExercises(List<TopicItemDetail> list,int type);

        void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean);

        /**
         * queryExamVersion yields an Object payload while this callback takes a String, so the
         * version must be converted before delivery.
         */
        void onGetExamVersion(String version);

        void onGetSecret(List<SecretBean> list);

        void onQueryMemory(String s);

        void onQueryProductListNew(List<ProductBean> list);

        void onListVipExam(List<VipExerciseBean> list);

        /**
         * queryIfVipExerciseUser returns an untyped Object, so it has to be turned into this
         * boolean first.
         */
        void onQueryIfVip(boolean flag);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody);

        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody);

        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody);

        /**
         * Unlike its neighbours, this call takes a key-value map rather than a RequestBody.
         */
        Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map);

        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody requestBody);

        /**
         * The Object payload has to become the String passed to onQueryMemory.
         */
        Observable<BaseResponse<Object>> queryMemory(RequestBody requestBody);

        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody);

        /**
         * Takes no input and has no matching View callback, and its payload is an untyped Object.
         */
        Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();


    }
}
