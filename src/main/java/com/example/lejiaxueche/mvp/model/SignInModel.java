/*
 * Handles check-ins for an activity-scoped screen. getSignIn loads the check-in data into a
 * SignInBean, and getSignInToday returns an untyped reply for today's check-in. Both pass the
 * caller's request body straight to LejServices after the constructor has registered the named
 * domains.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SignInContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class SignInModel extends BaseModel implements SignInContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignInModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // The mapping is global; all models register the same keys, so whichever runs last sets
        // the stored URL for each key.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<SignInBean>> getSignIn(
            RequestBody body) {
        // The request is made only when the presenter subscribes; errors come through the
        // Observable's error path.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignIn(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getSignInToday(
            RequestBody body) {
        // The reply data is Object, so the caller inspects the generic Gson result for today's
        // status.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignInToday(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields after the base class cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }
}
