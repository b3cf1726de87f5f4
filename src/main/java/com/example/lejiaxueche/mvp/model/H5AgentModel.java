/*
 * Groups six server calls for one screen: getReply, reply, getContentDetailById, changeLikeNum,
 * addClickNumber and addUserPointShare. Each hands its RequestBody straight to the LejServices
 * method of the same name and returns the Observable without mapping, so checking and unwrapping
 * BaseResponse is left to the subscriber. No state is kept between calls. The injected Gson and
 * Application are touched only in onDestroy, which clears them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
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
public class H5AgentModel extends BaseModel implements H5AgentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public H5AgentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body) {
        // Yields a BaseResponse holding a list of CommentBean, which this layer passes on without
        // checking its status.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .reply(body);
    }

    @Override
    public Observable<BaseResponse<VideoDetailBean>> getContentDetailById(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getContentDetailById(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .changeLikeNum(body);
    }

    @Override
    public Observable<BaseResponse<Object>> addClickNumber(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .addClickNumber(body);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body) {
        // Unlike the other write calls here, which yield an untyped Object, this one yields an
        // Integer inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .addUserPointShare(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
