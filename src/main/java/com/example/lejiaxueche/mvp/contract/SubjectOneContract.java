/*
 * Declares the subject-one exam screen's contract: View callbacks for exercises, analysis,
 * version, secrets, memory text, products and VIP state, and Model methods that return each as an
 * RxJava Observable of BaseResponse. Most requests are RequestBody-encoded, and queryExamVersion
 * uses a map. The members match SubjectFourContract one for one.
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

public interface SubjectOneContract {
    interface View extends IView {

        /**
         * The Model's exercise responses carry no type, so the caller passes it in next to the
         * list.
         */
        void onGetCommonExercises(List<TopicItemDetail> list,int type);

        void onGetCertainExercises(List<TopicItemDetail> list,int type);

        void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean);

        /**
         * queryExamVersion's payload is an Object, so the version string has to be extracted or
         * cast before this call.
         */
        void onGetExamVersion(String version);

        void onGetSecret(List<SecretBean> list);

        void onQueryMemory(String info);

        void onQueryProductListNew(List<ProductBean> list);

        void onListVipExam(List<VipExerciseBean> list);

        /**
         * queryIfVipExerciseUser gives an Object, which has to be reduced to this boolean.
         */
        void onQueryIfVip(boolean flag);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody);

        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody);

        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map);

        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody requestBody);

        /**
         * The Object payload has to become the String that onQueryMemory takes.
         */
        Observable<BaseResponse<Object>> queryMemory(RequestBody requestBody);

        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody);

        Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody);

        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody);

        /**
         * This call has no parameters and no View callback of its own; its Object payload is left
         * uninterpreted here.
         */
        Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();

    }
}
