/*
 * Drives the post detail screen through four requests sent by the injected model, passing each
 * result to the view. Every method builds the same RxJava chain: it subscribes on the IO
 * scheduler, observes on the Android main thread, and registers the subscription with addDispose.
 * Loading the content and posting a reply also show the view's loading indicator on subscribe.
 * They hide it in doFinally, so it goes away after success, error or disposal. Like changes and
 * reply fetches run without the indicator.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MyPostDetailContract;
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
 * Post detail screen: the post, its comments, likes and replies.
 */
@ActivityScope
public class MyPostDetailPresenter extends BasePresenter<MyPostDetailContract.Model, MyPostDetailContract.View> {
    /**
     * Dagger supplies the model and view, and super keeps them as mModel and mRootView, which
     * every request method below reads.
     */
    @Inject
    public MyPostDetailPresenter(MyPostDetailContract.Model model, MyPostDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The loading indicator stays up while this request is in flight, and doFinally hides it on
     * completion, error or disposal, so a failed load does not leave it showing.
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
     * Runs without the loading indicator, and the untyped reply is turned into text by
     * ReplyData.toText before it reaches onClickHeart.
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
     * Posts a reply with the loading indicator shown, and the reply is converted by
     * ReplyData.toInt and passed to onReplySuccess.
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
     * Fetches the comment list without a loading indicator and passes it to onGetReply unchanged.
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
}
