/*
 * Network layer for the order confirmation screen. Each request method gets the LejServices
 * Retrofit interface from the repository manager, passes the request body through and returns an
 * Observable for the presenter. getCommodityInfo loads the item being ordered, getCollectionPoint
 * lists the collection points, and getExchangeByPoint submits the exchange. The constructor
 * registers the shared domain names in RetrofitUrlManager, and onDestroy clears the injected
 * fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ConfirmOrderContract;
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
public class ConfirmOrderModel extends BaseModel implements ConfirmOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConfirmOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so this registration also changes the URLs the other
        // models' requests use under these names.
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<CommodityBean>> getCommodityInfo(RequestBody requestBody) {
        // Same service call as CommodityModel.getCommodityInfo, so a change to its request body
        // format affects both screens.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodityInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getCollectionPoint(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getExchangeByPoint(RequestBody requestBody) {
        // The response payload is declared as Object, so no typed result is parsed for the
        // exchange.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getExchangeByPoint(requestBody);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first; after that both fields are null, so the model must not be
        // reused.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
