/*
 * Fetches the user's coach evaluations and gives the list to the view. The request runs on the IO
 * scheduler, the reply is delivered on the main thread through a ResponseObserver bound to the
 * view, and addDispose holds the subscription.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.mvp.contract.MyCoachCommentContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Coach evaluations tab of the my-comments screen.
 */
@FragmentScope
public class MyCoachCommentPresenter extends BasePresenter<MyCoachCommentContract.Model, MyCoachCommentContract.View> {
    @Inject
    public MyCoachCommentPresenter(MyCoachCommentContract.Model model, MyCoachCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller's request body selects the evaluations. The list goes to onGetMyTeacherEvaluate
     * as received, with no null or empty check.
     */
    public void getMyTeacherEvaluate(RequestBody body) {
        addDispose(mModel.getMyTeacherEvaluate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<MySchoolEvaluateBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MySchoolEvaluateBean> data) {
                        mRootView.onGetMyTeacherEvaluate(data);
                    }
                }));
    }
}
