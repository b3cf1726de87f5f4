/*
 * Network layer for the red-packet detail screen. Construction registers three base-URL keys, and
 * the seven query methods forward their input to the same-named LejServices endpoint, returning
 * the Observable untouched. Six of them take a prepared RequestBody. queryRedPackageRainAwards
 * takes a parameter map instead, so its service method decides how the map is encoded. Between
 * calls the model keeps only the injected fields, which onDestroy sets to null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.RedPackageDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageNoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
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
public class RedPackageDetailModel extends BaseModel implements RedPackageDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RedPackageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
        // A third key, where the sibling models register only two; requests tagged with it go to
        // this address. The manager is process-wide and onDestroy does not remove the key, so it
        // stays registered after this model is gone.
        RetrofitUrlManager.getInstance().putDomain("test", "http://203.0.113.10:8862/");
    }

    @Override
    public Observable<BaseResponse<RedPackageJoinBean>> participants(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).participants(body);
    }

    @Override
    public Observable<BaseResponse<RedPackageRewardBean>> crazyRedPackage(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).crazyRedPackage(body);
    }

    @Override
    public Observable<BaseResponse<RedPackageNoticeBean>> redPackageNotice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).redPackageNotice(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryRedPackageRainFallTime(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryRedPackageRainFallTime(body);
    }

    @Override
    public Observable<BaseResponse<List<RedPackageAwardListBean>>> queryRedPackageRainAwards(Map<String , Object> paramsMap) {
        // The map is forwarded as given, so its keys and values must already match what the
        // endpoint expects; nothing here adds or checks entries.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryRedPackageRainAwards(paramsMap);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPoint(RequestBody body) {
        // The Integer payload is whatever number the server returns; the model does not interpret
        // it.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPoint(body);
    }

    @Override
    public Observable<BaseResponse<Object>> redPackageRule(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).redPackageRule(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the fields drops the references to Gson and the Application when the owning
        // scope ends; any later read of them gets null.
        this.mGson = null;
        this.mApplication = null;
    }
}
