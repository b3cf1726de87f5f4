/*
 * Loads a driving school's detail and its pictures for one fragment. The constructor sets up the
 * shared domain mapping, and each query forwards the caller's request body to LejServices
 * unchanged. The two calls are independent Observables, so the caller decides their order or
 * whether to combine them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SchoolIntroModel extends BaseModel implements SchoolIntroContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SchoolIntroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Re-registering keys that another model may already have set just puts the same base URL
        // back under that name.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(
            RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolDetail(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getSchoolPicture(
            RequestBody body) {
        // The payload is typed as Object, so Gson supplies generic maps or lists and the caller
        // must read the picture data from those.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSchoolPicture(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup, so code that reaches this model
        // after destruction must not rely on mGson or mApplication.
        this.mGson = null;
        this.mApplication = null;
    }
}
