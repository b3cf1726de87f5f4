/*
 * Fetches two lists for its screen by posting the caller's RequestBody through LejServices.
 * queryIconListInfo yields IconListBean items and queryIconExrInfo yields IconListExtraBean items.
 * The two calls are independent: the model neither orders nor combines them, so a presenter that
 * needs both must subscribe to each.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildFirstContract;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListBean;
import com.example.lejiaxueche.mvp.model.bean.exam.IconListExtraBean;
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
public class ImageSkillChildFirstModel extends BaseModel implements ImageSkillChildFirstContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImageSkillChildFirstModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public Observable<BaseResponse<List<IconListBean>>> queryIconListInfo(RequestBody body) {
        // Nothing is sent here; Retrofit's RxJava adapter issues the request only when the
        // returned Observable is subscribed, and each new subscription sends it again.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .queryIconListInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<IconListExtraBean>>> queryIconExrInfo(RequestBody body) {
        // Uses the same service method as ImageSkillChildSecondModel.queryIconExrInfo, so both
        // screens receive the same IconListExtraBean shape for the same body.
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .queryIconExrInfo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
