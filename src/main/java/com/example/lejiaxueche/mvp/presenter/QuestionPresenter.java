/*
 * Handles the comments on an exercise question: it toggles a like, loads the replies to a comment
 * and posts a reply. It is scoped to a fragment component. Every request runs on the IO scheduler,
 * reports on the main thread and is registered with addDispose. The like and reply results come as
 * untyped data that ReplyData reads.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.QuestionContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Question page of an exercise: its comments, their likes and replies.
 */
@FragmentScope
public class QuestionPresenter extends BasePresenter<QuestionContract.Model, QuestionContract.View> {
    @Inject
    public QuestionPresenter(QuestionContract.Model model, QuestionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * One request serves both liking and unliking, and the view tells the two apart by whether
     * text comes back. A null reply arrives as null rather than empty.
     */
    public void changeLikeNum(RequestBody body) {
        addDispose(mModel.changeLikeNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the id of the new like, or empty when a like was taken back.
                        mRootView.onClickHeart(ReplyData.toText(data));
                    }
                }));
    }

    public void getReply(RequestBody body) {
        addDispose(mModel.getReply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CommentBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CommentBean> data) {
                        mRootView.onGetReply(data);
                    }
                }));
    }

    public void reply(RequestBody body) {
        addDispose(mModel.reply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // toInt turns 3.0 or "3" into 3 and anything unreadable into 0.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the comment earned.
                        mRootView.onReplySuccess(ReplyData.toInt(data));
                    }
                }));
    }
}
