/*
 * Backs the video player screen. It loads a video's details, product and related list, loads and
 * posts comments, toggles likes, counts views, reports watching and sharing for points, and buys
 * the exam-site videos. Every request takes a caller-built RequestBody, runs on the io scheduler,
 * reports on the Android main thread and is registered through addDispose. The presenter keeps no
 * state, so the calls may come in any order. A result reaches the view in one of three ways: as
 * received, turned into a non-null value first (likes and points), or not at all (view count and
 * watch task).
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * A teaching or exam-site video: its details, routes and list, comments with likes, the view
 * counter, the points for watching and sharing, and the purchase of the site videos.
 */
@ActivityScope
public class VideoPlayerPresenter extends BasePresenter<VideoPlayerContract.Model, VideoPlayerContract.View> {
    @Inject
    public VideoPlayerPresenter(VideoPlayerContract.Model model, VideoPlayerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The ProductVideoBean goes to the view unchanged. A failed request calls no view method from
     * here.
     */
    public void getProductVideo(RequestBody body) {
        addDispose(mModel.getProductVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ProductVideoBean>(mRootView) {
                    @Override
                    protected void onSuccess(ProductVideoBean data) {
                        mRootView.onGetProductVideo(data);
                    }
                }));
    }

    /**
     * The CommentBean list is passed on as received, so an empty list reaches onGetReply as an
     * empty list.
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
     * The payload is ignored and no view method is called on success or failure, so the screen
     * cannot refresh its count from this reply.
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

    public void getContentDetailById(RequestBody body) {
        addDispose(mModel.getContentDetailById(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<VideoDetailBean>(mRootView) {
                    @Override
                    protected void onSuccess(VideoDetailBean data) {
                        mRootView.onGetContentDetailById(data);
                    }
                }));
    }

    /**
     * The SecretBean list is delivered through onGetVideoList, so on this screen it fills the
     * video list callback rather than an onGetSecret one.
     */
    public void getSecret(RequestBody body) {
        addDispose(mModel.getSecret(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SecretBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SecretBean> data) {
                        mRootView.onGetVideoList(data);
                    }
                }));
    }

    /**
     * ReplyData.toInt turns the untyped payload into the value onReplySuccess takes, the same
     * conversion TrainingReviewPresenter.sendReply uses.
     */
    public void reply(RequestBody body) {
        addDispose(mModel.reply(body)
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
     * Null becomes "" and anything else becomes its String.valueOf text before it reaches
     * onClickHeart. For example, 17 arrives as "17" and an empty reply as "".
     */
    public void changeLikeNum(RequestBody body) {
        addDispose(mModel.changeLikeNum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The id of the new like, or nothing when the like was taken back
                        mRootView.onClickHeart(data == null ? "" : String.valueOf(data));
                    }
                }));
    }

    /**
     * The model call is doTaskByWatchVideo. Its String payload is ignored and no view method is
     * called, so the screen is not told whether the task was accepted.
     */
    public void onTaskByWatchVideo(RequestBody body) {
        addDispose(mModel.doTaskByWatchVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<String>(mRootView) {
                    @Override
                    protected void onSuccess(String data) {
                        // The chance is granted on the server; nothing on the screen changes
                    }
                }));
    }

    /**
     * A null Integer is replaced by 0 before it is unboxed, so an empty reply cannot throw here.
     * For example, null gives 0 and 5 gives 5.
     */
    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }

    /**
     * Unlike the sign-up payments, no loading indicator is shown here. The untyped result goes
     * straight to onGetPayResult.
     */
    public void paySiteVideo(RequestBody body) {
        addDispose(mModel.paySiteVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }

    /**
     * Same null-to-0 rule as addUserPointShare, but the points are reported through addResult
     * instead of addUserPoint.
     */
    public void addUserPoint(RequestBody body) {
        addDispose(mModel.addUserPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        mRootView.addResult(data == null ? 0 : data);
                    }
                }));
    }
}
