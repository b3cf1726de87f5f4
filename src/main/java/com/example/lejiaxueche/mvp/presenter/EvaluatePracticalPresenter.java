/*
 * Sends a learner's evaluation of a practical-training teacher. The request body goes to the model
 * on the IO scheduler. On the main thread, ReplyData.toInt converts the untyped reply and the view
 * receives the result. No loading indicator is shown, and failures stay with the observer's
 * default handling.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.EvaluatePracticalContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EvaluatePracticalPresenter extends BasePresenter<EvaluatePracticalContract.Model, EvaluatePracticalContract.View> {
    @Inject
    public EvaluatePracticalPresenter(EvaluatePracticalContract.Model model, EvaluatePracticalContract.View rootView) {
        super(model, rootView);
    }

    public void evaluateTeacher(RequestBody requestBody) {
        addDispose(mModel.evaluateTeacher(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the points the evaluation earned.
                        mRootView.onEvaluateTeacher(ReplyData.toInt(data));
                    }
                }));
    }
}
