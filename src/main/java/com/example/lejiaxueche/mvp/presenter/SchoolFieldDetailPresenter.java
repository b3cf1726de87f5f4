/*
 * Drives the detail screen of one training ground with four requests: the list of grounds, the
 * students' visit information, the recording of a visit and the booking of one. Each request runs
 * on an IO thread and its result reaches the view on the main thread; a failure code or a failed
 * request shows a message. Recording a visit calls nothing on success, and a booking only shows a
 * fixed message, so neither changes the data the view holds.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SchoolFieldDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.StuVisitSiteBean;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One training ground: its place on the map, the students who visited it, the visit record and
 * the booking of a visit.
 */
@ActivityScope
public class SchoolFieldDetailPresenter extends BasePresenter<SchoolFieldDetailContract.Model, SchoolFieldDetailContract.View> {
    @Inject
    public SchoolFieldDetailPresenter(SchoolFieldDetailContract.Model model, SchoolFieldDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getSchoolBaseList(RequestBody body) {
        // The same request the grounds fragment makes, delivered here to this screen's
        // onGetSchoolBaseList.
        addDispose(mModel.getSchoolBaseList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TrainFieldBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TrainFieldBean> data) {
                        mRootView.onGetSchoolBaseList(data);
                    }
                }));
    }

    public void getStudentJoinVisitSiteInfo(RequestBody body) {
        // The reply is one object, not a list, and goes to onStuVisitSiteList unchanged.
        addDispose(mModel.getStudentJoinVisitSiteInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StuVisitSiteBean>(mRootView) {
                    @Override
                    protected void onSuccess(StuVisitSiteBean data) {
                        mRootView.onStuVisitSiteList(data);
                    }
                }));
    }

    public void addStudentJoinVisitSiteInfo(RequestBody body) {
        addDispose(mModel.addStudentJoinVisitSiteInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The visit is recorded; nothing on the screen changes
                    }
                }));
    }

    public void appointVisitSite(RequestBody body) {
        // No loading view is shown while the booking runs; the user sees only the success message
        // or the failure message.
        addDispose(mModel.appointVisitSite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.showMessage("预约成功");
                    }
                }));
    }
}
