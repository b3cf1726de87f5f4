/*
 * Supplies a live/video list screen with one parameterless request, forwarded to the shared
 * Retrofit service with its Observable returned untouched. Like the sibling models, it registers
 * the "domain" and "api" base URLs on construction. It also nulls its injected Gson and
 * Application in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.VideoListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class VideoListModel extends BaseModel implements VideoListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<List<LiveBean>>> getLiveList() {
        // No request body is needed. The list comes back wrapped in a BaseResponse, and the call
        // fires only on subscription.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getLiveList();
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first so the base model's teardown happens before these fields are
        // cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
