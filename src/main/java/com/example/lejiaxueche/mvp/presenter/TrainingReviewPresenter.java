/*
 * Drives the screen for one earlier training. It loads the training and its comments, runs a
 * content check on a text, posts a comment and toggles a like, each through its own request. All
 * requests run on the io scheduler, report on the Android main thread and are registered through
 * addDispose, and the presenter keeps no state between them. Ordering the check before posting is
 * left to the view. checkMsg only signals onCheckRight, and nothing here makes sendReply wait for
 * it.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * One earlier training: its content, the comments with likes, the content check and a new comment.
 */
@ActivityScope
public class TrainingReviewPresenter extends BasePresenter<TrainingReviewContract.Model, TrainingReviewContract.View> {
    @Inject
    public TrainingReviewPresenter(TrainingReviewContract.Model model, TrainingReviewContract.View rootView) {
        super(model, rootView);
    }

    public void getReviewContent(RequestBody body) {
        addDispose(mModel.getReviewContent(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<LongDistanceTrainingBean>(mRootView) {
                    @Override
                    protected void onSuccess(LongDistanceTrainingBean data) {
                        mRootView.onGetReviewContent(data);
                    }
                }));
    }

    public void getReviewReply(RequestBody body) {
        addDispose(mModel.getReviewReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CommentBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CommentBean> data) {
                        mRootView.onGetReviewReply(data);
                    }
                }));
    }

    /**
     * Only success reaches onCheckRight, so a text that fails the check produces no view call from
     * this presenter. The payload itself is ignored.
     */
    public void checkMsg(RequestBody body) {
        addDispose(mModel.checkMsg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The text passed the content check
                        mRootView.onCheckRight();
                    }
                }));
    }

    /**
     * The untyped payload passes through ReplyData.toInt before it reaches the view, so
     * onReplySuccess gets the converted value, not the raw response.
     */
    public void sendReply(RequestBody body) {
        addDispose(mModel.sendReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply carries the points the comment earns, if any
                        mRootView.onReplySuccess(ReplyData.toInt(data));
                    }
                }));
    }

    /**
     * A null payload becomes an empty string and anything else becomes its String.valueOf text.
     * For example, a reply of 42 reaches onChangeResult as "42", and no reply reaches it as "".
     */
    public void changeLikedNum(RequestBody body) {
        addDispose(mModel.changeLikeNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The id of the new like, or nothing when the like was taken back
                        mRootView.onChangeResult(data == null ? "" : String.valueOf(data));
                    }
                }));
    }
}
