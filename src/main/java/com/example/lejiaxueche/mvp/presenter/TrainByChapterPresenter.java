/*
 * Loads the question-bank chapters named in a caller-built RequestBody and passes the resulting
 * TopicChapterBean list to the view. The request runs on the io scheduler, its result comes back
 * on the Android main thread, and the subscription is registered with the presenter through
 * addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TrainByChapterContract;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The chapters of the question bank.
 */
@ActivityScope
public class TrainByChapterPresenter extends BasePresenter<TrainByChapterContract.Model, TrainByChapterContract.View> {
    @Inject
    public TrainByChapterPresenter(TrainByChapterContract.Model model, TrainByChapterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Nothing is deduplicated. Each call sends its own request and can call
     * onQueryExercisesByChapterIds again, and a failure reaches no view method from here.
     */
    public void queryExercisesByChapterIds(RequestBody body) {
        addDispose(mModel.queryExercisesByChapterIds(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicChapterBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicChapterBean> data) {
                        mRootView.onQueryExercisesByChapterIds(data);
                    }
                }));
    }
}
