/*
 * Defines the pre-exam screen's data source and callbacks. The Model offers RxJava Observables for
 * exam rules, 100-question papers, secret papers, VIP status and a free-activity deadline, and
 * each one wraps its payload in BaseResponse. The View receives the unwrapped results. Three Model
 * calls share the ExamTopic100Bean payload, and onGetExamTopic100 is the only callback that
 * accepts that type.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PreExamContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetExamRule(ExamRuleBean data);
        void onGetExamTopic100(ExamTopic100Bean data);
        /**
         * Takes a boolean, while queryIfVipExerciseUser yields an untyped Object, so the caller
         * has to turn the response into a flag itself.
         */
        void onQueryIfVipResult(boolean sign);

        void onGetSecretPaper100(SecretExamTopic100Bean data);

        /**
         * Takes a String, whereas the payload of queryExamFreeActivityDeadline is typed only as
         * Object.
         */
        void onQueryExamFreeDeadline(String  data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<ExamRuleBean>> getExamRule(RequestBody body);
        Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(RequestBody body);
        Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100Other(RequestBody body);
        //考试规则考试试卷
        Observable<BaseResponse<ExamTopic100Bean>> queryPaperInfoByExamRule(RequestBody body);
        Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody body);

        Observable<BaseResponse<SecretExamTopic100Bean>> getSecretPaper100(RequestBody body);

        /**
         * Takes no request body, unlike the other Model calls here.
         */
        Observable<BaseResponse<Object>> queryExamFreeActivityDeadline();

        /**
         * Has no matching View callback, and its result payload is untyped.
         */
        Observable<BaseResponse<Object>> saveUserFormId(RequestBody body);
    }
}
