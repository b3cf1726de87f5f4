/*
 * Serves the wallet screen: it reads the withdrawable balance and submits a withdrawal, both as
 * request bodies sent through the model on the IO scheduler, with results delivered on the main
 * thread. Neither call shows the loading indicator. The balance reaches the view as text, and the
 * withdrawal reports only that it succeeded.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MyWalletContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Wallet screen: the balance and the withdrawal.
 */
@ActivityScope
public class MyWalletPresenter extends BasePresenter<MyWalletContract.Model, MyWalletContract.View> {
    @Inject
    public MyWalletPresenter(MyWalletContract.Model model, MyWalletContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The balance is read from the untyped reply by field name through ReplyData rather than
     * through a typed bean.
     */
    public void getAvailableBalance(RequestBody body) {
        addDispose(mModel.getAvailableBalance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the balance under cashOutMoney; none counts as 0.
                        Object money = ReplyData.field(data, "cashOutMoney");
                        mRootView.onGetAvailableBalance(
                                money == null ? "0" : ReplyData.toText(money));
                    }
                }));
    }

    /**
     * Applies for a withdrawal, and the reply is not read, so onGetResult carries no data and an
     * updated balance is only seen by calling getAvailableBalance again.
     */
    public void applyCashOut(RequestBody body) {
        addDispose(mModel.applyCashOut(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetResult();
                    }
                }));
    }
}
