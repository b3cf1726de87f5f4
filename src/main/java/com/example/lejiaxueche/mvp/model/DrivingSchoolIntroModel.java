/*
 * Backs a driving-school introduction screen with two remote reads: school details parsed into
 * SchoolIntroBean and an evaluation state parsed into EvaluateStateBean. Both forward the caller's
 * RequestBody to LejServices unchanged and return the Observable, so each request runs on
 * subscription. The constructor registers the shared domain keys and onDestroy nulls the injected
 * fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class DrivingSchoolIntroModel extends BaseModel implements DrivingSchoolIntroContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DrivingSchoolIntroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers the same "domain" and "api" keys as the other models; a later put for a key
        // replaces the earlier value.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolDetail(requestBody);
    }

    @Override
    public Observable<BaseResponse<EvaluateStateBean>> getEvaluateState(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getEvaluateState(requestBody);
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
