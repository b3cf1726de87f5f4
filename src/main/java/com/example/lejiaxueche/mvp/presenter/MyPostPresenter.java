/*
 * Serves the screen that lists the user's own posts: it fetches a page of posts, deletes a post
 * and toggles a like, forwarding each result to the view. Each call runs the model request on the
 * IO scheduler, delivers on the Android main thread and registers the subscription with
 * addDispose. Only deletion shows and hides the loading indicator, and the list and like calls
 * update the view without it.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MyPostContract;
import com.example.lejiaxueche.mvp.model.bean.mine.PostListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * My-posts screen: the pages of posts, likes and deletion.
 */
@ActivityScope
public class MyPostPresenter extends BasePresenter<MyPostContract.Model, MyPostContract.View> {
    @Inject
    public MyPostPresenter(MyPostContract.Model model, MyPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Deletes the post named in the body, and the reply content is never read, so the view only
     * learns of success through onDeleteSuccess and gets no refreshed list from this call.
     */
    public void deletePostDataByPostId(RequestBody body) {
        addDispose(mModel.deletePostDataByPostId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onDeleteSuccess();
                    }
                }));
    }

    /**
     * The paging parameters travel inside the request body, and the returned page goes to
     * onGetPostList as received, with no merging into earlier pages here.
     */
    public void getPostList(RequestBody body) {
        addDispose(mModel.getPostList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<PostListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<PostListBean> data) {
                        mRootView.onGetPostList(data);
                    }
                }));
    }

    /**
     * The same like toggle as on the post detail screen, reported through this view's onClickHeart
     * without a loading indicator.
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
}
