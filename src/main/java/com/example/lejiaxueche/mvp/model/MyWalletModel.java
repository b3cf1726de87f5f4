/*
 * Handles wallet requests. getAvailableBalance and applyCashOut each pass a RequestBody built by
 * the caller to LejServices through the repository manager, and both return an Observable of
 * BaseResponse<Object>. Callers therefore receive an untyped payload to interpret. The constructor
 * registers three base-address keys with the global RetrofitUrlManager, and onDestroy releases
 * Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyWalletContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class MyWalletModel extends BaseModel implements MyWalletContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.company.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.company.example/");
        // This registers a third key, "test", in addition to the two that most sibling models
        // register.
        RetrofitUrlManager.getInstance().putDomain("test","http://192.168.2.113:8862/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> getAvailableBalance(RequestBody requestBody) {
        // Typing the result as Object means this layer makes no claim about the shape of the
        // balance payload.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAvailableBalance(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> applyCashOut(RequestBody requestBody) {
        // Building the Observable does not submit the cash-out. The request goes out only when
        // subscribed, and once for each subscription.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).applyCashOut(requestBody);
    }
}
