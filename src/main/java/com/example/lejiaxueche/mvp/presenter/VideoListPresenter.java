/*
 * Loads the live classes with no parameters and passes the LiveBean list to the view. The request
 * runs on the io scheduler, its result is delivered on the Android main thread, and the
 * subscription is registered through addDispose. There is no loading indicator or stored state, so
 * repeated calls simply request again.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.VideoListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.LiveBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * The live classes.
 */
@ActivityScope
public class VideoListPresenter extends BasePresenter<VideoListContract.Model, VideoListContract.View> {
    @Inject
    public VideoListPresenter(VideoListContract.Model model, VideoListContract.View rootView) {
        super(model, rootView);
    }

    public void getLiveList() {
        addDispose(mModel.getLiveList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<LiveBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<LiveBean> data) {
                        mRootView.onGetLiveList(data);
                    }
                }));
    }
}
