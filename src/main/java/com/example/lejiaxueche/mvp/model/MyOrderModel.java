/*
 * Returns the order list as an Observable from LejServices.getMyOrder, passing the caller's
 * request body straight through. The constructor maps the two shared base-address names before any
 * call can be made.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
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
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this with the repository manager and only then injects mGson and mApplication,
     * so both are null while this body runs.
     */
    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<MyOrderBean>>> getMyOrder(RequestBody requestBody) {
        // There is no error handling or threading here; a failed request reaches the subscriber as
        // an error on the returned Observable.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getMyOrder(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
