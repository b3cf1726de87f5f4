/*
 * Loads a list of booked schedules and cancels a booking, passing each result to the view. Both
 * calls go to the model on an IO thread and report back on the main thread, without a loading
 * indicator.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointScheduleListPresenter extends BasePresenter<AppointScheduleListContract.Model, AppointScheduleListContract.View> {
    @Inject
    public AppointScheduleListPresenter(AppointScheduleListContract.Model model, AppointScheduleListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The list reaches onGetScheduleList as it was delivered, so an empty list still goes to the
     * view.
     */
    public void getAppointScheduleList(RequestBody requestBody) {
        addDispose(mModel.getAppointScheduleList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<AppointScheduleBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<AppointScheduleBean> data) {
                        mRootView.onGetScheduleList(data);
                    }
                }));
    }

    /**
     * The cancel response body is ignored, and success only triggers onCancelSuccess. This
     * presenter does not reload the list itself, so any refresh after a cancel is left to the
     * view.
     */
    public void cancelAI(RequestBody requestBody) {
        addDispose(mModel.cancelAI(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onCancelSuccess();
                    }
                }));
    }
}
