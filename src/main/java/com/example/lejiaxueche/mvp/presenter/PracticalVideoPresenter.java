/*
 * Requests the teaching videos for a practice item and hands the list to the view. The request
 * runs on the IO scheduler, its result arrives on the main thread, and addDispose ties the
 * subscription to the presenter's lifetime.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.PracticalVideoContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Practice video list screen.
 */
@ActivityScope
public class PracticalVideoPresenter extends BasePresenter<PracticalVideoContract.Model, PracticalVideoContract.View> {
    @Inject
    public PracticalVideoPresenter(PracticalVideoContract.Model model, PracticalVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No loading indicator is shown here, and only a successful list reaches onGetTeachVideo.
     */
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
