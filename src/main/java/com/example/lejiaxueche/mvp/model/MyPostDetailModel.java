/*
 * Backs an activity-scoped screen with four pass-through calls to LejServices: it loads one
 * VideoDetailBean, loads a CommentBean list, sends a reply and changes a like count. The
 * constructor registers two named base addresses in the shared RetrofitUrlManager. As
 * MyPostDetailModel_Factory shows, Dagger fills mGson and mApplication only after the constructor
 * has run.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyPostDetailContract;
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
public class MyPostDetailModel extends BaseModel implements MyPostDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPostDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<VideoDetailBean>> getContentDetailById(RequestBody requestBody) {
        // This returns a single VideoDetailBean wrapped in BaseResponse, not a list like the other
        // reads.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getContentDetailById(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody requestBody) {
        // reply and changeLikeNum are typed BaseResponse<Object>, so any payload arrives untyped
        // and the caller must read it.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);
    }

    @Override
    public void onDestroy() {
        // Teardown leaves both injected fields null, so the model must not be reused afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
