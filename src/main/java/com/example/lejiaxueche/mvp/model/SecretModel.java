/*
 * Fetches a list of SecretBean items for an activity-scoped screen. The constructor registers the
 * shared named domains, and getSecret forwards the caller's request body to LejServices. Dagger
 * keeps one instance of this model per activity component.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SecretContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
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
public class SecretModel extends BaseModel implements SecretContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SecretModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // The second registration below is independent of this one; each key maps to its own base
        // URL in the shared manager.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(
            RequestBody body) {
        // The caller builds the request body; this method adds no fields and performs no
        // validation.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this runs, both injected fields are null until a new instance is created through
        // injection.
        this.mGson = null;
        this.mApplication = null;
    }
}
