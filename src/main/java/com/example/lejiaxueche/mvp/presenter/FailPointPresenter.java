/*
 * Fetches the list of failed test points for a subject screen. The request body goes through the
 * model on the IO scheduler, and the list of FailPointBean reaches onGetFailPointList on the main
 * thread unchanged. Failures are left to ResponseObserver's default handling, and no loading
 * indicator is shown.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Commonly failed test points of one subject.
 */
@ActivityScope
public class FailPointPresenter extends BasePresenter<FailPointContract.Model, FailPointContract.View> {
    @Inject
    public FailPointPresenter(FailPointContract.Model model, FailPointContract.View rootView) {
        super(model, rootView);
    }

    public void getFailPointList(RequestBody body) {
        addDispose(mModel.getFailPointList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<FailPointBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<FailPointBean> data) {
                        mRootView.onGetFailPointList(data);
                    }
                }));
    }
}
