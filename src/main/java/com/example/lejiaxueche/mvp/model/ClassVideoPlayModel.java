/*
 * Network layer for the video playback page. Each request method fetches the LejServices Retrofit
 * interface from the repository manager, passes the request body through unchanged and returns the
 * Observable for the presenter to subscribe to. The constructor registers named base URLs with the
 * process-wide RetrofitUrlManager so that requests tagged with those names go to those hosts.
 * onDestroy drops the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ClassHoursVideoPsignBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ClassVideoPlayContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * 视频播放页
 */
@ActivityScope
public class ClassVideoPlayModel extends BaseModel implements ClassVideoPlayContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClassVideoPlayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so these names are shared with every other model, and
        // a later putDomain with the same name replaces the earlier URL.
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
        //测试域名
        RetrofitUrlManager.getInstance().putDomain("test" ,  "http://192.168.2.113:8862/");
    }


    @Override
    public Observable<BaseResponse<ClassHoursVideoPsignBean>> getClassHoursVideo(RequestBody requestBody) {
        // With Retrofit's RxJava support, nothing is sent until the returned Observable is
        // subscribed.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getClassHoursVideo(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getToken(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getToken(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> postDuration(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).postDuration(requestBody);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are cleared, and afterwards both are null, so the
        // model must not be used again.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
