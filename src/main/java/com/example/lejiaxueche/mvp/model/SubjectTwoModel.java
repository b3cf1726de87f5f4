/*
 * Serves the subject two screen through five Retrofit calls on LejServices, each passing a
 * prebuilt RequestBody through and returning the service's Observable unchanged. The constructor
 * registers base URLs for the keys domain and api with RetrofitUrlManager before any call can be
 * made. onDestroy drops the injected references when the fragment scope ends. The model keeps no
 * state between calls, so the presenter decides their order and how their results combine.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

/**
 * The subject 2 tab: the student's coach, the coach's details, the training progress, and the
 * subject's tips and teaching videos (one community endpoint, told apart by postType).
 */
@FragmentScope
public class SubjectTwoModel extends BaseModel implements SubjectTwoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubjectTwoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is reached through getInstance(), so these keys hold for every
        // service in the process. Registering the same values again changes nothing, but a
        // different value here would also redirect requests made from other screens.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://api.app-host.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://school.app-host.example/");
    }

    @Override
    public Observable<BaseResponse<TeacherBean>> getTeacherInfoStu(RequestBody body) {
        // Nothing is sent until the Observable is subscribed, so the caller chooses the threads
        // and handles any error.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherInfoStu(body);
    }

    @Override
    public Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherDetailInfo(body);
    }

    @Override
    public Observable<BaseResponse<StuProgressBean>> getStuProcess(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getStuProcess(body);
    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeachVideo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
