/*
 * Covers the order details flow with three calls: checkInsurance, getNormalOrderDetails and
 * deleteOrder. Each one hands a RequestBody built by the caller to the LejServices Retrofit
 * interface from the repository manager and returns the response as an Observable. The model keeps
 * no state of its own between calls, so the caller decides their order. The constructor registers
 * the "domain" and "api" keys with RetrofitUrlManager, and onDestroy clears the injected Gson and
 * Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.InsuranceOrderBean;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.NormalOrderDetailsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class NormalOrderDetailsModel extends BaseModel implements NormalOrderDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NormalOrderDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.company.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.company.example/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<InsuranceOrderBean>> checkInsurance(RequestBody requestBody) {
        // The result is typed as InsuranceOrderBean, and the JSON is converted in the Retrofit
        // layer, not in this class.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).checkInsurance(requestBody);
    }

    @Override
    public Observable<BaseResponse<NormalOrderBean>> getNormalOrderDetails(RequestBody requestBody) {
        // Order details come back as a single NormalOrderBean inside BaseResponse, not as a list.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getNormalOrderDetails(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteOrder(RequestBody requestBody) {
        // The delete result is untyped, and subscribing twice to the returned Observable sends the
        // delete request twice.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteOrder(requestBody);
    }
}
