/*
 * Activity-scoped model exposing two Retrofit calls on LejServices, one returning a list of
 * PostListBean and one returning an untyped BaseResponse. Both are RxJava Observables built from a
 * prebuilt request body. Its constructor registers two named base URLs with RetrofitUrlManager
 * before any call can run.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CertainTopicContract;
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
public class CertainTopicModel extends BaseModel implements CertainTopicContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertainTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registering in the constructor puts the domains in place before the presenter can call
        // any method. Putting the same key again replaces the stored URL.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://lessons.portal-one.example/");
    }

    @Override
    public Observable<BaseResponse<List<PostListBean>>> listPostData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listPostData(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody body) {
        // The response payload is left as Object, so callers must interpret the data themselves.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
