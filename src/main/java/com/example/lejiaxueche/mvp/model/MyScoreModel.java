/*
 * Provides two exam score queries, getScore and getScoreList. Each forwards a parameter map to the
 * LejServices Retrofit interface taken from the repository manager and returns the call, not yet
 * sent, as an Observable. The constructor registers the "domain" and "api" base-address keys with
 * the global RetrofitUrlManager, and onDestroy clears the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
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
public class MyScoreModel extends BaseModel implements MyScoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Only two keys are registered here, while MyWalletModel and MyRedPackageAwardsModel also
        // register a "test" key.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.company.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.company.example/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<ExamScoreBean>>> getScore(Map<String, Object> map) {
        // The map goes through unchanged, so the keys it must hold are set by the LejServices
        // method and are not checked here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getScore(map);
    }

    @Override
    public Observable<BaseResponse<List<ScoreListBean>>> getScoreList(Map<String, Object> map) {
        // This returns a list of ScoreListBean, whereas getScore returns ExamScoreBean items,
        // although both take the same kind of map.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getScoreList(map);
    }
}
