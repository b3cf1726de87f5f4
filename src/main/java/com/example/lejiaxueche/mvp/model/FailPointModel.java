/*
 * Supplies the fail-point list to its presenter as an RxJava Observable by passing the caller's
 * RequestBody to the LejServices Retrofit interface. The constructor first registers two named
 * base URLs with the process-wide RetrofitUrlManager. After that, getFailPointList can be called
 * any number of times until onDestroy clears the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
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
public class FailPointModel extends BaseModel implements FailPointContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FailPointModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registering under fixed keys replaces any earlier mapping for "domain" and "api", so
        // building several models in a row leaves the same values in place.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }


    @Override
    public Observable<BaseResponse<List<FailPointBean>>> getFailPointList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getFailPointList(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
