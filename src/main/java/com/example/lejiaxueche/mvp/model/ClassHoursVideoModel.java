/*
 * Activity-scoped model holding one Retrofit call, getCourseList, which sends a request body to
 * LejServices and returns the ClassHoursBean list as an RxJava Observable in a BaseResponse. Like
 * the other models, it registers named base URLs with RetrofitUrlManager when constructed and
 * clears its injected fields in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ClassHoursVideoContract;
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
public class ClassHoursVideoModel extends BaseModel implements ClassHoursVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClassHoursVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://lessons.portal-one.example/");
        // Three keys are registered here, including test, so constructing this model also sets
        // that key's URL for any later request that names it.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");

    }

    @Override
    public Observable<BaseResponse<List<ClassHoursBean>>> getCourseList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCourseList(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
