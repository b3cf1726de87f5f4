/*
 * Forwards a request body to LejServices.getMyTeacherEvaluate and returns the resulting Observable
 * of MySchoolEvaluateBean items unchanged. The constructor maps two named base addresses in the
 * shared RetrofitUrlManager before any call can be made.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MyCoachCommentContract;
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
public class MyCoachCommentModel extends BaseModel implements MyCoachCommentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCoachCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //多镶嵌
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        // These are the same names and addresses as in the other models, so whichever model is
        // built last leaves the mapping unchanged.
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMyTeacherEvaluate(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getMyTeacherEvaluate(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references lets them be collected once the fragment is gone; the
        // fields are unusable afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
