package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * The subject 4 tab: the question bank (its version, the download for licence type 1 and
 * the others), the analysis, the last position, the tips and the selected-questions product.
 */
@FragmentScope
public class SubjectFourModel extends BaseModel implements SubjectFourContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubjectFourModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.app-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.app-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommonExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCertainExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamDataAnalysis(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamVersion(map);
    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryMemory(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryMemory(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listVipExam(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamFreeActivityDeadline() {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamFreeActivityDeadline();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
