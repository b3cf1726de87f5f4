/*
 * Serves the answer-skill screen. queryFreeSkillByTitle passes a RequestBody built by the caller
 * to LejServices and returns an Observable of AnswerSkillBean lists wrapped in BaseResponse.
 * Construction registers the 'domain' and 'api' base URLs with RetrofitUrlManager before any
 * request is made. onDestroy releases the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AnswerSkillContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AnswerSkillBean;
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
public class AnswerSkillModel extends BaseModel implements AnswerSkillContract.Model {
    /**
     * Filled by field injection only after the constructor has run, and cleared to null by
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AnswerSkillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The two putDomain calls write to a shared singleton, so creating this model again
        // overwrites the same two keys.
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
    public Observable<BaseResponse<List<AnswerSkillBean>>> queryFreeSkillByTitle(RequestBody body) {
        // Each call asks the repository manager for the LejServices proxy. The request runs only
        // on subscription, and the list arrives inside BaseResponse for the caller to unwrap.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryFreeSkillByTitle(body);
    }
}
