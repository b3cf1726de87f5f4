/*
 * Model for the practical-video contract. getTeachVideo() forwards a request body, built by the
 * caller, to the LejServices Retrofit interface. It returns that interface's Observable of a
 * TeachVideoBean list wrapped in BaseResponse. The constructor first registers two base URLs with
 * the shared RetrofitUrlManager. onDestroy() clears the injected references when the owning screen
 * is torn down.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PracticalVideoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * ================================================
 * Model 层，用于实现 {@link PracticalVideoContract}
 * ================================================
 */
@ActivityScope
public class PracticalVideoModel extends BaseModel implements PracticalVideoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticalVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers base URLs under the names "domain" and "api" on the process-wide
        // RetrofitUrlManager singleton. Every model instance repeats this, and a later
        // registration under the same name replaces the earlier one, so all models must agree on
        // these values.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(RequestBody requestBody) {
        // The service proxy is fetched from the repository manager on every call rather than kept
        // in a field. The body is passed through untouched, so its format is set entirely by the
        // caller.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeachVideo(requestBody);
    }

    @Override
    public void onDestroy() {
        // The base class is released first. After this the two injected fields read null, so
        // nothing should use them after teardown.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
