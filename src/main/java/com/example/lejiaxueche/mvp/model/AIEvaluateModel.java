/*
 * Provides data access for the course-evaluation feature. insertTeacherCourseEvaluateInfo hands a
 * RequestBody built by the caller to the LejServices Retrofit interface and returns the resulting
 * Observable unchanged. The constructor first registers the 'domain' and 'api' base URLs with
 * RetrofitUrlManager. onDestroy drops the injected Gson and Application when the activity scope
 * ends.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AIEvaluateModel extends BaseModel implements AIEvaluateContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null during construction and
     * null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AIEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a process-wide singleton, so each new model rewrites these two
        // keys with the same values.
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
    public Observable<BaseResponse<Object>> insertTeacherCourseEvaluateInfo(RequestBody body) {
        // Nothing is sent until the returned Observable is subscribed. The reply payload is typed
        // only as Object.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertTeacherCourseEvaluateInfo(body);
    }
}
