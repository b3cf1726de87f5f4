/*
 * Fetches the list of training fields for a fragment-scoped screen. The constructor registers two
 * named base URLs with the process-wide RetrofitUrlManager. getSchoolBaseList then passes the
 * caller's request body to the LejServices Retrofit interface and returns its reply as an
 * Observable.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolFieldContract;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SchoolFieldModel extends BaseModel implements SchoolFieldContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolFieldModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // This runs in the constructor, so the domain keys exist before this model builds any
        // request. The manager is a singleton, so every model that registers the same keys writes
        // to the same shared entries.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<TrainFieldBean>>> getSchoolBaseList(
            RequestBody body) {
        // Nothing is sent here; the HTTP call starts only when the caller subscribes to the
        // returned Observable.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolBaseList(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
