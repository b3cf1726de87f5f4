/*
 * Data layer for the community fragment. Each request method obtains the LejServices Retrofit
 * interface from the repository manager and forwards its argument, returning an Observable that
 * does nothing until it is subscribed. The constructor maps the two shared domain names in
 * RetrofitUrlManager. Unlike the activity-scoped models, this one is tied to a fragment component,
 * so one instance serves a fragment's lifetime. onDestroy clears the injected Gson and
 * Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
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
public class CommunityModel extends BaseModel implements CommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The URL manager is global, so this overwrites any URL another model stored under the
        // same name.
        RetrofitUrlManager.getInstance().putDomain("domain" ,  "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api" ,  "https://school.drivingschool.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<TopicBean>>> getTopicList(RequestBody requestBody) {
        // Returns a list of TopicBean built from the response payload.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTopicList(requestBody);

    }

    @Override
    public Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> map) {
        // The only method here that takes a Map rather than a RequestBody; the map is passed to
        // the service unchanged.
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAds(map);
    }

    @Override
    public Observable<BaseResponse<List<PostListBean>>> listPostData(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).listPostData(requestBody);
    }

    /**
     * The payload type is Object, so callers get no typed result for this request.
     */
    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);
    }


}
