/*
 * Adds no scheduling, caching, mapping or error handling: the Observable from LejServices goes
 * back to the caller as is, so threading and failure handling fall to whoever subscribes. Two
 * methods yield CollectTopicBean lists, two yield TopicChapterErrorBean lists, and
 * deleteAllErrRecond yields an untyped Object payload.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Wrong and collected questions of the user, each call forwarded unchanged to LejServices.
 */
@ActivityScope
public class ErrorTopicCollectModel extends BaseModel implements ErrorTopicCollectContract.Model {
    /**
     * Dagger fills this and mApplication after the constructor, so they are null while it runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ErrorTopicCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then both injected references are cleared so the
        // destroyed model keeps neither.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<CollectTopicBean>>> queryErrexerciseList2(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryErrexerciseList2(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicChapterErrorBean>>> queryErrQuestionByCondition(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryErrQuestionByCondition(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicChapterErrorBean>>> queryCollExerciseList2ByCondition(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCollExerciseList2ByCondition(requestBody);
    }

    /**
     * Same LejServices method as ExerciseModel.queryCollectExercises, so both screens share one
     * service method for collected questions.
     */
    @Override
    public Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCollectExercises(requestBody);
    }

    /**
     * The payload is typed only as Object, so nothing about the affected records is declared to
     * the caller.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteAllErrRecond(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteAllErrRecond(requestBody);
    }
}
