/*
 * Loads travel records. getTravel sends a RequestBody that the caller has already built through
 * the LejServices Retrofit interface, and it returns an Observable of a TravelBean list wrapped in
 * BaseResponse. The caller must serialise the body. The constructor registers the "domain" and
 * "api" base-address keys with RetrofitUrlManager, and onDestroy nulls the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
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
public class MyTravelModel extends BaseModel implements MyTravelContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyTravelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.company.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.company.example/");
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, and after that mGson and mApplication read as null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<TravelBean>>> getTravel(RequestBody requestBody) {
        // The service is fetched from the repository manager on every request instead of being
        // kept in a field.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTravel(requestBody);
    }
}
