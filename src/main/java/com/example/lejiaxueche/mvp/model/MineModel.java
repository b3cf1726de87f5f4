/*
 * Supplies data for a fragment-scoped page by forwarding each request body unchanged to the
 * matching LejServices endpoint and returning its Observable as is. The constructor first
 * registers two named base addresses in the process-wide RetrofitUrlManager, so endpoints tagged
 * with those names resolve to them. Each model below repeats the same registration, and the last
 * one built wins. Gson and Application arrive by field injection after construction and are
 * cleared in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * Dagger keeps one instance per fragment-scoped component, so the fragment's presenter and
 * anything else in that component share it.
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    /**
     * Dagger fills this in only after the constructor returns, so the constructor must not read
     * it; onDestroy sets it back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        // Registering again under an existing name replaces the earlier address in the shared
        // manager, so repeated construction is harmless while the values match.
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody requestBody) {
        // Each method only looks up the service and returns its Observable. Nothing here
        // subscribes, so the caller decides when the request runs and on which thread.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryUserCouponList(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getLoginDays(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getLoginDays(requestBody);
    }

    @Override
    public Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserIntegral(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getAvailableBalance(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAvailableBalance(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserInfoByMobile(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamProcess(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TrainingScoreBean>>> getTrainingScore(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingScore(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<MyPrizeBean>>> getWinner(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getWinner(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
