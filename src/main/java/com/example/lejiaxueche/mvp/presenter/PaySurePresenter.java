/*
 * Drives the sign-up payment screen: checking an activity chance, placing a sign-up, requesting
 * the sign-up order, obtaining payment parameters from three endpoints, and loading a product
 * order. The three payment methods, getPayProductInfoParams, getPayParams and
 * payProfesstionOnlineSignUpFee, all report through the same onGetPayParams callback, which
 * carries no marker of which request answered. Every request runs on the IO scheduler, delivers on
 * the Android main thread and is registered with addDispose. All except queryActivityChance and
 * getProductOrderDetails show the loading indicator on subscribe and hide it in doFinally. Untyped
 * Object replies are passed to the view unparsed.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadSpecialInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Sign-up payment screen: places the order, gets the payment parameters and checks the result.
 */
@ActivityScope
public class PaySurePresenter extends BasePresenter<PaySureContract.Model, PaySureContract.View> {
    @Inject
    public PaySurePresenter(PaySureContract.Model model, PaySureContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the raw reply to onQueryActivityChance without reading it, and shows no loading
     * indicator.
     */
    public void queryActivityChance(RequestBody body) {
        addDispose(mModel.queryActivityChance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryActivityChance(data);
                    }
                }));
    }

    /**
     * Submits the professional online sign-up with loading shown, and the AheadSpecialInfo reply
     * goes to onProfessionOnlineSignUp.
     */
    public void professionOnlineSignUp(RequestBody body) {
        addDispose(mModel.professionOnlineSignUp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<AheadSpecialInfo>(mRootView) {
                    @Override
                    protected void onSuccess(AheadSpecialInfo data) {
                        mRootView.onProfessionOnlineSignUp(data);
                    }
                }));
    }

    /**
     * Requests payment parameters for a product, and the untyped reply is handed to onGetPayParams
     * as is.
     */
    public void getPayProductInfoParams(RequestBody body) {
        addDispose(mModel.getPayProductInfoParams(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayParams(data);
                    }
                }));
    }

    /**
     * Requests the online sign-up order with loading shown and passes the AheadOrderInfo to
     * onGetOnOnlineSignUpOrderSuccess.
     */
    public void getOnlineSignUpOrder(RequestBody body) {
        addDispose(mModel.getOnlineSignUpOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<AheadOrderInfo>(mRootView) {
                    @Override
                    protected void onSuccess(AheadOrderInfo data) {
                        mRootView.onGetOnOnlineSignUpOrderSuccess(data);
                    }
                }));
    }

    /**
     * A second source of payment parameters, reported through the same onGetPayParams as
     * getPayProductInfoParams.
     */
    public void getPayParams(RequestBody body) {
        addDispose(mModel.getPayParams(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayParams(data);
                    }
                }));
    }

    /**
     * Requests payment of the sign-up fee, and its reply is also delivered through onGetPayParams,
     * with loading shown until doFinally runs.
     */
    public void payProfesstionOnlineSignUpFee(RequestBody body) {
        addDispose(mModel.payProfesstionOnlineSignUpFee(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayParams(data);
                    }
                }));
    }

    /**
     * Loads the product order without a loading indicator and passes the ProductOrderBean to
     * onGetProductOrderDetails.
     */
    public void getProductOrderDetails(RequestBody body) {
        addDispose(mModel.getProductOrderDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ProductOrderBean>(mRootView) {
                    @Override
                    protected void onSuccess(ProductOrderBean data) {
                        mRootView.onGetProductOrderDetails(data);
                    }
                }));
    }
}
