/*
 * Backs a video player screen with remote calls: video detail, click counting, comments and
 * replies, likes, a secret list, product videos, site video payment, user points and a watch-video
 * task. Every method forwards a caller-built request body to the shared Retrofit service and
 * returns the cold Observable unchanged, so requests go out only on subscription. The constructor
 * registers the "domain" and "api" base URLs on the global RetrofitUrlManager. onDestroy clears
 * the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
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
public class VideoPlayerModel extends BaseModel implements VideoPlayerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<VideoDetailBean>> getContentDetailById(RequestBody body) {
        // The detail payload arrives wrapped in BaseResponse; checking the response status and
        // mapping errors are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getContentDetailById(body);
    }

    @Override
    public Observable<BaseResponse<Object>> addClickNumber(RequestBody body) {
        // Each subscription sends its own request, so a retry or a second subscription sends this
        // update again.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addClickNumber(body);
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody body) {
        // This is the same service method that TrainingReviewModel.sendReply calls; only the
        // caller-built body differs.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(body);
    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody body) {
        // TrainingReviewModel.changeLikeNum forwards to this same service method.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(body);
    }

    @Override
    public Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProductVideo(body);
    }

    @Override
    public Observable<BaseResponse<Object>> paySiteVideo(RequestBody body) {
        // WatchExamRoomModel.paySiteVideo shares this service method. A retry on this Observable
        // repeats the payment request.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).paySiteVideo(body);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPoint(RequestBody body) {
        // addUserPoint and addUserPointShare both yield an Integer payload but call separate
        // service methods.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPoint(body);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(body);
    }

    @Override
    public Observable<BaseResponse<String>> doTaskByWatchVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).doTaskByWatchVideo(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
