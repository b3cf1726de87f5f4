/*
 * Supplies the points-earning screen: point records, survey lists and survey submission, sign-up
 * info, a share reward, VIP status and VIP exam lists all come from LejServices. Every method
 * forwards its RequestBody to the same-named service call and returns the Observable unchanged, so
 * none of them runs a request until subscribed. The only state is the injected Gson and
 * Application, which onDestroy sets to null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class EarnIntegralModel extends BaseModel implements EarnIntegralContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EarnIntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writes the shared domain keys again; because the values are identical across the models,
        // routing stays the same whichever screen was built last.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<IntegralBean>>> getIntegral(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getIntegral(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SurveyBean>>> querySurveyList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySurveyList(requestBody);
    }

    /**
     * Typed Object, so any payload the server sends is left for the caller to interpret.
     */
    @Override
    public Observable<BaseResponse<Object>> commitSurvey(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).commitSurvey(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(requestBody);
    }

    /**
     * The only call here whose payload is a single Integer; callers receive it wrapped in
     * BaseResponse.
     */
    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(requestBody);
    }

    /**
     * Same request shape as queryIfVipExerciseUser, but the response is parsed into a list of
     * VipExerciseBean.
     */
    @Override
    public Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listVipExam(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
