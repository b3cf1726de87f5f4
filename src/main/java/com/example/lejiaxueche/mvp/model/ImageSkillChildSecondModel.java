/*
 * Offers one call, queryIconExrInfo, which passes the caller's RequestBody to LejServices and
 * returns the list of IconListExtraBean wrapped in BaseResponse. The constructor registers the
 * shared base-URL keys, and onDestroy clears the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ImageSkillChildSecondContract;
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
public class ImageSkillChildSecondModel extends BaseModel implements ImageSkillChildSecondContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ImageSkillChildSecondModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.drive-app.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://academy.drive-app.example/");
    }

    @Override
    public Observable<BaseResponse<List<IconListExtraBean>>> queryIconExrInfo(RequestBody body) {
        // The LejServices reference is asked of the repository manager on each call rather than
        // held in a field, so the model keeps no per-request state.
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
