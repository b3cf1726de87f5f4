/*
 * Supports an activity-scoped screen with three calls to LejServices: getWinner for a MyPrizeBean
 * list, getCollectionPoint for a CollectionPointBean list, and inputAward, whose body is untyped.
 * Each call passes the request body through unchanged and returns the Observable unsubscribed. The
 * constructor first registers the shared base-address names in RetrofitUrlManager.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyPrizeContract;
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
public class MyPrizeModel extends BaseModel implements MyPrizeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPrizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }


    @Override
    public Observable<BaseResponse<List<MyPrizeBean>>> getWinner(RequestBody requestBody) {
        // Same endpoint and return type as MineModel.getWinner; the two models call it
        // independently.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getWinner(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CollectionPointBean>>> getCollectionPoint(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCollectionPoint(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> inputAward(RequestBody requestBody) {
        // Returns BaseResponse<Object>, leaving any payload for the caller to interpret.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).inputAward(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields so nothing here outlives the activity component.
        this.mGson = null;
        this.mApplication = null;
    }
}
