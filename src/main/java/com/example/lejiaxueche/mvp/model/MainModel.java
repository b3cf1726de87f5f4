/*
 * Serves the main screen with four calls: queryAppVersion, queryRedPackageRainShowTime, bindDevice
 * and resolveToken. Each passes its RequestBody to LejServices and returns the Observable
 * untouched. Only queryAppVersion has a typed payload, AppUpdateBean, while the other three yield
 * Object. Like LoginModel, the constructor also registers the "test" domain key.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
        // Repeating this registration in each constructor just overwrites the mapping with the
        // same value, so the creation order of MainModel and LoginModel does not matter.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    @Override
    public Observable<BaseResponse<AppUpdateBean>> queryAppVersion(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .queryAppVersion(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryRedPackageRainShowTime(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .queryRedPackageRainShowTime(body);
    }

    @Override
    public Observable<BaseResponse<Object>> bindDevice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .bindDevice(body);
    }

    @Override
    public Observable<BaseResponse<Object>> resolveToken(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .resolveToken(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Nulling happens after super.onDestroy(), so the instance should not be reused after this
        // returns.
        this.mApplication = null;
    }
}
