/*
 * Handles gifts sent to a coach for one activity. It lists the available gifts, asks for the gift
 * amount, and submits the gift payment. Each method is a one-line pass-through to LejServices with
 * the caller's request body. Payment comes last in the normal flow, but the code enforces no order
 * between the calls.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SendHeartContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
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
public class SendHeartModel extends BaseModel implements SendHeartContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SendHeartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Registering here ensures the named domains are present before any of the three gift
        // requests is built.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.drivingschool.example/");//根据不同域传入不同的URL，达到在同一个接口里面动态切换域名的目的，也可以在 BaseUrl 里面填入全部变量的 URL，但是这样就不能动态切换 URL
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.drivingschool.example/");

    }

    @Override
    public Observable<BaseResponse<List<CoachGiftBean>>> listTeacherGift(
            RequestBody body) {
        // Returns the gifts as a list of CoachGiftBean.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listTeacherGift(body);
    }
    @Override
    public Observable<BaseResponse<List<CoachGiftBean>>> countTeacherGiftAmount(
            RequestBody body) {
        // Its reply is parsed into the same list-of-CoachGiftBean shape as listTeacherGift.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).countTeacherGiftAmount(body);
    }
    @Override
    public Observable<BaseResponse<Object>> payTeacherGiftFee(
            RequestBody body) {
        // The payment reply is typed as Object, so the caller checks success through the
        // BaseResponse wrapper and its generic data.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payTeacherGiftFee(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
