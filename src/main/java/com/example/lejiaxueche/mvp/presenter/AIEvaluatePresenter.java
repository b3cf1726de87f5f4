/*
 * Sends a teacher course evaluation to the model and tells the view when it succeeds. The request
 * runs on an IO thread and the result comes back on the Android main thread, with a loading
 * indicator shown for the length of the call.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AIEvaluatePresenter extends BasePresenter<AIEvaluateContract.Model, AIEvaluateContract.View> {
    @Inject
    public AIEvaluatePresenter(AIEvaluateContract.Model model, AIEvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * doOnSubscribe runs showLoading on the calling thread as soon as subscribeWith subscribes.
     * doFinally runs hideLoading after success, error or disposal, so the indicator is cleared on
     * every outcome.
     */
    public void insertTeacherCourseEvaluateInfo(RequestBody requestBody) {
        addDispose(mModel.insertTeacherCourseEvaluateInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onEvaluateSuccess();
                    }
                }));
    }
}
