/*
 * Serves the practical-training screen: progress and sign-up status, training content, past
 * reviews, practice items and their replies, like and click counters, share points and a practical
 * list. Most calls take a caller-built RequestBody. getTrainingSignUp and getPreviousReview take a
 * Map<String, Object> instead, which is handed to LejServices as is. Every method returns the
 * service Observable untouched, and no state is kept between calls. A like toggle, a click count
 * or a share therefore depends only on the request the caller builds.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PracticalCombatContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class PracticalCombatModel extends BaseModel implements PracticalCombatContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PracticalCombatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The base URLs are written into the global RetrofitUrlManager on every construction. They
        // are the same values that the sibling models register.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.service-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.service-host.example/");
    }

    @Override
    public Observable<BaseResponse<Object>> getProgress(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProgress(requestBody);
    }

    @Override
    public Observable<BaseResponse<TrainingSignUpBean>> getTrainingSignUp(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingSignUp(map);
    }

    @Override
    public Observable<BaseResponse<LongDistanceTrainingBean>> getTrainingContent(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingContent(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPreviousReview(map);
    }

    @Override
    public Observable<BaseResponse<List<PracticeItemBean>>> getPracticeItem(RequestBody requestBody) {
        // This is the same service call that PracticalDetailsModel makes, so a change to its
        // request shape affects both screens.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeItem(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SchoolEvaluateBean>>> getPracticeReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPracticeReply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> insertLikeDataByType(RequestBody requestBody) {
        // This call pairs with deleteLikeDataByType as a like toggle. The model keeps no like
        // state, so the caller chooses which of the two to send.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertLikeDataByType(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteLikeDataByType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).deleteLikeDataByType(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addClickNumber(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addClickNumber(requestBody);
    }

    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<PracticeItemBean>>> queryPracticalList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryPracticalList(requestBody);
    }

    @Override
    public void onDestroy() {
        // The injected fields are cleared after the base teardown, and no call should follow.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
