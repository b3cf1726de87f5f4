/*
 * Five lookups for special practice share one path: each takes the LejServices proxy from the
 * repository manager and returns its Observable as is. getSpecialExercise and
 * getSpecialCommonExercise return the same SpecialItemBean list type, so a caller that switches
 * between them handles one result type. Construction points the shared "domain" and "api" names at
 * this model's hosts.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SpecialTrainContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * Special practice: the point lists for licence type 1 (getSpecialExercise) and the others
 * (getSpecialCommonExercise), the ids of error-prone or disputed questions, and the chapters.
 */
@ActivityScope
public class SpecialTrainModel extends BaseModel implements SpecialTrainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SpecialTrainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Same two hosts as SubjectOneModel but not ExerciseModel; because RetrofitUrlManager is
        // global, the model built most recently among these decides where requests tagged "domain"
        // or "api" go, including requests from other screens still open.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.app-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.app-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialExercise(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCommonExercise(requestBody);
    }

    /**
     * Both this and getSpecialCertainExercises leave their payload untyped, one as Object and the
     * other as a list of Object, so any typed reading is left to the caller.
     */
    @Override
    public Observable<BaseResponse<Object>> queryExamInfoByCondition(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamInfoByCondition(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<Object>>> getSpecialCertainExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCertainExercises(requestBody);
    }

    /**
     * Same signature as TrainByChapterContract.Model's queryExercisesByChapterIds, returning
     * TopicChapterBean lists.
     */
    @Override
    public Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExercisesByChapterIds(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
