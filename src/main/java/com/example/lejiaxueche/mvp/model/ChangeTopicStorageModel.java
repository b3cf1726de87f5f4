/*
 * Activity-scoped model that forwards eight exam-related requests to LejServices and hands each
 * back as an RxJava Observable wrapped in BaseResponse. Seven take an already serialized
 * RequestBody, while queryExamVersion instead passes a map of parameters straight to the service.
 * Constructing the model registers two named base URLs with RetrofitUrlManager, and onDestroy
 * clears the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ChangeTopicStorageModel extends BaseModel implements ChangeTopicStorageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeTopicStorageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Both keys are also put by the other models in this package through the
        // RetrofitUrlManager singleton. Changing a URL here therefore changes it for requests made
        // after this constructor runs, whichever model sends them.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://lessons.portal-one.example/");
    }

    @Override
    public Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryRankInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody body) {
        // getCertainExercises and getCommonExercises share the TopicItemDetail list type, as do
        // the two special-exercise calls with SpecialItemBean. A caller can therefore swap between
        // the calls in each pair without changing its response handling.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCertainExercises(body);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommonExercises(body);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialExercise(body);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCommonExercise(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map) {
        // The map is handed to the service as is, so its entries reach the server only in the form
        // the LejServices declaration encodes them.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamVersion(map);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamType(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamType(body);
    }

    @Override
    public Observable<BaseResponse<Object>> setExamType(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).setExamType(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
