/*
 * Holds a single request for a course list. It subscribes on IO, delivers on the main thread and
 * is registered with addDispose, so it is dropped with the presenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.mvp.contract.ClassHoursVideoContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ClassHoursVideoPresenter extends BasePresenter<ClassHoursVideoContract.Model, ClassHoursVideoContract.View> {
    @Inject
    public ClassHoursVideoPresenter(ClassHoursVideoContract.Model model, ClassHoursVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * There is no loading indicator and no failure override. Errors reach only ResponseObserver's
     * default handling, and the list reaches onGetCourseList unchanged.
     */
    public void getCourseList(RequestBody requestBody) {
        addDispose(mModel.getCourseList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ClassHoursBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ClassHoursBean> data) {
                        mRootView.onGetCourseList(data);
                    }
                }));
    }
}
