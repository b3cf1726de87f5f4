/*
 * Serves the driving-test practice screen, scoped to a fragment rather than an activity. Seven
 * calls fetch home banners, exercise lists, special-exercise lists and exam version or type
 * results from LejServices. Two of them take a plain key-value map and the rest take a prepared
 * RequestBody. Each returns the service Observable untouched, so threading, retries and error
 * handling belong to the subscriber.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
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

@FragmentScope
public class DrivingTestModel extends BaseModel implements DrivingTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DrivingTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers base URLs under "domain" and "api" in the shared RetrofitUrlManager; the
        // entries are process-wide, so this fragment model and the activity models all write the
        // same values.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAds(params);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCertainExercises(requestBody);
    }

    /**
     * Same result type as getCertainExercises but a different service method; callers choose
     * between them.
     */
    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommonExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialExercise(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCommonExercise(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamVersion(params);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamType(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
