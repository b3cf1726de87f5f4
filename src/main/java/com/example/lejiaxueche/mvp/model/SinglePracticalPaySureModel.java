/*
 * Data layer for the practice-order payment confirmation screen. Each method forwards its argument
 * to the matching LejServices call and returns the cold Observable for a presenter to subscribe
 * to. The calls cover the sponsor lookup, the practice coupons, the payable fee, the item list,
 * and three separate payment requests. The constructor registers the named base URLs with the
 * global RetrofitUrlManager, Dagger injects Gson and Application afterward, and onDestroy clears
 * them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SinglePracticalPaySureContract;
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
public class SinglePracticalPaySureModel extends BaseModel implements SinglePracticalPaySureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SinglePracticalPaySureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers only the domain and api names, with the same URLs the other models use, so the
        // shared mapping does not change.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.lessonhub.example/");
    }

    /**
     * The only method here that takes a parameter Map instead of a RequestBody. It reaches the
     * same service method as SignUpNowModel.getSponsor.
     */
    @Override
    public Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> sponsor) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getSponsor(sponsor);
    }

    /**
     * payPracticeOrder, freePay and placeOrderPay are three separate endpoints with Object
     * payloads. The caller chooses among them and must inspect the untyped result itself.
     */
    @Override
    public Observable<BaseResponse<Object>> payPracticeOrder(RequestBody requestBody) {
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
        return mRepositoryManager.obtainRetrofitService(LejServices.class).placeOrderPay(requestBody);
    }

    /**
     * The fee comes back as an untyped Object rather than a number, so the caller decides how to
     * read it.
     */
    @Override
    public Observable<BaseResponse<Object>> getQPShouldPayFee(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getQPShouldPayFee(requestBody);
    }

    /**
     * Duplicates SinglePracticalDetailsModel.getPracticeItem, so the confirmation screen can
     * reload the items on its own.
     */
    @Override
    public Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeItem(requestBody);
    }

    /**
     * Once this runs the injected fields are null, and the presenter must stop using the model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
