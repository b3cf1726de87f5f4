/*
 * Covers nine actions: liking, updating an exam record, collecting, listing collections, replying
 * and listing replies, and adding error, memory and simulation records. The Observables come back
 * without scheduling or error handling, so the subscriber owns both. Its constructor first points
 * the shared RetrofitUrlManager names at this screen's hosts.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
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
 * Model for the exercise screen. Each method forwards the request body to LejServices.
 */
@ActivityScope
public class ExerciseModel extends BaseModel implements ExerciseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExerciseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a process-wide singleton, so these two puts replace whatever base
        // URLs the names "domain" and "api" held before for every request tagged with them;
        // SpecialTrainModel and SubjectOneModel map the same names to other hosts, so whichever
        // model was constructed last decides where tagged requests go.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    /**
     * Seven of the nine methods, this one included, return BaseResponse<Object>; only the two list
     * queries have typed payloads.
     */
    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> updateStuExamRecord(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).updateStuExamRecord(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> collectTopic(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).collectTopic(requestBody);
    }

    /**
     * Same service method as ErrorTopicCollectModel.queryCollectExercises.
     */
    @Override
    public Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCollectExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(requestBody);
    }

    /**
     * Returns CommentBean entries; reply above sends, this one lists, and the model keeps no cache
     * between them.
     */
    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addErrorRecords(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addErrorRecords(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addMemory(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addMemory(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addSimulationRecond(requestBody);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
