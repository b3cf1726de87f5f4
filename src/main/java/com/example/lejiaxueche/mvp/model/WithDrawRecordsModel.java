/*
 * Supplies the data for a withdrawal-records screen. Each of its two request methods looks up the
 * LejServices Retrofit interface through the repository manager and returns that interface's
 * Observable unchanged, so the caller subscribes and handles threading and errors. The constructor
 * registers two named base domains with RetrofitUrlManager before any request can be made.
 * onDestroy drops the injected Gson and Application references when the owning screen ends.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MyIncomeBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.WithDrawRecordsContract;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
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
public class WithDrawRecordsModel extends BaseModel implements WithDrawRecordsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WithDrawRecordsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registering the names "domain" and "api" lets service methods tagged with either name be
        // sent to that base URL. Both names live on the shared RetrofitUrlManager instance, so
        // each construction sets them again for the whole app.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.driving-school.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.driving-school.example/");

    }

    @Override
    public Observable<BaseResponse<List<MyIncomeBean>>> getIncomeData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getIncomeData(body);
    }

    @Override
    public Observable<BaseResponse<List<WithDrawRecordBean>>> getWithDrawData(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getWithDrawData(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
