/*
 * Supplies the contract screen's data layer: each method hands its request body, or its form
 * fields plus one file part, to the matching LejServices call and returns that Observable
 * unchanged. The constructor registers two base-URL keys with the shared RetrofitUrlManager before
 * any call is made, and onDestroy clears the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ContractModel extends BaseModel implements ContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers base URLs under the keys "domain" and "api" in the process-wide
        // RetrofitUrlManager singleton; the other models write the same two entries, so
        // construction order does not change the result.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> getArchiveContract(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getArchiveContract(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> pictureUploadContract(Map<String, RequestBody> params, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).pictureUploadContract(params, file);
    }

    @Override
    public Observable<BaseResponse<Object>> upLoadContract(Map<String, RequestBody> params, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).upLoadContract(params, file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
