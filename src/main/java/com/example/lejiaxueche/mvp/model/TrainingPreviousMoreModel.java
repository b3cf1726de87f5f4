/*
 * Loads earlier trainings and the page banner through two calls that take a Map of parameters, and
 * records a view through one call that takes a RequestBody, all on LejServices. Each returns the
 * service's Observable without change, so nothing is sent until it is subscribed. The constructor
 * registers the domain and api base URLs in the shared RetrofitUrlManager first. The model keeps
 * no state between calls, so the presenter may issue them in any order.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * All earlier long-distance trainings, the page's banner and the view counter of an opened review.
 */
@ActivityScope
public class TrainingPreviousMoreModel extends BaseModel implements TrainingPreviousMoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingPreviousMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.app-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.app-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map) {
        // The caller builds the map, and the model neither copies nor checks it before handing it
        // over.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPreviousReview(map);
    }

    @Override
    public Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAdvertisement(map);
    }

    @Override
    public Observable<BaseResponse<Object>> addClickNumber(RequestBody requestBody) {
        // The payload is parsed as a plain Object, so callers get no typed data back from this
        // call.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addClickNumber(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
