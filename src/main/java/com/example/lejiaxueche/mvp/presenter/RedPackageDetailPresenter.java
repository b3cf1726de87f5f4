/*
 * Runs the red packet rain page: it loads the rule, the current round state, participants, notices
 * and past awards, sends the taps of a round and claims points for a share. Every request is
 * independent; it runs on the IO scheduler, reports on the main thread to one view callback and is
 * registered with addDispose. The rule and round state arrive as untyped objects whose fields
 * ReplyData pulls out by key. A missing key or a reply that is not an object therefore gives null
 * text and false flags rather than an error.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.RedPackageJoinBean;
import com.example.lejiaxueche.mvp.contract.RedPackageDetailContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageNoticeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Red packet rain screen: the rule, the rounds, participants, notices, awards, the grab and the
 * share reward.
 */
@ActivityScope
public class RedPackageDetailPresenter extends BasePresenter<RedPackageDetailContract.Model, RedPackageDetailContract.View> {
    @Inject
    public RedPackageDetailPresenter(RedPackageDetailContract.Model model, RedPackageDetailContract.View rootView) {
        super(model, rootView);
    }

    public void redPackageRule(RequestBody body) {
        addDispose(mModel.redPackageRule(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // If the reply is not a map, both title and content reach the view as null,
                    // because field returns null and toText keeps it.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the rule's title (the times of the rounds) and its
                        // content.
                        mRootView.getRedPackageRule(
                                ReplyData.toText(ReplyData.field(data, "title")),
                                ReplyData.toText(ReplyData.field(data, "content")));
                    }
                }));
    }

    public void queryRedPackageRainFallTime(RequestBody body) {
        addDispose(mModel.queryRedPackageRainFallTime(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // A reply with isInActivityTime true, isJoin "false" and a nextTime text gives
                    // true, false and that text. Because toBoolean reads only true or "true", a
                    // missing flag counts as false, so a bad reply looks like no running round and
                    // not joined.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply tells whether a round is running, whether the user has joined
                        // it, and when the
                        // next round starts ("yyyy-MM-dd HH:mm:ss").
                        mRootView.queryRedPackageRainFallTime(
                                ReplyData.toBoolean(ReplyData.field(data, "isInActivityTime")),
                                ReplyData.toBoolean(ReplyData.field(data, "isJoin")),
                                ReplyData.toText(ReplyData.field(data, "nextTime")));
                    }
                }));
    }

    /**
     * Participants and notices arrive as typed beans, so unlike the rule and round state they need
     * no ReplyData reading.
     */
    public void participants(RequestBody body) {
        addDispose(mModel.participants(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<RedPackageJoinBean>(mRootView) {
                    @Override
                    protected void onSuccess(RedPackageJoinBean data) {
                        mRootView.onGetParticipants(data);
                    }
                }));
    }

    public void redPackageNotice(RequestBody body) {
        addDispose(mModel.redPackageNotice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<RedPackageNoticeBean>(mRootView) {
                    @Override
                    protected void onSuccess(RedPackageNoticeBean data) {
                        mRootView.onRedPackageNotice(data);
                    }
                }));
    }

    /**
     * Awards are queried with a map of parameters instead of a request body, and the list is
     * passed on unchanged.
     */
    public void queryRedPackageRainAwards(Map<String, Object> map) {
        addDispose(mModel.queryRedPackageRainAwards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<RedPackageAwardListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<RedPackageAwardListBean> data) {
                        mRootView.onQueryRedPackageRainAwards(data);
                    }
                }));
    }

    /**
     * Calls the model's addUserPoint and turns a null reply into 0 points, since unboxing null
     * into the view's int would throw.
     */
    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPoint(body)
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
     * Sends the taps of a round. The body carries the count as times; effectiveCount is the same
     * count, which the screen keeps for the result dialog.
     */
    public void crazyRedPackage(RequestBody body, int effectiveCount) {
        addDispose(mModel.crazyRedPackage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<RedPackageRewardBean>(mRootView) {
                    // Only a successful reward reaches onCrazyRedPackage, and this presenter shows
                    // no loading indicator for the tap request.
                    @Override
                    protected void onSuccess(RedPackageRewardBean data) {
                        mRootView.onCrazyRedPackage(data);
                    }
                }));
    }
}
