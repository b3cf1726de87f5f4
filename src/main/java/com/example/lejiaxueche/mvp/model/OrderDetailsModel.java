/*
 * Fetches product order details and records a user-points share through the LejServices Retrofit
 * interface, serving as the model behind the order-details contract. The constructor registers two
 * base URLs in the shared RetrofitUrlManager. Each method then passes the caller's RequestBody
 * straight to the matching service call and returns the Observable unchanged. Building the
 * request, threading and error handling are all left to the caller.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class OrderDetailsModel extends BaseModel implements OrderDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a process-wide singleton, so these two entries are shared with
        // every other model that sets them, and they remain after this model is destroyed.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<ProductOrderBean>> getProductOrderDetails(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProductOrderDetails(requestBody);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(requestBody);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the two injected references are dropped, so this
        // activity-scoped model holds no Gson or Application once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
