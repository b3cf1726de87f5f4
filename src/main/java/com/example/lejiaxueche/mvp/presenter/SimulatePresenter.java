/*
 * Sends two independent uploads after a mock exam. Each runs on the io scheduler, its reply is
 * handled on the main thread, and its subscription is held by addDispose so it is disposed with
 * the presenter. Neither call depends on the other's result.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.SimulateContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Stores the result of a mock exam and the questions answered wrongly.
 */
@ActivityScope
public class SimulatePresenter extends BasePresenter<SimulateContract.Model, SimulateContract.View> {
    @Inject
    public SimulatePresenter(SimulateContract.Model model, SimulateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Stores the exam record. A successful store triggers no view callback.
     */
    public void addSimulationRecond(RequestBody body) {
        addDispose(mModel.addSimulationRecond(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The record is stored; the result dialog is already up
                    }
                }));
    }

    /**
     * Uploads the wrongly answered questions and tells the view once the server accepts them. The
     * reply content is not read.
     */
    public void addErrorRecords(RequestBody body) {
        addDispose(mModel.addErrorRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onAddErrorRecords();
                    }
                }));
    }
}
