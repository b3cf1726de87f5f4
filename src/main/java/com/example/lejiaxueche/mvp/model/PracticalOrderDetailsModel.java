/*
 * Supplies the practical order-details screen with the user's order, progress, point records and a
 * fee refund, each forwarded unchanged to LejServices. getProgress calls the same service method
 * as PracticalCombatModel. PracticalOrderDetailsModel_Factory constructs instances and then sets
 * Gson and Application through the members injector. No state is kept between calls, so the caller
 * decides the order of loading and refunding.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.bean.UserPointBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PracticalOrderDetailsContract;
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
public class PracticalOrderDetailsModel extends BaseModel implements PracticalOrderDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticalOrderDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // This registers the shared base URLs in the global URL manager, the same entries the
        // other models overwrite.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<UserOrderBean>> getUserOrder(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getProgress(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProgress(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<UserPointBean>>> getUserPoint(RequestBody requestBody) {
        // The point records come back as a list, and the caller must handle it when no points are
        // returned.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserPoint(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> refundPayFee(RequestBody requestBody) {
        // The refund is sent only when the Observable is subscribed. Each new subscription sends
        // it again, so the caller should subscribe once per refund.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).refundPayFee(requestBody);
    }

    @Override
    public void onDestroy() {
        // This drops the injected references after the base teardown, and the model is not reused
        // afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
