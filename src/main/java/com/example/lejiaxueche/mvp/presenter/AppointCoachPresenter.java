/*
 * Drives a coach booking screen: it loads a coach's details, the coach's schedule and the courses
 * in a schedule, and then books a course. Each method sends its request body to the model on an IO
 * thread and passes the result to a matching view callback on the main thread. The three lookups
 * run without a loading indicator. Only the booking shows one, with a custom message, and hides it
 * when the call ends.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointCoachPresenter extends BasePresenter<AppointCoachContract.Model, AppointCoachContract.View> {
    @Inject
    public AppointCoachPresenter(AppointCoachContract.Model model, AppointCoachContract.View rootView) {
        super(model, rootView);
    }

    /**
     * addDispose registers each subscription with the base presenter, so it can be disposed along
     * with the presenter's other subscriptions, and a late response is then not delivered.
     */
    public void getTeacherDetailInfo(RequestBody requestBody) {
        addDispose(mModel.getTeacherDetailInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<CoachDetailInfoBean>(mRootView) {
                    @Override
                    protected void onSuccess(CoachDetailInfoBean data) {
                        mRootView.onGetCoachDetailInfo(data);
                    }
                }));
    }

    public void getCourseScheduleInfo(RequestBody requestBody) {
        addDispose(mModel.getCourseScheduleInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CoachScheduleBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CoachScheduleBean> data) {
                        mRootView.onGetCourseScheduleInfo(data);
                    }
                }));
    }

    /**
     * The request body alone decides which schedule's courses come back; the presenter keeps no
     * state between this call and getCourseScheduleInfo.
     */
    public void getCoursesBySchedule(RequestBody requestBody) {
        addDispose(mModel.getCoursesBySchedule(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CourseBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CourseBean> data) {
                        mRootView.onGetCoursesBySchedule(data);
                    }
                }));
    }

    /**
     * showLoadingWithDefineMsg runs on the calling thread when the request is subscribed.
     * doFinally then calls hideLoading after success, error or disposal, so the message does not
     * stay up after a failed booking.
     */
    public void appointCourse(RequestBody requestBody) {
        addDispose(mModel.appointCourse(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoadingWithDefineMsg("预约中..."))
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onAppointSuccess();
                    }
                }));
    }
}
