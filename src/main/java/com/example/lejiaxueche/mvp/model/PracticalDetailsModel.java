/*
 * Backs the practical-item details screen with pass-through calls for items, replies, adding and
 * removing likes, and share points. Each matches the same-named method in PracticalCombatModel,
 * including the global base-URL registration in the constructor. PracticalDetailsModel_Factory
 * builds an instance with its repository manager first, then sets Gson and Application through
 * field injection.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PracticalDetailsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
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
public class PracticalDetailsModel extends BaseModel implements PracticalDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticalDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // This writes the same global domain entries as every sibling model, so changing a URL
        // here alone has no lasting effect once another model is constructed.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeItem(body);
    }

    @Override
    public Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody body) {
        // The caller pairs this with deleteLikeDataByType to toggle a like, using its own record
        // of the current state, because this class stores none.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertLikeDataByType(body);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteLikeDataByType(body);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody body) {
        // The Integer payload is returned as is, and any points arithmetic is left to the caller.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(body);
    }

    @Override
    public void onDestroy() {
        // This clears the fields that PracticalDetailsModel_MembersInjector set. A reused instance
        // would need to be injected again.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
