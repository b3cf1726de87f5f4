/*
 * Groups the requests a payment-confirmation screen needs: order lookups, payment parameters,
 * activity chances and the profession online sign-up and fee flow. Every method is a one-line
 * pass-through from a caller-built RequestBody to the LejServices method of the same name. None
 * adds headers, retries or mapping, and none uses the injected Gson or Application. No state links
 * the calls, so the caller decides their order. For example, it might load the order before asking
 * for payment parameters.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadSpecialInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class PaySureModel extends BaseModel implements PaySureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PaySureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These entries go into a global singleton that the other models also write, so whichever
        // model is built last sets the values every service sees.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<ProductOrderBean>> getProductOrderDetails(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProductOrderDetails(requestBody);
    }
    @Override
    public Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getOnlineSignUpOrder(requestBody);
    }
    @Override
    public Observable<BaseResponse<Object>> getPayParams(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayParams(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayProductInfoParams(requestBody);
    }
    @Override
    public Observable<BaseResponse<Object>> queryActivityChance(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryActivityChance(requestBody);
    }
    @Override
    public Observable<BaseResponse<AheadSpecialInfo>> professionOnlineSignUp(RequestBody requestBody) {
        // This is typed as AheadSpecialInfo, unlike the fee call below, which returns an untyped
        // Object.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).professionOnlineSignUp(requestBody);
    }
    @Override
    public Observable<BaseResponse<Object>> payProfesstionOnlineSignUpFee(RequestBody requestBody){
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payProfesstionOnlineSignUpFee(requestBody);
    }


    @Override
    public void onDestroy() {
        // After this call the Gson and Application fields are null, so the model must not be
        // reused.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
