/*
 * Serves the page of earlier long-distance trainings with three independent requests. The
 * PreviousReviewBean list and the AdvertisementBean banner list are requested with caller-built
 * maps, and the view counter with a RequestBody. Each request runs on the io scheduler, reports on
 * the Android main thread and is registered through addDispose. The two list results go straight
 * to their view callbacks, while the counter's reply is dropped.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The earlier long-distance trainings, the page's banner and the view counter.
 */
@ActivityScope
public class TrainingPreviousMorePresenter extends BasePresenter<TrainingPreviousMoreContract.Model, TrainingPreviousMoreContract.View> {
    @Inject
    public TrainingPreviousMorePresenter(TrainingPreviousMoreContract.Model model, TrainingPreviousMoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The map is handed to the model unchanged, so whatever keys and values the caller puts in it
     * are all the request carries.
     */
    public void getPreviousReview(Map<String, Object> map) {
        addDispose(mModel.getPreviousReview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PreviousReviewBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PreviousReviewBean> data) {
                        mRootView.onGetPreviousReview(data);
                    }
                }));
    }

    public void getAdvertisement(Map<String, Object> map) {
        addDispose(mModel.getAdvertisement(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<AdvertisementBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<AdvertisementBean> data) {
                        mRootView.onGetAdvertisement(data);
                    }
                }));
    }

    /**
     * Fire-and-forget: the payload is typed Object and ignored. No view method is called here on
     * either success or failure, so the screen never learns the new count.
     */
    public void addClickNumber(RequestBody body) {
        addDispose(mModel.addClickNumber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The view is counted; nothing on the screen changes
                    }
                }));
    }
}
