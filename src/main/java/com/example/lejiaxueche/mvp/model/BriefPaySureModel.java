/*
 * Activity-scoped model that turns three request bodies into Retrofit calls on LejServices,
 * returning each as an RxJava Observable of BaseResponse for the presenter to subscribe to. The
 * constructor first registers named base URLs with the shared RetrofitUrlManager. Gson and
 * Application are field-injected after construction and cleared in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.BriefPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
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
public class BriefPaySureModel extends BaseModel implements BriefPaySureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BriefPaySureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Domain names go into the process-wide RetrofitUrlManager singleton, so every
        // construction re-puts the same three entries and overwrites any earlier mapping for each
        // key.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://lessons.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    @Override
    public Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody body) {
        // No request is sent here; as with Retrofit's RxJava adapter, the call runs only when the
        // returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayProductInfoParams(body);
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryUserCouponList(body);
    }

    @Override
    public Observable<BaseResponse<Object>> paySiteVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).paySiteVideo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
