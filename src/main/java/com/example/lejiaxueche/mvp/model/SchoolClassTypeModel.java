/*
 * Fetches a school's class types for a fragment-scoped screen. The constructor registers the two
 * base-URL keys, and getClassTypeList forwards the request body to the service and returns an
 * Observable of the list. The caller decides what the body contains; this model neither builds nor
 * validates it. onDestroy releases the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolClassTypeContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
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
public class SchoolClassTypeModel extends BaseModel implements SchoolClassTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolClassTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
    }

    @Override
    public Observable<BaseResponse<List<ClassTypeBean>>> getClassTypeList(RequestBody params) {
        // The list arrives inside BaseResponse exactly as the server sent it. An empty or null
        // list is passed on unchanged for the caller to handle.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getClassTypeList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
