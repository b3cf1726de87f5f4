/*
 * Data layer for booking lessons with a coach. Each method forwards a RequestBody built by the
 * caller to the LejServices endpoint of the same name and returns that Observable unchanged.
 * Together they cover coach details, schedules, courses, sign-up info, form ids and the booking
 * itself. The model keeps no state between calls, so their order is up to the caller. The
 * constructor registers the 'domain' and 'api' base URLs with RetrofitUrlManager, and onDestroy
 * clears the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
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
public class AppointCoachModel extends BaseModel implements AppointCoachContract.Model {
    /**
     * Set by field injection after construction, so it must not be read inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppointCoachModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registration goes into a process-wide singleton, and every construction rewrites these
        // same keys.
        RetrofitUrlManager.getInstance().putDomain("domain","https://api.driving-portal.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://school.driving-portal.example/");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a list of CourseBean inside BaseResponse. The caller alone decides the body fields;
     * this method adds nothing to them.
     */
    @Override
    public Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoursesBySchedule(body);
    }

    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(body);
    }

    /**
     * The reply is typed as Object, so any data it carries is left for the caller to cast or
     * ignore.
     */
    @Override
    public Observable<BaseResponse<Object>> saveUserFormId(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).saveUserFormId(body);
    }

    /**
     * Yields a single CoachDetailInfoBean rather than a list, wrapped in BaseResponse.
     */
    @Override
    public Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTeacherDetailInfo(body);
    }

    @Override
    public Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCourseScheduleInfo(body);
    }

    @Override
    public Observable<BaseResponse<Object>> appointCourse(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).appointCourse(body);
    }
}
