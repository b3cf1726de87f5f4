/*
 * Reads an archived contract and uploads contract files. The two uploads send a multipart request
 * made of a map of named text parts plus one file part. They show a loading indicator that
 * doFinally clears after success, error or disposal. Every call subscribes on IO, observes on the
 * main thread and registers with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

@ActivityScope
public class ContractPresenter extends BasePresenter<ContractContract.Model, ContractContract.View> {
    @Inject
    public ContractPresenter(ContractContract.Model model, ContractContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the archived contract with no loading indicator. The raw reply goes to
     * onGetArchiveContract, so the view must know its shape.
     */
    public void getArchiveContract(RequestBody requestBody) {
        addDispose(mModel.getArchiveContract(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetArchiveContract(data);
                    }
                }));
    }

    /**
     * The map holds the named text parts and file holds the picture part, and both go to the model
     * as given. Success ignores the reply and only calls onUpLoadSuccess.
     */
    public void pictureUploadContract(Map<String, RequestBody> map, MultipartBody.Part file) {
        addDispose(mModel.pictureUploadContract(map, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onUpLoadSuccess();
                    }
                }));
    }

    /**
     * Performs the same multipart upload as pictureUploadContract but uses the model's
     * upLoadContract. A null reply reaches the view as null rather than the text "null".
     */
    public void upLoadContract(Map<String, RequestBody> map, MultipartBody.Part file) {
        addDispose(mModel.upLoadContract(map, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply is the address of the uploaded contract picture.
                        mRootView.onUpLoadContractSuccess(data == null ? null : String.valueOf(data));
                    }
                }));
    }
}
