/*
 * Model for the publish-topic contract, relaying three calls to the LejServices Retrofit
 * interface. uploadOnlyImageCommunity() sends one multipart file part and gets a list of strings
 * back. addPostData() and getTopicList() forward a caller-built RequestBody. Every method fetches
 * the service from BaseModel's repository manager and returns its Observable unchanged. The
 * constructor registers the shared base URLs, and onDestroy() clears the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PublishTopicContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ================================================
 * Model 层，用于实现 {@link PublishTopicContract}
 * ================================================
 */
@ActivityScope
public class PublishTopicModel extends BaseModel implements PublishTopicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PublishTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers "domain" and "api" on the process-wide RetrofitUrlManager, replacing any
        // earlier entries with the same names.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImageCommunity(MultipartBody.Part file) {
        // Accepts one ready-built MultipartBody.Part, so the caller chooses the form field name,
        // file name and media type. Several files take several calls.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).uploadOnlyImageCommunity(file);
    }

    @Override
    public Observable<BaseResponse<Object>> addPostData(RequestBody requestBody) {
        // The data is typed as Object, so the caller gets no bean and has to read the result
        // itself.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addPostData(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicBean>>> getTopicList(RequestBody requestBody) {
        // The data is a TopicBean list. An empty result reaches the caller unchanged.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTopicList(requestBody);
    }

    @Override
    public void onDestroy() {
        // BaseModel cleans up first. Then the injected Gson and Application are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
