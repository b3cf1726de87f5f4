/*
 * Loads the coaches of one school: getCoachList sends the caller's request body through the model
 * on an IO thread and passes the list to onGetCoachList on the main thread. Failure codes and
 * failed requests show a message on the view, and then onGetCoachList is not called.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SchoolCoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The coaches of one school.
 */
@FragmentScope
public class SchoolCoachPresenter extends BasePresenter<SchoolCoachContract.Model, SchoolCoachContract.View> {
    @Inject
    public SchoolCoachPresenter(SchoolCoachContract.Model model, SchoolCoachContract.View rootView) {
        super(model, rootView);
    }

    public void getCoachList(RequestBody body) {
        // The switch to the main thread comes before subscribeWith, so onGetCoachList and any
        // failure message both reach the view on the UI thread.
        addDispose(mModel.getCoachList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SchoolCoachBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SchoolCoachBean> data) {
                        mRootView.onGetCoachList(data);
                    }
                }));
    }
}
