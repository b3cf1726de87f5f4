/*
 * Handles a training-field detail screen. It reads a student's site-visit information and the
 * school's field list, and records a visit sign-up or an appointment. The constructor registers
 * the two base-URL keys, and each method forwards its body to the same-named LejServices call and
 * returns the Observable unchanged. The model keeps no state between calls, so any order between
 * them is up to the caller. onDestroy clears the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolFieldDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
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
public class SchoolFieldDetailModel extends BaseModel implements SchoolFieldDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolFieldDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<StuVisitSiteBean>> getStudentJoinVisitSiteInfo(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getStudentJoinVisitSiteInfo(params);
    }

    @Override
    public Observable<BaseResponse<Object>> addStudentJoinVisitSiteInfo(RequestBody params) {
        // addStudentJoinVisitSiteInfo and appointVisitSite are separate endpoints that both return
        // an untyped Object payload. The caller's body decides what each one records.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addStudentJoinVisitSiteInfo(params);
    }

    @Override
    public Observable<BaseResponse<List<TrainFieldBean>>> getSchoolBaseList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolBaseList(params);
    }

    @Override
    public Observable<BaseResponse<Object>> appointVisitSite(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).appointVisitSite(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
