/*
 * Fetches the user's driving school evaluations and hands the list to the view. The call runs on
 * the IO scheduler and reports on the main thread through a ResponseObserver bound to the view,
 * and addDispose keeps the subscription.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.example.lejiaxueche.mvp.contract.MyDrivingSchoolCommentContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Driving school evaluations tab of the my-comments screen.
 */
@FragmentScope
public class MyDrivingSchoolCommentPresenter extends BasePresenter<MyDrivingSchoolCommentContract.Model, MyDrivingSchoolCommentContract.View> {
    @Inject
    public MyDrivingSchoolCommentPresenter(MyDrivingSchoolCommentContract.Model model, MyDrivingSchoolCommentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Same bean type as the coach tab, but a different model call. The list reaches
     * onGetMySchoolEvaluate unchanged, without a null or empty check.
     */
    public void getMySchoolEvaluate(RequestBody body) {
        addDispose(mModel.getMySchoolEvaluate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<MySchoolEvaluateBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MySchoolEvaluateBean> data) {
                        mRootView.onGetMySchoolEvaluate(data);
                    }
                }));
    }
}
