/*
 * Data layer for the list of booked schedules. Each method forwards a RequestBody built by the
 * caller to LejServices and returns the Observable unchanged: one loads the list, one cancels a
 * booking, one saves a form id. No state links the calls, so the caller must reload the list
 * itself after a cancel. The constructor registers the 'domain' and 'api' base URLs with
 * RetrofitUrlManager, and onDestroy clears the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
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
public class AppointScheduleListModel extends BaseModel implements AppointScheduleListContract.Model {
    /**
     * Injected into the field after the constructor runs, and reset to null in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppointScheduleListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writes to the shared RetrofitUrlManager instance, so each new model overwrites these two
        // keys with identical values.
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
     * The reply is untyped Object, and the request fires only when subscribed.
     */
    @Override
    public Observable<BaseResponse<Object>> saveUserFormId(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).saveUserFormId(body);
    }
    /**
     * Each subscription sends its own cancel request. The returned Observable holds no cached
     * result.
     */
    @Override
    public Observable<BaseResponse<Object>> cancelAI(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).cancelAI(body);
    }

    /**
     * Returns AppointScheduleBean entries inside BaseResponse. An empty list and a failed request
     * reach the caller by different paths: onNext for the first, onError for the second.
     */
    @Override
    public Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAppointScheduleList(body);
    }
}
