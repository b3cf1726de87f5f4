/*
 * Contract for the exam data analysis screen: queryProductListNew yields a ProductBean list for
 * onQueryProductListNew, and getExamDataAnalysis yields an ExamDataAnalysisBean for
 * onGetExamDataAnalysis. Both payloads are wrapped in BaseResponse, and both requests take a
 * RequestBody.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExamDataAnalysisContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，显示打开新的界面等
    interface View extends IView {

        void onQueryProductListNew(List<ProductBean> productBean);

        void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean);

    }

    //建议每一个Model接口中都写适合本业务模块的网络访问方法，及返回格式
    interface Model extends IModel {
        Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody);

        Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody);
    }
}
