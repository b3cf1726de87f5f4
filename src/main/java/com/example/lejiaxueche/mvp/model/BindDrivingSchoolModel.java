/*
 * Data layer for linking a user to a driving school. Its methods forward a RequestBody built by
 * the caller to LejServices for school lists, SMS sending and checking, the bind commit and a VIP
 * user count, and return each Observable unchanged. The model keeps no verification state between
 * calls, so any required sequence is up to the caller. The constructor registers the 'domain' and
 * 'api' base URLs with RetrofitUrlManager, and onDestroy nulls the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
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
public class BindDrivingSchoolModel extends BaseModel implements BindDrivingSchoolContract.Model {
    /**
     * Filled by field injection once the constructor has finished, and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindDrivingSchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so this overwrites the same two keys each time a
        // model is built.
        RetrofitUrlManager.getInstance().putDomain("domain","https://api.driving-portal.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.driving-portal.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns DrivingSchoolBean entries, sent only when the Observable is subscribed.
     */
    @Override
    public Observable<BaseResponse<List<DrivingSchoolBean>>> getBindSchool(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getBindSchool(body);
    }

    /**
     * The reply is untyped Object, and each subscription sends another SMS request.
     */
    @Override
    public Observable<BaseResponse<Object>> getSendSms(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSendSms(body);
    }

    /**
     * The check result comes back only as Object inside BaseResponse, for the caller to interpret.
     */
    @Override
    public Observable<BaseResponse<Object>> getCheckSms(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCheckSms(body);
    }

    /**
     * Returns a single CommitBindSchoolBean rather than a list.
     */
    @Override
    public Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommitBindSchool(body);
    }

    /**
     * The count is a boxed Integer, so it can be null; unboxing it to int without a check would
     * throw a NullPointerException.
     */
    @Override
    public Observable<BaseResponse<Integer>> queryVipUserCount(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryVipUserCount(body);
    }

    /**
     * Uses the same DrivingSchoolBean element type as getBindSchool but a different LejServices
     * endpoint.
     */
    @Override
    public Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getDrivingList(body);
    }
}
