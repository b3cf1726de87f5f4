/*
 * Backs a screen that shows products together with VIP data. It lists products, counts VIP users,
 * and loads one VIP product's details. Each method forwards the caller's request body to the
 * LejServices interface, obtained from the repository manager, and returns a cold Observable. The
 * constructor registers the named domains that those service calls can resolve against.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.VIPDetailsBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SelectedTopicContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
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
public class SelectedTopicModel extends BaseModel implements SelectedTopicContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectedTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // The mapping goes into a global singleton, so it stays in place after this model is
        // destroyed.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(
            RequestBody body) {
        // Returns the product list; an empty reply simply yields an empty list inside
        // BaseResponse.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(body);
    }

    @Override
    public Observable<BaseResponse<Integer>> queryVipUserCount(
            RequestBody body) {
        // The reply carries a single Integer count instead of a list, so the caller should unwrap
        // the data as a number.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryVipUserCount(body);
    }

    @Override
    public Observable<BaseResponse<VIPDetailsBean>> getVIPProductInfo(
            RequestBody body) {
        // Loads the VIP details into VIPDetailsBean; the content of the request body decides which
        // product is returned.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getVIPProductInfo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Dropping the Application reference here releases the model's hold on it once the
        // activity scope ends.
        this.mApplication = null;
    }
}
