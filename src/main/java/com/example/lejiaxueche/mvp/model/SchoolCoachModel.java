/*
 * Supplies a school's coach list for a fragment-scoped screen. Construction registers the two
 * base-URL keys with the shared RetrofitUrlManager. getCoachList forwards the caller's body and
 * returns the service Observable. onDestroy sets the injected Gson and Application to null.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolCoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SchoolCoachModel extends BaseModel implements SchoolCoachContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolCoachModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
    }

    @Override
    public Observable<BaseResponse<List<SchoolCoachBean>>> getCoachList(RequestBody params) {
        // The contract method getCoachList maps to the service's getSchoolCoachList. Because the
        // names differ, a search for one will not find the other. The body passes through
        // untouched and the list is returned as received.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolCoachList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
