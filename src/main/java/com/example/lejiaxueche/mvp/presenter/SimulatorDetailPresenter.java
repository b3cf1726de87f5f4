/*
 * Reads the bookable periods of one simulator and books one of them. Both requests run on the io
 * scheduler, reply on the main thread and are registered with addDispose. Nothing here fetches the
 * periods again after a booking.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SimulatorDetailContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The periods of one simulator on one day and the booking of a period.
 */
@ActivityScope
public class SimulatorDetailPresenter extends BasePresenter<SimulatorDetailContract.Model, SimulatorDetailContract.View> {
    @Inject
    public SimulatorDetailPresenter(SimulatorDetailContract.Model model, SimulatorDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The period list goes to the view exactly as received.
     */
    public void getAITimePeriod(RequestBody body) {
        addDispose(mModel.getAITimePeriod(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<AITimePeriodBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<AITimePeriodBean> data) {
                        mRootView.onGetAITimePeriod(data);
                    }
                }));
    }

    /**
     * The booking reply's content is ignored; only the success is reported to the view.
     */
    public void appointAI(RequestBody body) {
        addDispose(mModel.appointAI(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onAppointSuccess();
                    }
                }));
    }
}
