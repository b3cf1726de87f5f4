/*
 * Fetches the red-package rain award list. It passes a query map to the LejServices Retrofit
 * interface obtained from the repository manager and returns the call as an RxJava Observable
 * without subscribing to it. Its constructor registers named base addresses with the global
 * RetrofitUrlManager, and onDestroy drops the injected Gson and Application references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyRedPackageAwardsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class MyRedPackageAwardsModel extends BaseModel implements MyRedPackageAwardsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyRedPackageAwardsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These registrations go to a process-wide singleton, so every new instance repeats them,
        // and other models register the same keys.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.company.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.company.example/");
        RetrofitUrlManager.getInstance().putDomain("test","http://192.168.2.113:8862/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<RedPackageAwardListBean>>> queryRedPackageRainAwards(Map<String, Object> map) {
        // The Retrofit Observable is cold, so no request is sent until the caller subscribes.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryRedPackageRainAwards(map);
    }
}
