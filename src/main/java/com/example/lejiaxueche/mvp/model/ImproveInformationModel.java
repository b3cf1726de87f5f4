/*
 * Posts the user's completed profile with improveInformation and uploads a single image part with
 * uploadOnlyImage, both by passing the argument to LejServices. Unlike the sibling models, its
 * constructor registers no base-URL keys. Any named domain these calls use must therefore already
 * be registered on the shared RetrofitUrlManager.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ImproveInformationContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ImproveInformationModel extends BaseModel implements ImproveInformationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImproveInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 完善用户信息
     *
     * @return
     */
    @Override
    public Observable<BaseResponse<Object>> improveInformation(RequestBody body) {
        // The server's answer is typed as Object, so no typed payload comes back to the caller.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .improveInformation(body);
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .uploadOnlyImage(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
