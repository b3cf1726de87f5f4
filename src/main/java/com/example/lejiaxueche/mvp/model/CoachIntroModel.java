/*
 * Data access for the coach introduction screen. getCoachIntro fetches the LejServices Retrofit
 * interface from the repository manager and forwards the request body, returning an Observable of
 * the wrapped CoachIntroBean. The constructor first maps two domain names to base URLs in the
 * shared RetrofitUrlManager so service calls can be routed. onDestroy clears the injected Gson and
 * Application after base teardown.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CoachIntroBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CoachIntroContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * 教练界面
 */
@ActivityScope
public class CoachIntroModel extends BaseModel implements CoachIntroContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoachIntroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These are the same names the other models register, so whichever model is built last
        // sets the URLs for every caller.
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<CoachIntroBean>> getCoachIntro(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoachIntro(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
