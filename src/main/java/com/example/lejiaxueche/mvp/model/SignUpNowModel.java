/*
 * Serves as the data layer for the sign-up screen. Each contract method forwards its argument
 * unchanged to the matching LejServices Retrofit call and returns that Observable, so threading,
 * validation and error handling belong to whoever subscribes. Construction registers named base
 * URLs with the process-wide RetrofitUrlManager, and Dagger then fills the two injected fields.
 * onDestroy clears those fields when the screen's lifecycle ends. The sponsor and student lookups
 * take a parameter Map, while every other call takes a RequestBody the caller has already built.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SignUpNowContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignUpStudentBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SpecialCouponBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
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

/**
 * Activity scope means one instance is shared by everything injected from the same screen's
 * component.
 */
@ActivityScope
public class SignUpNowModel extends BaseModel implements SignUpNowContract.Model {
    /**
     * Dagger injects this field after the constructor returns, so it is still null while the
     * constructor body runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * BaseModel keeps the repository manager as mRepositoryManager, and every request method below
     * reads it.
     */
    @Inject
    public SignUpNowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so each construction rewrites the same global
        // name-to-URL mapping. Retrofit methods tagged with a matching domain name get their base
        // URL swapped when the request is made. The other models in this package register the same
        // URLs for these names, so the order in which they are built does not change the result.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.lessonhub.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.lessonhub.example/");
        // Adds a third name, test, served over plain HTTP unlike the two names above.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.113:8862/");
    }

    /**
     * The map goes through as is, and the LejServices declaration decides how its keys are
     * encoded. The Observable is cold, so nothing is sent until it is subscribed.
     */
    @Override
    public Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> sponsor) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getSponsor(sponsor);
    }

    /**
     * Same pass-through as getSponsor: the caller chooses the keys, and the response is decoded
     * into a single SignUpStudentBean rather than a list.
     */
    @Override
    public Observable<BaseResponse<SignUpStudentBean>> getStudentInfo(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class)
                .getStudentInfo(map);
    }

    /**
     * The caller builds and serialises the RequestBody, and this layer adds nothing to it.
     */
    @Override
    public Observable<BaseResponse<List<ClassTypeBean>>> getSignUpClassType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignUpClassType(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CollectionPointBean>>> getSignUpPlace(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignUpPlace(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> getCoupons(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoupons(requestBody);
    }

    @Override
    public Observable<BaseResponse<SpecialCouponBean>> getStuOnlinePromote(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getStuOnlinePromote(requestBody);
    }

    /**
     * SinglePracticalDetailsModel exposes the same service call, so both screens reach one
     * endpoint through LejServices.
     */
    @Override
    public Observable<BaseResponse<Integer>> addUserPointShare(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addUserPointShare(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<OnlineSignUpSchoolsBean>>> getOnlineSignUpSchools(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getOnlineSignUpSchools(requestBody);
    }

    /**
     * The payload is typed as Object, so Gson decodes the data field into generic maps, lists or
     * primitives, and the caller must inspect it at runtime.
     */
    @Override
    public Observable<BaseResponse<Object>> getArchiveContract(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getArchiveContract(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ClassTypeBean>>> getSignUpSpecialClassType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSignUpSpecialClassType(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<ProfessionBean>>> getProfessionBusiType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getProfessionBusiType(requestBody);
    }

    /**
     * Returns a single SponsorBean, whereas queryIntroduceByPhoneNo below returns a list of the
     * same type.
     */
    @Override
    public Observable<BaseResponse<SponsorBean>> queryIntroducerInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIntroducerInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<String>> saveIntroducerInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).saveIntroducerInfo(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SponsorBean>>> queryIntroduceByPhoneNo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIntroduceByPhoneNo(requestBody);
    }

    /**
     * Clearing the injected references stops the model holding the Application or Gson past the
     * screen's end. Any call that used these fields after this point would find them null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
