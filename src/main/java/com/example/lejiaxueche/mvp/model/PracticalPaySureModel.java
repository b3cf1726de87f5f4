/*
 * Drives payment for a practical order. It covers sponsor and coupon lookups, the fee that should
 * be paid, and three ways to settle: paying the order, paying free and placing an order with
 * payment. Sponsor lookup takes a Map, while the other calls take a caller-built RequestBody, and
 * every result comes back unchanged from LejServices. No state links the calls, so choosing a
 * settlement path and ordering the requests is up to the caller.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class PracticalPaySureModel extends BaseModel implements PracticalPaySureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticalPaySureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These base URLs go into the process-wide URL manager, shared with every sibling model,
        // and stay set after this model is destroyed.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> map) {
        // The map is forwarded unchecked, so its keys must match what LejServices.getSponsor
        // expects.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSponsor(map);
    }

    @Override
    public Observable<BaseResponse<Object>> payPracticeOrder(RequestBody requestBody) {
        // Like the other settlement calls, this returns an untyped Object payload that the caller
        // must read itself.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payPracticeOrder(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> getPracticeCoupon(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeCoupon(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> freePay(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).freePay(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> placeOrderPay(RequestBody requestBody) {
        // Each subscription to the returned Observable sends a new request, so subscribing twice
        // would place the order twice.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).placeOrderPay(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getQPShouldPayFee(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getQPShouldPayFee(requestBody);
    }

    @Override
    public void onDestroy() {
        // The two injected fields are cleared after the base teardown, and the model should not be
        // called again.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
