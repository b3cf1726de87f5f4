/*
 * Data layer for the practice-item detail screen. Every method forwards a caller-built RequestBody
 * to the matching LejServices call and returns the unsubscribed Observable. The calls cover the
 * item list, the replies on it, a like and an unlike, and a share-points update. Construction
 * registers the named base URLs with the global RetrofitUrlManager, Dagger then fills Gson and
 * Application through SinglePracticalDetailsModel_MembersInjector, and onDestroy clears them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SinglePracticalDetailsContract;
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
public class SinglePracticalDetailsModel extends BaseModel implements SinglePracticalDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    @Inject
    public SinglePracticalDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Writes the same two domain mappings as the other models, so rebuilding this model leaves
        // the global table unchanged.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.lessonhub.example/");
    }

    /**
     * SinglePracticalPaySureModel makes the same service call, so both screens decode one response
     * shape into PracticeItemBean.
     */
    @Override
    public Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeItem(requestBody);
    }

    /**
     * Replies are decoded as SchoolEvaluateBean objects, so this screen reuses the sign-up
     * package's evaluation type.
     */
    @Override
    public Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeReply(requestBody);
    }

    /**
     * Like and unlike travel as two separate endpoints with Object payloads. The caller picks
     * which one to call and encodes the target type in the body.
     */
    @Override
    public Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertLikeDataByType(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteLikeDataByType(requestBody);
    }

    /**
     * Returns an Integer payload from the same endpoint that SignUpNowModel uses.
     */
    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(requestBody);
    }

    /**
     * The base teardown runs first, and then the injected references are dropped so the
     * Application is not held after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
