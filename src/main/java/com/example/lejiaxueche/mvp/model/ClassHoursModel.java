/*
 * Activity-scoped model with two Retrofit calls on LejServices that take a request body:
 * getCourseList yields a list of ClassHoursBean and getClassHours an untyped response, each as an
 * RxJava Observable. The constructor registers three named base URLs with RetrofitUrlManager. Gson
 * and Application are field-injected afterward and set to null in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ClassHoursContract;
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
public class ClassHoursModel extends BaseModel implements ClassHoursContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ClassHoursModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Putting a domain name again replaces its URL in the shared manager, so the last model
        // constructed decides where requests tagged with that name go.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://lessons.portal-one.example/");
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    @Override
    public Observable<BaseResponse<List<ClassHoursBean>>> getCourseList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCourseList(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getClassHours(RequestBody body) {
        // The payload type is Object, so the caller receives the data unconverted and must read it
        // itself.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getClassHours(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
