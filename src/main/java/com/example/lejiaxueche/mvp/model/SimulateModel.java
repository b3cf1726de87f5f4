/*
 * Data layer for the simulation screen. It forwards two RequestBody uploads to LejServices and
 * returns their cold Observables for the presenter to subscribe to. The constructor registers the
 * shared named base URLs with RetrofitUrlManager before Dagger injects the Gson and Application
 * fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SimulateContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class SimulateModel extends BaseModel implements SimulateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SimulateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Each construction overwrites the global mapping with the same values used by the other
        // models here.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    /**
     * Both calls return an untyped Object payload, so a caller can only rely on the response
     * envelope.
     */
    @Override
    public Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addSimulationRecond(requestBody);

    }

    @Override
    public Observable<BaseResponse<Object>> addErrorRecords(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addErrorRecords(requestBody);

    }

    /**
     * Nulls the injected fields after the base teardown, so the model must not be used once this
     * has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
