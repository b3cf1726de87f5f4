/*
 * Sends the article screen's requests through the model and passes each reply to a view callback.
 * Every public method uses the same chain: the model call runs on RxJava's IO scheduler, results
 * come back on the Android main thread, and a ResponseObserver bound to the view receives them.
 * The subscription is handed to addDispose so the base presenter holds it for disposal. Only
 * getContentDetailById and reply show and hide the loading indicator. The calls share no state and
 * may run in any order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Article screen: its content, click count, comments, likes and the share reward.
 */
@ActivityScope
public class H5AgentPresenter extends BasePresenter<H5AgentContract.Model, H5AgentContract.View> {
    @Inject
    public H5AgentPresenter(H5AgentContract.Model model, H5AgentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reports one view of the article. The reply arrives as an untyped Object, so ReplyData.toInt
     * turns it into the int that commitResult takes.
     */
    public void addClickNumber(RequestBody body) {
        addDispose(mModel.addClickNumber(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the task earned.
                        mRootView.commitResult(ReplyData.toInt(data));
                    }
                }));
    }

    /**
     * Loads the article itself. doOnSubscribe shows the loading indicator when the request starts,
     * and doFinally hides it after success, error or disposal, so the indicator does not stay up
     * when the call fails or is cancelled.
     */
    public void getContentDetailById(RequestBody body) {
        addDispose(mModel.getContentDetailById(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<VideoDetailBean>(mRootView) {
                    @Override
                    protected void onSuccess(VideoDetailBean data) {
                        mRootView.onGetContentDetailById(data);
                    }
                }));
    }

    /**
     * Fetches the comment list and passes it to onGetReply as received, with no null or empty
     * check and no loading indicator.
     */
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

    /**
     * Posts a comment and keeps the loading indicator up for the whole call, as
     * getContentDetailById does. The untyped reply is read as an int, the same way as in
     * addClickNumber.
     */
    public void reply(RequestBody body) {
        addDispose(mModel.reply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the comment earned.
                        mRootView.onReplySuccess(ReplyData.toInt(data));
                    }
                }));
    }

    /**
     * One request serves both liking and taking a like back. ReplyData.toText turns the untyped
     * reply into the string that onClickHeart receives.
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

    /**
     * Claims the share reward. Unlike the other untyped replies here, the observer is typed
     * Integer, so no ReplyData conversion is needed.
     */
    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // Unboxing a null Integer would throw a NullPointerException on the main
                        // thread, so a reply without a number counts as 0. For example, null gives
                        // addUserPoint(0) and 5 gives addUserPoint(5).
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }
}
