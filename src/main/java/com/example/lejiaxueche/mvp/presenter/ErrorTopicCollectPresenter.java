/*
 * Loads a learner's error questions and collected questions, and clears error records. Four query
 * methods take an int type that is never sent to the model. Instead the observer captures it and
 * hands it back with the data, so the view can match each reply to the request that asked for it.
 * Requests run on the IO scheduler and reply on the main thread. deleteAllErrRecond takes no type
 * and only signals success.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ErrorTopicCollectPresenter extends BasePresenter<ErrorTopicCollectContract.Model, ErrorTopicCollectContract.View> {
    @Inject
    public ErrorTopicCollectPresenter(ErrorTopicCollectContract.Model model, ErrorTopicCollectContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The type travels only inside the closure. For a call with type 2, the view receives
     * onQueryErrexerciseList2(data, 2) whatever the server sent.
     */
    public void queryErrexerciseList2(RequestBody requestBody, int type) {
        addDispose(mModel.queryErrexerciseList2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectTopicBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectTopicBean> data) {
                        mRootView.onQueryErrexerciseList2(data, type);
                    }
                }));
    }

    /**
     * This method and queryCollExerciseList2ByCondition end in the same view callback with the
     * same bean list. The type argument is therefore the view's only way to tell error questions
     * from collected ones.
     */
    public void queryErrQuestionByCondition(RequestBody requestBody, int type) {
        addDispose(mModel.queryErrQuestionByCondition(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicChapterErrorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicChapterErrorBean> data) {
                        mRootView.onQueryQuestionByCondition(data, type);
                    }
                }));
    }

    public void queryCollExerciseList2ByCondition(RequestBody requestBody, int type) {
        addDispose(mModel.queryCollExerciseList2ByCondition(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicChapterErrorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicChapterErrorBean> data) {
                        mRootView.onQueryQuestionByCondition(data, type);
                    }
                }));
    }

    /**
     * These lists reach onQueryCollectExercises, a different callback from the one
     * queryErrexerciseList2 uses, although both carry CollectTopicBean.
     */
    public void queryCollectExercises(RequestBody requestBody, int type) {
        addDispose(mModel.queryCollectExercises(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectTopicBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectTopicBean> data) {
                        mRootView.onQueryCollectExercises(data, type);
                    }
                }));
    }

    public void deleteAllErrRecond(RequestBody requestBody) {
        addDispose(mModel.deleteAllErrRecond(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply content is ignored; the view is only told that the delete
                        // succeeded.
                        mRootView.onDeleteAllErrorRecor();
                    }
                }));
    }
}
