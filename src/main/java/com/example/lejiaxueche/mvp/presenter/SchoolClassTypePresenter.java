/*
 * Loads a school's class types for a fragment. getClassTypeList hands the caller's request body to
 * the model, runs the request on an IO thread and passes the list to onGetClassType on the main
 * thread. A reply whose code means failure shows the server's message instead, and a request that
 * fails on the way shows the fixed network message.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SchoolClassTypeContract;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The classes of one school, grouped by licence type in the screen.
 */
@FragmentScope
public class SchoolClassTypePresenter extends BasePresenter<SchoolClassTypeContract.Model, SchoolClassTypeContract.View> {
    @Inject
    public SchoolClassTypePresenter(SchoolClassTypeContract.Model model, SchoolClassTypeContract.View rootView) {
        super(model, rootView);
    }

    public void getClassTypeList(RequestBody body) {
        // The subscription is added to the presenter's disposables, so the request can be disposed
        // together with the presenter rather than outliving the fragment.
        addDispose(mModel.getClassTypeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ClassTypeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ClassTypeBean> data) {
                        mRootView.onGetClassType(data);
                    }
                }));
    }
}
