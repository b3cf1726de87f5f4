/*
 * Data layer for booking training again. Its methods forward a RequestBody built by the caller to
 * LejServices to book training, add share points and fetch the user's order, returning each
 * Observable unchanged. The constructor registers the 'domain' and 'api' base URLs with
 * RetrofitUrlManager. onDestroy clears mGson and mApplication, which
 * BookAgainModel_MembersInjector set after construction.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.BookAgainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class BookAgainModel extends BaseModel implements BookAgainContract.Model {
    /**
     * Written by BookAgainModel_MembersInjector after the constructor, so it is null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BookAgainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These writes go to a process-wide singleton and run before either injected field is set.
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
     * The booking request is sent on each subscription. The reply type is Object.
     */
    @Override
    public Observable<BaseResponse<Object>> bookTraining(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).bookTraining(body);
    }

    /**
     * The result is a boxed Integer that may be null, so check it before unboxing.
     */
    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(body);
    }

    /**
     * Returns one UserOrderBean inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<UserOrderBean>> getUserOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserOrder(body);
    }
}
