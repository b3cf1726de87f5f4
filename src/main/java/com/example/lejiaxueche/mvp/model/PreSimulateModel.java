/*
 * Model for the pre-simulation contract, passing requests from its caller to the LejServices
 * Retrofit interface. Each of its six methods takes a caller-built RequestBody, fetches the
 * service from BaseModel's repository manager and returns the service's Observable as is. Results
 * come back in BaseResponse, typed as paper beans, a ProductBean list, or plain Object for the
 * purchase-status and pay-parameter calls. The constructor registers the two base URLs, and
 * onDestroy() releases the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PreSimulateContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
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
 * Model 层，用于实现 {@link PreSimulateContract}
 * ================================================
 */
@ActivityScope
public class PreSimulateModel extends BaseModel implements PreSimulateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PreSimulateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Uses the same names and base URLs as the other models. Because the RetrofitUrlManager
        // mapping is shared, a different value here would reroute the requests of every model.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> queryIsBuyMockExam(RequestBody requestBody) {
        // The result is typed as Object, so the caller decides how to read the response.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIsBuyMockExam(requestBody);
    }

    @Override
    public Observable<BaseResponse<SecretExamTopic100Bean>> getRealExam100(RequestBody requestBody) {
        // The data is a SecretExamTopic100Bean, while getExamTopic100 and queryPaperInfoByExamRule
        // return ExamTopic100Bean. The two kinds of paper cannot share one typed handler.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getRealExam100(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamTopic100Bean>> getExamTopic100(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamTopic100(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody requestBody) {
        // Returns untyped data; no bean binds the pay parameters, so the caller has to read their
        // fields from the raw result.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayProductInfoParams(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody requestBody) {
        // The data is a list of ProductBean. An empty or missing list is passed on as received,
        // with no check here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(requestBody);
    }

    @Override
    public Observable<BaseResponse<ExamTopic100Bean>> queryPaperInfoByExamRule(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryPaperInfoByExamRule(requestBody);
    }

    @Override
    public void onDestroy() {
        // The base class is released before the two injected fields are cleared to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
