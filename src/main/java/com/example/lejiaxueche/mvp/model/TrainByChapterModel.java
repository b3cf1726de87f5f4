/*
 * Fetches the chapter list with one Retrofit call that passes the caller's RequestBody straight to
 * LejServices and returns its Observable. The constructor first registers the domain and api base
 * URLs in the process-wide RetrofitUrlManager, with the same values SubjectTwoModel uses.
 * onDestroy clears the injected fields when the activity scope ends.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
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
 * Chapters of the question bank for one subject and licence type.
 */
@ActivityScope
public class TrainByChapterModel extends BaseModel implements TrainByChapterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainByChapterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.app-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.app-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(RequestBody body) {
        // The request runs only when the Observable is subscribed, and callers should expect the
        // list inside BaseResponse to be empty.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExercisesByChapterIds(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
