/*
 * Runs the city-training sign-up against the model: uploading the driving licence picture, loading
 * introducers and coupons, creating an order, then paying it or confirming an order that needs no
 * payment. The upload, order creation and both payment calls show the view's loading indicator
 * while they run, while the two lookups run without one. Every request runs on the io scheduler,
 * reports on the Android main thread and is registered through addDispose. The presenter keeps no
 * state, so the order number handed to the view is not reused here, and each payment request
 * carries only what the caller put in its RequestBody.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The city-training sign-up: the driving licence picture, introducers, coupons, the order and its
 * payment, or the order that needs none.
 */
@ActivityScope
public class TrainingSignUpPresenter extends BasePresenter<TrainingSignUpContract.Model, TrainingSignUpContract.View> {
    @Inject
    public TrainingSignUpPresenter(TrainingSignUpContract.Model model, TrainingSignUpContract.View rootView) {
        super(model, rootView);
    }

    /**
     * showLoading sits below subscribeOn(io), so it runs on the thread that calls this method;
     * call it from the main thread. hideLoading sits after observeOn, so it runs once the upload
     * succeeds or fails, and also if the subscription is disposed before that.
     */
    public void upLoadDriverLicence(MultipartBody.Part file) {
        addDispose(mModel.upLoadDriverLicence(file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<String>(mRootView) {
                    @Override
                    protected void onSuccess(String data) {
                        // The address of the uploaded licence picture
                        mRootView.onUploadOnlyImagesSuccess(data);
                    }
                }));
    }

    /**
     * A lookup with no loading indicator. The map reaches the model exactly as the caller built
     * it.
     */
    public void getSponsor(Map<String, Object> map) {
        addDispose(mModel.getSponsor(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<SponsorBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<SponsorBean> data) {
                        mRootView.onGetSponsor(data);
                    }
                }));
    }

    public void getTrainingCoupons(RequestBody body) {
        addDispose(mModel.getTrainingCoupons(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CouponListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CouponListBean> data) {
                        mRootView.onGetTrainingCoupons(data);
                    }
                }));
    }

    /**
     * A null payload becomes "" and anything else becomes its text. For example, an order number
     * returned as the number 1001 reaches generateOrder as "1001".
     */
    public void generateTourOrder(RequestBody body) {
        addDispose(mModel.generateTourOrder(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The data is the number of the new order
                        mRootView.generateOrder(data == null ? "" : String.valueOf(data));
                    }
                }));
    }

    /**
     * The pay result is passed on untyped, as Object, so reading it is up to the view. Loading is
     * shown and hidden in the same way as for the upload.
     */
    public void payOrder(RequestBody body) {
        addDispose(mModel.payOrder(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }

    /**
     * Follows the same loading path as payOrder but reports through onGetFreePayResult, so the
     * view gets the two outcomes through separate callbacks.
     */
    public void payFreeOrder(RequestBody body) {
        addDispose(mModel.payFreeOrder(body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetFreePayResult(data);
                    }
                }));
    }
}
