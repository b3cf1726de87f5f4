/*
 * Runs the earn-points screen's requests and forwards each reply to its view method, keeping no
 * state between calls. Every method subscribes on the IO scheduler, observes on the main thread
 * and gives the subscription to addDispose. Untyped replies pass through ReplyData helpers to get
 * the int, boolean or JSON form each view method takes. Typed lists go through as received. Only
 * querySurvey overrides the failure path, turning it into an onComplete call.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Earn-points screen: the point tasks, the survey, the sign-up info, the share reward and the VIP
 * question bank.
 */
@ActivityScope
public class IntegralPresenter extends BasePresenter<EarnIntegralContract.Model, EarnIntegralContract.View> {
    @Inject
    public IntegralPresenter(EarnIntegralContract.Model model, EarnIntegralContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The task list is forwarded to onGetIntegral unchanged, whether it is null or empty.
     */
    public void getIntegral(RequestBody body) {
        addDispose(mModel.getIntegral(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<IntegralBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<IntegralBean> data) {
                        mRootView.onGetIntegral(data);
                    }
                }));
    }

    /**
     * The model method is querySurveyList. On success the list goes to onQuerySurvey. On failure,
     * the onFailure override below replaces the observer's own failure handling.
     */
    public void querySurvey(RequestBody body) {
        addDispose(mModel.querySurveyList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SurveyBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SurveyBean> data) {
                        mRootView.onQuerySurvey(data);
                    }

                    // This override does not call super, so whatever the base onFailure does for
                    // other requests is skipped here. The message reaches the view only through
                    // onComplete.
                    @Override
                    protected void onFailure(String msg) {
                        // The reason no survey is offered (e.g. it was answered already) is shown
                        // instead of it.
                        mRootView.onComplete(msg);
                    }
                }));
    }

    /**
     * Submits the survey answers. The untyped reply is converted by ReplyData.toInt into the int
     * that commitResult takes.
     */
    public void commitSurvey(RequestBody body) {
        addDispose(mModel.commitSurvey(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the number of points the answer earned.
                        mRootView.commitResult(ReplyData.toInt(data));
                    }
                }));
    }

    /**
     * The sign-up info arrives untyped and is handed to the view as JSON through ReplyData.toJson,
     * not as a bean.
     */
    public void querySignUpInfoNew(RequestBody body) {
        addDispose(mModel.querySignUpInfoNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQuerySignUpInfoNew(ReplyData.toJson(data));
                    }
                }));
    }

    /**
     * The same share-reward call as on the article screen, with the observer typed Integer.
     */
    public void addUserPointShare(RequestBody body) {
        addDispose(mModel.addUserPointShare(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // A null Integer is mapped to 0 before unboxing, which would otherwise
                        // throw. For example, null gives addUserPoint(0).
                        mRootView.addUserPoint(data == null ? 0 : data);
                    }
                }));
    }

    /**
     * Asks whether the user has VIP question-bank access. ReplyData.toBoolean reduces the untyped
     * reply to the flag that onQueryIfVip takes.
     */
    public void queryIfVipExerciseUser(RequestBody body) {
        addDispose(mModel.queryIfVipExerciseUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryIfVip(ReplyData.toBoolean(data));
                    }
                }));
    }

    /**
     * Nothing in the code ties this call to queryIfVipExerciseUser, so any ordering or gating by
     * the VIP flag is left to the caller.
     */
    public void listVipExam(RequestBody body) {
        addDispose(mModel.listVipExam(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<VipExerciseBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<VipExerciseBean> data) {
                        mRootView.onListVipExam(data);
                    }
                }));
    }
}
