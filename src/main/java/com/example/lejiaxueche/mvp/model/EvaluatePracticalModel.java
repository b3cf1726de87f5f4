/*
 * Forwards one evaluation request: evaluateTeacher takes the LejServices proxy from the repository
 * manager and returns that service's Observable for the caller's body, with no mapping or
 * scheduling added; the injected Gson and Application are only held and cleared.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.EvaluatePracticalContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EvaluatePracticalModel extends BaseModel implements EvaluatePracticalContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EvaluatePracticalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body is passed on untouched, so building its fields is the caller's job; the reply
     * payload is typed only as Object.
     */
    @Override
    public Observable<BaseResponse<Object>> evaluateTeacher(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).evaluateTeacher(requestBody);
    }
}
