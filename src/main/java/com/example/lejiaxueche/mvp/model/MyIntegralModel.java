/*
 * Serves an activity-scoped page with two reads: the commodity list from getCommodity and the
 * user's point data from getUserIntegral. Each read passes the request body to LejServices
 * unchanged. Before either can run, the constructor registers the two named base addresses in the
 * process-wide RetrofitUrlManager, overwriting any earlier mapping under those names.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * Activity scope means one instance per activity component, unlike the fragment-scoped MineModel,
 * which calls the same getUserIntegral endpoint.
 */
@ActivityScope
public class MyIntegralModel extends BaseModel implements MyIntegralContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyIntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<CommodityBean>>> getCommodity(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommodity(requestBody);
    }

    @Override
    public Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserIntegral(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after BaseModel's own teardown, so the model keeps no reference to the
        // application context.
        this.mGson = null;
        this.mApplication = null;
    }
}
