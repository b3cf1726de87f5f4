/*
 * Data layer for booking records. getPracticeOrderDetail forwards a RequestBody built by the
 * caller to LejServices and returns an Observable of PracticeOrderDetailBean lists in
 * BaseResponse. The constructor registers the 'domain' and 'api' base URLs with
 * RetrofitUrlManager. onDestroy clears mGson and mApplication, which
 * BookRecordModel_MembersInjector fills after construction.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.BookRecordContract;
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
public class BookRecordModel extends BaseModel implements BookRecordContract.Model {
    /**
     * Set by BookRecordModel_MembersInjector after the constructor, and cleared to null in
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writes to a shared singleton before the injected fields exist, and repeats on every
        // construction.
        RetrofitUrlManager.getInstance().putDomain("domain","https://api.driving-portal.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.driving-portal.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<PracticeOrderDetailBean>>> getPracticeOrderDetail(RequestBody body) {
        // The request is sent only on subscription. An empty result arrives as an empty list
        // rather than as an error.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeOrderDetail(body);
    }
}
