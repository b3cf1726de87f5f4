/*
 * Fetches two kinds of wallet records, income and withdrawals, from a request body that the screen
 * builds, and hands each resulting list to the view. Both methods build the same chain: the
 * request runs on the IO scheduler, the loading indicator shows on subscribe and hides in
 * doFinally, and results come back on the main thread. Each subscription is registered through
 * addDispose, so the presenter can dispose of it along with itself.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.MyIncomeBean;
import com.example.lejiaxueche.mvp.contract.WithDrawRecordsContract;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The wallet's income and withdrawal records, one page at a time.
 */
@ActivityScope
public class WithDrawRecordsPresenter extends BasePresenter<WithDrawRecordsContract.Model, WithDrawRecordsContract.View> {
    @Inject
    public WithDrawRecordsPresenter(WithDrawRecordsContract.Model model, WithDrawRecordsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is passed through unchanged. Only a successful list reaches onGetIncomeData, and
     * failures are left to ResponseObserver.
     */
    public void getIncomeData(RequestBody body) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread.
        // doFinally sits below observeOn, so hideLoading runs on the main thread after success,
        // error or disposal.
        addDispose(mModel.getIncomeData(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<MyIncomeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MyIncomeBean> data) {
                        mRootView.onGetIncomeData(data);
                    }
                }));
    }

    /**
     * Mirrors getIncomeData step for step, with withdrawal records as the element type and
     * onGetWithDrawRecords as the receiver.
     */
    public void getWithDrawData(RequestBody body) {
        addDispose(mModel.getWithDrawData(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<WithDrawRecordBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<WithDrawRecordBean> data) {
                        mRootView.onGetWithDrawRecords(data);
                    }
                }));
    }
}
