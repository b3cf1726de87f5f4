/*
 * Loads the subject 2 tab's data: the student's coach and that coach's details, the training
 * progress, SecretBean lists and teaching videos, each through its own request built from a
 * caller-supplied RequestBody. Every method has the same shape. The model's observable is
 * subscribed on the io scheduler, its result is delivered on the Android main thread, and a
 * ResponseObserver built on the view hands a successful payload to one matching view callback. The
 * presenter keeps no state of its own, so the calls can be made in any order or side by side. Each
 * subscription is registered through addDispose, which ties it to the presenter's lifetime.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The subject 2 tab: the student's coach, the training progress, tips and teaching videos.
 */
@FragmentScope
public class SubjectTwoPresenter extends BasePresenter<SubjectTwoContract.Model, SubjectTwoContract.View> {
    @Inject
    public SubjectTwoPresenter(SubjectTwoContract.Model model, SubjectTwoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Each call starts a new request, and nothing is deduplicated. Calling twice before the first
     * reply returns can produce two onGetTeacherInfo callbacks.
     */
    public void getTeacherInfoStu(RequestBody body) {
        addDispose(mModel.getTeacherInfoStu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<TeacherBean>(mRootView) {
                    @Override
                    protected void onSuccess(TeacherBean data) {
                        mRootView.onGetTeacherInfo(data);
                    }
                }));
    }

    /**
     * onGetTeacherDetailInfo is reached only from onSuccess, so when the request fails this
     * presenter calls no view method of its own.
     */
    public void getTeacherDetailInfo(RequestBody body) {
        addDispose(mModel.getTeacherDetailInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<CoachDetailInfoBean>(mRootView) {
                    @Override
                    protected void onSuccess(CoachDetailInfoBean data) {
                        mRootView.onGetTeacherDetailInfo(data);
                    }
                }));
    }

    public void getStuProcess(RequestBody body) {
        addDispose(mModel.getStuProcess(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<StuProgressBean>(mRootView) {
                    @Override
                    protected void onSuccess(StuProgressBean data) {
                        mRootView.onGetStuProcess(data);
                    }
                }));
    }

    /**
     * The list is passed on as received, with no copying or filtering, so the view gets whatever
     * the model emitted, including an empty list.
     */
    public void getSecret(RequestBody body) {
        addDispose(mModel.getSecret(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SecretBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SecretBean> data) {
                        mRootView.onGetSecret(data);
                    }
                }));
    }

    public void getTeachVideo(RequestBody body) {
        addDispose(mModel.getTeachVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TeachVideoBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TeachVideoBean> data) {
                        mRootView.onGetTeachVideo(data);
                    }
                }));
    }
}
