/*
 * Feeds a community view with topics, banner ads and posts, and toggles likes. It is
 * fragment-scoped, unlike the activity-scoped presenters around it, so the subscriptions it hands
 * to addDispose end with the fragment's presenter. Each call subscribes on IO, observes on the
 * main thread, shows no loading indicator and passes its result to a matching view callback. The
 * like and post calls work the same way as those in CertainTopicPresenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class CommunityPresenter extends BasePresenter<CommunityContract.Model, CommunityContract.View> {
    @Inject
    public CommunityPresenter(CommunityContract.Model model, CommunityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the topic list to onGetTopicList as received.
     */
    public void getTopicList(RequestBody requestBody) {
        addDispose(mModel.getTopicList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TopicBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TopicBean> data) {
                        mRootView.onGetTopicList(data);
                    }
                }));
    }

    /**
     * Turns a null reply into an empty string and any other reply into its String.valueOf form, so
     * onClickHeart never gets null.
     */
    public void changeLikeNum(RequestBody requestBody) {
        addDispose(mModel.changeLikeNum(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the new like id, or nothing when the like was taken back.
                        mRootView.onClickHeart(data == null ? "" : String.valueOf(data));
                    }
                }));
    }

    /**
     * Takes a map rather than a RequestBody, so the model's getHomeAds receives plain key-value
     * parameters.
     */
    public void getHomeAds(Map<String, Object> map) {
        addDispose(mModel.getHomeAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<BannerBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        mRootView.onGetHomeAds(data);
                    }
                }));
    }

    /**
     * Loads posts through listPostData and passes them unchanged to onGetPostList.
     */
    public void getPostList(RequestBody requestBody) {
        addDispose(mModel.listPostData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PostListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PostListBean> data) {
                        mRootView.onGetPostList(data);
                    }
                }));
    }
}
