/*
 * Loads order details for an electronic receipt screen from two endpoints, both parsed into
 * NormalOrderBean, so callers handle either order kind with one type. Each method forwards its
 * RequestBody to LejServices and returns the Observable unchanged. Construction registers the
 * shared domain keys, and onDestroy drops the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ElectronicReceiptContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ElectronicReceiptModel extends BaseModel implements ElectronicReceiptContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ElectronicReceiptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers "domain" and "api" in the process-wide RetrofitUrlManager, matching the other
        // models.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<NormalOrderBean>> getNormalOrderDetails(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getNormalOrderDetails(requestBody);
    }

    @Override
    public Observable<BaseResponse<NormalOrderBean>> getQuOrderDetails(RequestBody requestBody) {
        // Different endpoint, but the same NormalOrderBean result as getNormalOrderDetails.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getQuOrderDetails(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
