/*
 * Network layer for a training review screen. Each method hands a caller-built request body to the
 * shared Retrofit service from the repository manager and returns its Observable unchanged, so
 * parsing, threading and error handling fall to whoever subscribes. The constructor registers two
 * named base URLs with the process-wide RetrofitUrlManager, and onDestroy releases the injected
 * fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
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

@ActivityScope
public class TrainingReviewModel extends BaseModel implements TrainingReviewContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so these keys are shared by every model that
        // registers them. Putting the same URLs again on each construction overwrites them with
        // equal values.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(RequestBody fromBody) {
        // The returned Observable is cold: no request is made until it is subscribed.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReviewContent(fromBody);
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReviewReply(RequestBody fromBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReviewReply(fromBody);
    }

    @Override
    public Observable<BaseResponse<Object>> checkMsg(RequestBody fromBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).checkMsg(fromBody);
    }

    @Override
    public Observable<BaseResponse<Object>> sendReply(RequestBody fromBody) {
        // The contract calls this sendReply, but it forwards to the service's reply method, the
        // same one VideoPlayerModel.reply uses.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(fromBody);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody fromBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(fromBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the model stops holding the Gson and Application once
        // the activity scope ends.
        this.mGson = null;
        this.mApplication = null;
    }
}
