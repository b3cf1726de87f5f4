/*
 * Handles profile editing: replacing user info, reading current sign-up info and uploading one
 * image whose response carries a list of strings. Each method passes its argument to LejServices
 * and returns the Observable unchanged. The constructor registers the shared domain keys and
 * onDestroy releases the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.EditBasicInfoContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class EditBasicInfoModel extends BaseModel implements EditBasicInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public EditBasicInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Same shared "domain" and "api" entries as the other models; putting them again changes
        // nothing since the values match.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> replaceUserInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).replaceUserInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).uploadOnlyImage(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
