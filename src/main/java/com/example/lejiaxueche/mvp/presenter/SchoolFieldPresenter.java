/*
 * Loads the training grounds of one school for a fragment: getSchoolBaseList runs the request on
 * an IO thread and passes the list to onGetSchoolBaseList on the main thread. On a failure code
 * the server's message is shown, and a request that fails on the way shows the fixed network
 * message.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SchoolFieldContract;
import com.example.lejiaxueche.mvp.model.bean.signup.TrainFieldBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The training grounds of one school.
 */
@FragmentScope
public class SchoolFieldPresenter extends BasePresenter<SchoolFieldContract.Model, SchoolFieldContract.View> {
    @Inject
    public SchoolFieldPresenter(SchoolFieldContract.Model model, SchoolFieldContract.View rootView) {
        super(model, rootView);
    }

    public void getSchoolBaseList(RequestBody body) {
        // The body goes to the model unchanged, so the caller decides which school is asked for.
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
}
