/*
 * Supports the exam score screen: claiming credit for the result, asking the score's rank,
 * checking VIP exercise status and listing VIP exams. Each request runs on the IO scheduler and
 * answers on the main thread through its own view callback. Only the two VIP calls also show the
 * loading indicator while pending. getCredit takes a plain map; the other three take a request
 * body.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ExamScoreContract;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExamScorePresenter extends BasePresenter<ExamScoreContract.Model, ExamScoreContract.View> {
    @Inject
    public ExamScorePresenter(ExamScoreContract.Model model, ExamScoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply is discarded; the view learns only that the credit call succeeded, with no amount.
     */
    public void getCredit(Map<String, Object> map) {
        addDispose(mModel.getCredit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetCreditSuccess();
                    }
                }));
    }

    public void queryExamSimulRank(RequestBody requestBody) {
        addDispose(mModel.queryExamSimulRank(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the rank of the score among today's mock exams.
                        mRootView.onGetExamSimulRank(ReplyData.toInt(data));
                    }
                }));
    }

    /**
     * Reads the reply's text form. A Boolean true, or "true" in any letter case, gives true, and
     * null, "false" or any other text gives false. Loading shows on subscribe and is hidden in
     * doFinally after success, error or disposal.
     */
    public void queryIfVipExerciseUser(RequestBody requestBody) {
        addDispose(mModel.queryIfVipExerciseUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryIfVip(Boolean.parseBoolean(String.valueOf(data)));
                    }
                }));
    }

    /**
     * The list goes to the view unchanged, with the loading indicator wrapped around the request
     * as in the VIP check.
     */
    public void listVipExam(RequestBody requestBody) {
        addDispose(mModel.listVipExam(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<VipExerciseBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<VipExerciseBean> data) {
                        mRootView.onListVipExam(data);
                    }
                }));
    }
}
