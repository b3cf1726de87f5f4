/*
 * Supplies the data for writing a school evaluation. CommitEvaluate sends a prepared request body
 * and uploadOnlyImage sends one multipart file part; each goes through the LejServices Retrofit
 * interface obtained from the repository manager and returns the service Observable without
 * subscribing. The constructor first registers the "domain" and "api" base URLs with
 * RetrofitUrlManager, as the withdrawal-records model does. onDestroy clears the injected Gson and
 * Application references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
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

@ActivityScope
public class WriteSchoolEvaluateModel extends BaseModel implements WriteSchoolEvaluateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WriteSchoolEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.driving-school.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.driving-school.example/");

    }

    @Override
    public Observable<BaseResponse<Object>> CommitEvaluate(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).CommitEvaluate(body);
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).uploadOnlyImage(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
