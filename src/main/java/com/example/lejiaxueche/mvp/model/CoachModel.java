/*
 * Network layer for the coach list screen. Both request methods get the LejServices Retrofit
 * interface from the repository manager and forward the request body, returning Observables that
 * do nothing until the presenter subscribes. The constructor registers the two named base URLs in
 * the global RetrofitUrlManager. onDestroy nulls the injected Gson and Application after base
 * teardown.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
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
 * 教练界面
 */
@ActivityScope
public class CoachModel extends BaseModel implements CoachContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoachModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> findSignUp(RequestBody requestBody) {
        // The payload type is Object, so no bean is declared for this response; only getCoachList
        // maps its payload to a typed list of CoachBean.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).findSignUp(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CoachBean>>> getCoachList(RequestBody requestBody) {
        // Fetching the interface on every call lets the repository manager decide whether service
        // instances are cached.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoachList(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
