/*
 * Sends a review to the server. Construction registers the two base-URL keys with the process-wide
 * RetrofitUrlManager. commitReview passes the caller-built body to LejServices.commitReview and
 * returns the resulting Observable. The payload is an untyped Object, so callers can rely only on
 * the BaseResponse envelope. After onDestroy the injected fields are null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ReviewContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ReviewModel extends BaseModel implements ReviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
    }


    @Override
    public Observable<BaseResponse<Object>> commitReview(RequestBody params) {
        // No request is sent until the Observable is subscribed, and each subscription issues its
        // own request.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).commitReview(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
