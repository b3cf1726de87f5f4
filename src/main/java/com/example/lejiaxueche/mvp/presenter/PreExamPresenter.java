/*
 * Prepares an exam: it loads the exam rule, checks VIP status and the free-activity deadline, and
 * fetches an exam paper through one of three requests. The paper requests show the view's loading
 * indicator at subscription and hide it in doFinally, which runs after success, failure or
 * disposal alike. The rule and status checks run without the indicator. Every request runs on the
 * IO scheduler, reports on the main thread and is registered with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Before-the-exam screen: the exam rule, the VIP check and the exam papers.
 */
@ActivityScope
public class PreExamPresenter extends BasePresenter<PreExamContract.Model, PreExamContract.View> {
    @Inject
    public PreExamPresenter(PreExamContract.Model model, PreExamContract.View rootView) {
        super(model, rootView);
    }

    public void getExamRule(RequestBody body) {
        addDispose(mModel.getExamRule(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ExamRuleBean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamRuleBean data) {
                        mRootView.onGetExamRule(data);
                    }
                }));
    }

    public void queryIfVipExerciseUser(RequestBody body) {
        addDispose(mModel.queryIfVipExerciseUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // toBoolean yields true only for a Boolean true or the text "true", so a
                        // null reply, a number such as 1.0 or any other text reports the user as
                        // not VIP.
                        mRootView.onQueryIfVipResult(ReplyData.toBoolean(data));
                    }
                }));
    }

    /**
     * Unlike the others, this takes no request body. The deadline goes to the view as toText
     * renders it, and a null reply stays null.
     */
    public void queryExamFreeActivityDeadline() {
        addDispose(mModel.queryExamFreeActivityDeadline()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryExamFreeDeadline(ReplyData.toText(data));
                    }
                }));
    }

    /**
     * The secret paper has its own bean type and callback, while the two rule-based paper requests
     * below share onGetExamTopic100.
     */
    public void getSecretPaper100(RequestBody body) {
        addDispose(mModel.getSecretPaper100(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<SecretExamTopic100Bean>(mRootView) {
                    @Override
                    protected void onSuccess(SecretExamTopic100Bean data) {
                        mRootView.onGetSecretPaper100(data);
                    }
                }));
    }

    public void queryPaperInfoByExamRule(RequestBody body) {
        addDispose(mModel.queryPaperInfoByExamRule(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<ExamTopic100Bean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamTopic100Bean data) {
                        mRootView.onGetExamTopic100(data);
                    }
                }));
    }

    /**
     * This request and queryPaperInfoByExamRule both end in onGetExamTopic100 with the same bean
     * type, so the view cannot tell from the callback which request produced the paper.
     */
    public void getExamTopic100Other(RequestBody body) {
        addDispose(mModel.getExamTopic100Other(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<ExamTopic100Bean>(mRootView) {
                    @Override
                    protected void onSuccess(ExamTopic100Bean data) {
                        mRootView.onGetExamTopic100(data);
                    }
                }));
    }
}
