/*
 * Model for the pre-exam contract, acting as a thin relay between its caller and the LejServices
 * Retrofit interface. Each of its eight request methods fetches the service from the repository
 * manager held by BaseModel and returns the service's Observable unchanged. Seven of them forward
 * the caller's RequestBody; queryExamFreeActivityDeadline() takes none. Results arrive wrapped in
 * BaseResponse, typed as exam-paper, exam-rule or secret-paper beans, or as plain Object. The
 * constructor registers base URLs before any request method can be called, and onDestroy() drops
 * the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * ================================================
 * Model 层，用于实现 {@link PreExamContract}
 * ================================================
 */
@ActivityScope
public class PreExamModel extends BaseModel implements PreExamContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreExamModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Sets the "domain" and "api" base URLs on the shared RetrofitUrlManager. This overwrites
        // whatever another model registered under those names, so every model must register the
        // same values.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<ExamTopic100Bean>> queryPaperInfoByExamRule(RequestBody requestBody) {
        // Shares its result type with getExamTopic100 and getExamTopic100Other, so a caller can
        // handle all three responses with one consumer.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryPaperInfoByExamRule(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamRuleBean>> getExamRule(RequestBody requestBody) {
        // The request body is forwarded as built; this method adds no fields and does no checks on
        // it.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamRule(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> saveUserFormId(RequestBody requestBody) {
        // The data is typed as Object, so no bean is bound to it and the caller has to cast or
        // inspect whatever comes back.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).saveUserFormId(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamTopic100(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100Other(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamTopic100Other(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamFreeActivityDeadline() {
        // This is the only call here that sends no request body. Whatever it needs is fixed by the
        // service declaration alone.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamFreeActivityDeadline();
    }

    @Override
    public Observable<BaseResponse<SecretExamTopic100Bean>> getSecretPaper100(RequestBody requestBody) {
        // Unlike the other paper calls, the data here is a SecretExamTopic100Bean, so it needs its
        // own handling.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecretPaper100(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody) {
        // The result is untyped like saveUserFormId's, so the caller has to read the response
        // itself.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(requestBody);
    }

    @Override
    public void onDestroy() {
        // BaseModel cleans up first. Then the two injected fields are nulled, so any later use of
        // them would see null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
