/*
 * Feeds an exam-analysis screen with two independent lookups, the product list and the analysis
 * data, each obtained by taking the LejServices proxy from the repository manager and returning
 * its Observable unchanged. Nothing orders the two calls; a caller may subscribe to either first
 * or to both at once.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExamDataAnalysisModel extends BaseModel implements ExamDataAnalysisContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExamDataAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Same service method as SubjectOneModel.queryProductListNew, so both screens receive
     * ProductBean lists of one shape.
     */
    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(requestBody);
    }

    /**
     * Also declared with this signature by SubjectOneModel; the payload is a single
     * ExamDataAnalysisBean, not a list.
     */
    @Override
    public Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamDataAnalysis(requestBody);
    }
}
