/*
 * Backs the feedback screen with two network calls. uploadOnlyImage sends one multipart file part
 * and yields a list of strings, and collectFeedBack posts a request body and yields an untyped
 * result. Both only pass their argument to LejServices. The constructor's domain registration
 * happens before either can be subscribed, because construction comes first.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.FeedbackContract;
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
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    /**
     * 上传图片
     *
     * @param file
     * @return
     */
    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file) {
        // Only one MultipartBody.Part is sent per call, so several images need several calls; the
        // result stays wrapped in BaseResponse and is not unwrapped here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .uploadOnlyImage(file);
    }

    /**
     * 意见反馈接口
     *
     * @param body
     * @return
     */
    @Override
    public Observable<BaseResponse<Object>> collectFeedBack(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .collectFeedBack(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // After onDestroy both injected fields are null, so the model must not be reused once its
        // owner is torn down.
        this.mApplication = null;
    }
}
