/*
 * Fetches one fail point's content: getFailPoint takes the LejServices proxy from the repository
 * manager and returns its Observable of a FailPointContentBean list unchanged. Construction also
 * remaps the shared domain names.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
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
 * Model for the details of one fail point; it forwards the request body to LejServices.
 */
@ActivityScope
public class FailPointContentModel extends BaseModel implements FailPointContentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FailPointContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These puts overwrite the global RetrofitUrlManager entries for "domain" and "api" with
        // the same hosts ExerciseModel, MyCommentModel and NewbieGuideModel use, replacing any
        // mapping SpecialTrainModel or SubjectOneModel set earlier.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public Observable<BaseResponse<List<FailPointContentBean>>> getFailPoint(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getFailPoint(body);
    }

    @Override
    public void onDestroy() {
        // Clears both injected references once the base teardown has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
