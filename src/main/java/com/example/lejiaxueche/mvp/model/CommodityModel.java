/*
 * Fetches commodity data for the commodity screen. Three request methods each get the LejServices
 * Retrofit interface from the repository manager and pass the request body through unchanged.
 * getCommodityInfo yields one CommodityBean, getCommodity a list of them, and getCommodityDetail a
 * list of CommodityDetailsBean. The constructor registers the shared domain names with the global
 * RetrofitUrlManager, and onDestroy clears the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.CommodityDetailsBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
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
public class CommodityModel extends BaseModel implements CommodityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The registration runs on every construction, so opening this screen resets both names to
        // these URLs for the whole process.
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody requestBody) {
        // The same service call is made by ConfirmOrderModel, so a change to it affects both
        // screens.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodityInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CommodityDetailsBean>>> getCommodityDetail(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodityDetail(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody requestBody) {
        // Returns a list where getCommodityInfo returns a single bean, so the presenter must treat
        // an empty list separately.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodity(requestBody);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the base teardown, so the model cannot be reused afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
