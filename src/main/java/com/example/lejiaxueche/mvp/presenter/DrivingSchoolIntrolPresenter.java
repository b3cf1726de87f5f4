/*
 * Loads the two parts of a driving-school introduction screen: the school's details and the user's
 * evaluation state. Each method sends its request body through the model on the IO scheduler and
 * hands the typed bean unchanged to its own view callback on the main thread. The two calls are
 * independent, each registered with the base presenter, and may finish in either order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class DrivingSchoolIntrolPresenter extends BasePresenter<DrivingSchoolIntroContract.Model, DrivingSchoolIntroContract.View> {
    @Inject
    public DrivingSchoolIntrolPresenter(DrivingSchoolIntroContract.Model model, DrivingSchoolIntroContract.View rootView) {
        super(model, rootView);
    }

    public void getSchoolDetail(RequestBody requestBody) {
        addDispose(mModel.getSchoolDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<SchoolIntroBean>(mRootView) {
                    @Override
                    protected void onSuccess(SchoolIntroBean data) {
                        mRootView.onGetSchoolDetail(data);
                    }
                }));
    }

    /**
     * Failures are not overridden here, so they fall to the default handling of ResponseObserver.
     */
    public void getEvaluateState(RequestBody requestBody) {
        addDispose(mModel.getEvaluateState(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<EvaluateStateBean>(mRootView) {
                    @Override
                    protected void onSuccess(EvaluateStateBean data) {
                        mRootView.onGetEvaluateState(data);
                    }
                }));
    }
}
