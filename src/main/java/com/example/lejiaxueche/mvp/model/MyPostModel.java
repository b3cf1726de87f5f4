/*
 * Handles an activity-scoped screen with three pass-through calls to LejServices: getPostList for
 * a PostListBean list, deletePostDataByPostId, and changeLikeNum. Like MyPostDetailModel, it calls
 * changeLikeNum on the same service. Its constructor re-registers the two shared base-address
 * names in RetrofitUrlManager.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyPostContract;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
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
public class MyPostModel extends BaseModel implements MyPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        // Returned unsubscribed. MyPostDetailModel calls the same endpoint independently.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);
    }


    @Override
    public Observable<BaseResponse<List<PostListBean>>> getPostList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPostList(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> deletePostDataByPostId(RequestBody requestBody) {
        // The response body is typed Object, so only the BaseResponse wrapper carries typed
        // information back.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deletePostDataByPostId(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BaseModel.onDestroy; the injected fields are null from here on.
        this.mGson = null;
        this.mApplication = null;
    }
}
