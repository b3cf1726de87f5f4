/*
 * Sends a learner's exercise progress to the server and reads back collected topics. Only two of
 * the six calls report to the view: queryCollectExercises passes the collected list and
 * addErrorRecords gives a bare signal. The other four have empty success bodies, so their replies
 * are dropped and only ResponseObserver's default handling reacts to their failures. Every request
 * runs on the IO scheduler, delivers on the main thread and is registered through addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Exercise screen: collected topics, the exam record, the memory of the last position, error
 * records and mock exam records.
 */
@ActivityScope
public class ExercisePresenter extends BasePresenter<ExerciseContract.Model, ExerciseContract.View> {
    @Inject
    public ExercisePresenter(ExerciseContract.Model model, ExerciseContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The collected topics reach the view through getCollectTopicList, a callback named like a
     * getter but fed by this request.
     */
    public void queryCollectExercises(RequestBody body) {
        addDispose(mModel.queryCollectExercises(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectTopicBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectTopicBean> data) {
                        mRootView.getCollectTopicList(data);
                    }
                }));
    }

    /**
     * The view gets no confirmation, and nothing here changes the screen if the request fails.
     */
    public void collectTopic(RequestBody body) {
        addDispose(mModel.collectTopic(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The star was switched on the screen before the request went out.
                    }
                }));
    }

    /**
     * Success is silent; the view is not called.
     */
    public void updateStuExamRecord(RequestBody body) {
        addDispose(mModel.updateStuExamRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only the record of the last question done is kept; nothing shows.
                    }
                }));
    }

    /**
     * Like updateStuExamRecord, this request reports nothing to the view on success.
     */
    public void addMemory(RequestBody body) {
        addDispose(mModel.addMemory(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The position to go on from next time is kept; nothing shows.
                    }
                }));
    }

    /**
     * This is the only write in the class whose success the view hears about, and it carries no
     * data.
     */
    public void addErrorRecords(RequestBody body) {
        addDispose(mModel.addErrorRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onAddErrorRecords();
                    }
                }));
    }

    public void addSimulationRecond(RequestBody body) {
        addDispose(mModel.addSimulationRecond(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The mock exam record is kept; the score screen follows onAddErrorRecords.
                    }
                }));
    }
}
