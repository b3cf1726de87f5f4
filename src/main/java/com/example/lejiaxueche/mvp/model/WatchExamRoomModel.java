/*
 * Remote calls for an exam-room viewing screen: product video lookup, recent users, the list of
 * sites as strings, and site video payment. Two methods pass a parameter map and two pass a
 * caller-built RequestBody. Each forwards its argument to the shared Retrofit service and returns
 * the Observable untouched. Construction registers the shared base URLs, and onDestroy clears the
 * injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.WatchExamRoomContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class WatchExamRoomModel extends BaseModel implements WatchExamRoomContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WatchExamRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<ProductVideoBean>> getProductVideo(RequestBody body) {
        // This is the same service method VideoPlayerModel.getProductVideo uses, returning a
        // ProductVideoBean inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProductVideo(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getRecentUser(Map<String, Object> param) {
        // The payload is typed as Object, so the subscriber must cast or convert it to the shape
        // it expects.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getRecentUser(param);
    }

    @Override
    public Observable<BaseResponse<List<String>>> getAllSite(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAllSite(param);
    }

    @Override
    public Observable<BaseResponse<Object>> paySiteVideo(RequestBody body) {
        // Nothing is sent until the Observable is subscribed, and each subscription posts the
        // payment body again.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).paySiteVideo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
