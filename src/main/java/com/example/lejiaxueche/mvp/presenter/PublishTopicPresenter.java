/*
 * Backs the post editor: it loads the topics a post can be filed under, uploads one picture per
 * call and submits the post. Upload and submit show the loading indicator at subscription and hide
 * it in doFinally, while the topic list loads without it. Each request runs on the IO scheduler,
 * reports on the main thread and is registered with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.PublishTopicContract;
import com.example.lejiaxueche.mvp.model.bean.community.TopicBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publish screen: the topics, the picture uploads and the post.
 */
@ActivityScope
public class PublishTopicPresenter extends BasePresenter<PublishTopicContract.Model, PublishTopicContract.View> {
    @Inject
    public PublishTopicPresenter(PublishTopicContract.Model model, PublishTopicContract.View rootView) {
        super(model, rootView);
    }

    public void getTopicList(RequestBody body) {
        addDispose(mModel.getTopicList(body)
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
     * Each call uploads a single multipart file and passes the first returned address to the view.
     * Several pictures mean several calls, each with its own loading cycle.
     */
    public void uploadOnlyImage(MultipartBody.Part file) {
        addDispose(mModel.uploadOnlyImageCommunity(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // One image goes up per request, so the reply holds its one address.
                        if (data == null || data.isEmpty()) {
                            // An empty or null list goes into the observer's own failure hook. The
                            // view then gets the same failure handling as for a failed request,
                            // not an index error.
                            onFailure("图片上传失败");
                            return;
                        }
                        mRootView.onUploadOnlyImagesSuccess(data.get(0));
                    }
                }));
    }

    public void addPostData(RequestBody body) {
        addDispose(mModel.addPostData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    // A reply of 10.0 gives 10 points, and a null or non-numeric reply gives 0.
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the post earned.
                        mRootView.onPublishSuccess(ReplyData.toInt(data));
                    }
                }));
    }
}
