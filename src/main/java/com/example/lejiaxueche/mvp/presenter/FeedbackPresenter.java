/*
 * Both requests show the view's loading indicator when subscribed and hide it in doFinally on the
 * main thread, whether the request ends in success, error or disposal. The presenter holds no
 * image addresses. The view receives one address per upload, so building the feedback body from
 * them falls to the caller before collectFeedBack. Each subscription is registered with the base
 * presenter.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.FeedbackContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Feedback screen: uploads the pictures one by one, then sends the feedback.
 */
@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    public void uploadOnlyImage(MultipartBody.Part file) {
        addDispose(mModel.uploadOnlyImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // One image goes up per request, so the reply holds its one address.
                        if (data == null || data.isEmpty()) {
                            // An empty or null reply is turned into a failure on the same
                            // observer. The view then sees the failure path with a message instead
                            // of the code reading index 0 of an empty list, and the return stops
                            // onUploadOnlyImagesSuccess from being called.
                            onFailure("图片上传失败");
                            return;
                        }
                        mRootView.onUploadOnlyImagesSuccess(data.get(0));
                    }
                }));
    }

    public void collectFeedBack(RequestBody body) {
        addDispose(mModel.collectFeedBack(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply content is ignored; the view is only told that the feedback
                        // was accepted.
                        mRootView.onFeedBackSuccess();
                    }
                }));
    }
}
