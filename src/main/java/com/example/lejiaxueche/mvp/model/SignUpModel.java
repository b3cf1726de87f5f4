/*
 * Supplies the data for the fragment-scoped sign-up home screen. This covers ads, notices,
 * announcements, driving schools, activities, sign-up and order lookups, among other calls. Each
 * method forwards its argument unchanged to the LejServices Retrofit interface and returns the
 * reply wrapped in BaseResponse. The constructor registers three named base URLs in the shared
 * RetrofitUrlManager, one more than the other models do. No call depends on another here, so the
 * presenter chooses what to request and in what order.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ActivityBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SignUpModel extends BaseModel implements SignUpContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Setting the domains in the constructor guarantees they exist before any of the nine
        // service calls below is built.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
        // This extra key stays registered in the global manager after this model is destroyed, so
        // later requests that name it still resolve.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getHomeAds(
            Map<String, Object> map) {
        // Unlike the other calls, this one takes a parameter map instead of a request body.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAds(map);
    }

    @Override
    public Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(
            RequestBody body) {
        // Notices come back as a list of NoticeBean; an empty list means nothing to show.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeNotices(body);
    }

    @Override
    public Observable<BaseResponse<Object>> findSignUp(
            RequestBody body) {
        // Returns untyped data, so the caller reads the sign-up result from the generic Gson
        // structure.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).findSignUp(body);
    }

    @Override
    public Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(
            RequestBody body) {
        // The request body decides which schools come back, for example by filter or page fields
        // the caller sets.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getDrivingList(body);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(
            RequestBody body) {
        // This is also an untyped reply; the caller parses the generic data itself.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(body);
    }

    @Override
    public Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(
            RequestBody body) {
        // Announcements are parsed into AnnounceBean items, separately from notices.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAnnounces(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryCertainActivity() {
        // Takes no argument, so the request carries no body from this model.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCertainActivity();
    }

    @Override
    public Observable<BaseResponse<List<ActivityBean>>> getActivityList(
            RequestBody body) {
        // Returns ActivityBean items; an empty list means no activities came back.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getActivityList(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getOrderIdLatest(
            RequestBody body) {
        // Returns untyped data for the latest order id, so the caller extracts the id from the
        // generic result.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getOrderIdLatest(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once the fragment scope ends.
        this.mGson = null;
        this.mApplication = null;
    }
}
