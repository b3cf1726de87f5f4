/*
 * Two lookups share one path: each takes the LejServices proxy from the repository manager and
 * returns its Observable, so subscription, threading and error handling stay with the caller. The
 * two return different bean lists and are not ordered; either can be requested alone.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Exchange records and the points bill, each call forwarded unchanged to LejServices.
 */
@ActivityScope
public class ExchangeRecordModel extends BaseModel implements ExchangeRecordContract.Model {
    /**
     * Dagger fills this and mApplication after the constructor returns, so they are null during
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExchangeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the two injected references after the base teardown, leaving the model holding
        // neither once destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<ExchangeRecordBean>>> getExchangeRecord(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExchangeRecord(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<IntegralBillBean>>> getIntegralBill(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getIntegralBill(requestBody);
    }
}
