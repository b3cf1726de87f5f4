/*
 * Backs a school's evaluation screen: it loads the evaluation list, the per-label counts and the
 * school detail, and adds or removes a like. Construction registers the two base-URL keys. All
 * five methods forward the caller's body to the same-named LejServices call and return its
 * Observable without change. No like state is kept here, so the caller must track whether it last
 * sent insert or delete and choose the next call itself.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolEvaluateContract;
import com.example.lejiaxueche.mvp.model.bean.signup.EvaluateTopCountBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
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
public class SchoolEvaluateModel extends BaseModel implements SchoolEvaluateContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.drivingschool.example/");//注意域名的匹配
        RetrofitUrlManager.getInstance().putDomain("api", "https://campus.drivingschool.example/");//注意替换路径
    }

    @Override
    public Observable<BaseResponse<List<SchoolEvaluateBean>>> querySchoolEvaluateList(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySchoolEvaluateList(params);
    }

    @Override
    public Observable<BaseResponse<List<EvaluateTopCountBean>>> queryCountOfSchoolLabel(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCountOfSchoolLabel(params);
    }

    @Override
    public Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody params) {
        // Insert and delete are separate endpoints, not one toggle. Calling insert twice sends two
        // requests, and the server decides how to treat the duplicate.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertLikeDataByType(params);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteLikeDataByType(params);
    }

    @Override
    public Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolDetail(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
