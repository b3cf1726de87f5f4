/*
 * Declares the mock-exam entry screen. The Model returns BaseResponse-wrapped Observables for
 * papers, purchase status, products, payment parameters and real-exam papers, and the View
 * receives their results. getExamTopic100 and queryPaperInfoByExamRule share one payload type,
 * which only onGetExamTopic100 accepts.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface PreSimulateContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetExamTopic100(ExamTopic100Bean data);
        /**
         * Takes a boolean, while queryIsBuyMockExam returns an untyped Object payload.
         */
        void onQueryIsBuyMockExam(boolean data);
        void onQueryProductListNew(List<ProductBean> data);

        /**
         * Kept as Object, the same untyped payload type that getPayProductInfoParams returns.
         */
        void onGetPayParams(Object data);

        void onGetRealExam100(SecretExamTopic100Bean data);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(RequestBody body);
        Observable<BaseResponse<ExamTopic100Bean>> queryPaperInfoByExamRule(RequestBody body);

        Observable<BaseResponse<Object>> queryIsBuyMockExam(RequestBody body);

        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody body);

        Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody body);

        Observable<BaseResponse<SecretExamTopic100Bean>> getRealExam100(@Body RequestBody body);
    }
}
