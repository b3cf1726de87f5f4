/*
 * Fetches coupon data for a coupon-list screen: each of the five methods forwards its RequestBody
 * to the same-named LejServices call and returns the Observable as is, so the request runs on
 * subscription and the subscriber handles errors. Construction registers the shared domain keys.
 * Gson and Application arrive by field injection only after the constructor returns.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CouponListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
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
public class CouponListModel extends BaseModel implements CouponListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CouponListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Same two domain entries as the other models, put again on each construction and
        // overwriting identical values.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryUserCouponList(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> useCoupon(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).useCoupon(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(requestBody);
    }

    @Override
    public Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProductVideo(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(requestBody);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first, then the injected references are dropped; any later use of
        // mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
