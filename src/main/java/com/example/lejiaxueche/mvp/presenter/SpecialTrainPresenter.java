/*
 * Fetches practice lists and question-id lists for the special practice screen. Each request shows
 * the loading dialog when subscribed and hides it when the chain ends or is disposed, so requests
 * issued together each show and hide the dialog on their own. The two id queries turn each reply
 * element into a string through ReplyData.toText before handing a list to the view. The subject
 * argument goes only to the view, not into the request, so the view can match a result to its
 * subject.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SpecialTrainContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Special practice: the practice points, the error-prone and disputed questions and the chapters.
 */
@ActivityScope
public class SpecialTrainPresenter extends BasePresenter<SpecialTrainContract.Model, SpecialTrainContract.View> {
    @Inject
    public SpecialTrainPresenter(SpecialTrainContract.Model model, SpecialTrainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * subject is not sent in the request; the lambda captures it and hands it back with the data.
     */
    public void getSpecialExercise(RequestBody body, int subject) {
        addDispose(mModel.getSpecialExercise(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<SpecialItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SpecialItemBean> data) {
                        mRootView.onGetSpecialExercise(data, subject);
                    }
                }));
    }

    /**
     * The common-exercise list also echoes subject back, with the same loading dialog handling as
     * getSpecialExercise.
     */
    public void getSpecialCommonExercise(RequestBody body, int subject) {
        addDispose(mModel.getSpecialCommonExercise(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<SpecialItemBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SpecialItemBean> data) {
                        mRootView.onGetSpecialCommonExercise(data, subject);
                    }
                }));
    }

    /**
     * Looks up question ids matching the condition in the body.
     */
    public void queryExamInfoByCondition(RequestBody body) {
        addDispose(mModel.queryExamInfoByCondition(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The data is the list of the matching question ids
                        List<String> ids = new ArrayList<>();
                        // A reply that is not a list, null included, gives an empty list rather
                        // than an error.
                        if (data instanceof List) {
                            for (Object id : (List<?>) data) {
                                // Elements are converted in order, one string per element, so
                                // three ids in give three strings out, duplicates kept.
                                ids.add(ReplyData.toText(id));
                            }
                        }
                        mRootView.onQueryExamInfoByCondition(ids);
                    }
                }));
    }

    /**
     * Fetches a fixed set of question ids as a typed list.
     */
    public void getSpecialCertainExercises(RequestBody body) {
        addDispose(mModel.getSpecialCertainExercises(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<Object>>(mRootView) {
                    @Override
                    protected void onSuccess(List<Object> data) {
                        List<String> ids = new ArrayList<>();
                        // A null list yields an empty one, so the view always receives a list.
                        if (data != null) {
                            for (Object id : data) {
                                ids.add(ReplyData.toText(id));
                            }
                        }
                        mRootView.onGetSpecialCertainExercises(ids);
                    }
                }));
    }

    /**
     * The chapter list goes to the view unchanged, behind the same loading dialog.
     */
    public void queryExercisesByChapterIds(RequestBody body) {
        addDispose(mModel.queryExercisesByChapterIds(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<TopicChapterBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicChapterBean> data) {
                        mRootView.onQueryExercisesByChapterIds(data);
                    }
                }));
    }
}
