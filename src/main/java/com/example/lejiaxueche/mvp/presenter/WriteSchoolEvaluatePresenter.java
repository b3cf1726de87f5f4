/*
 * Sends pictures for a school evaluation one upload request at a time, then submits the evaluation
 * itself, forwarding each outcome to the view. The presenter keeps no state between calls. Neither
 * chain shows or hides a loading indicator, and both switch to the main thread before calling the
 * view.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A new evaluation of a school: its pictures, then the evaluation.
 */
@ActivityScope
public class WriteSchoolEvaluatePresenter extends BasePresenter<WriteSchoolEvaluateContract.Model, WriteSchoolEvaluateContract.View> {
    @Inject
    public WriteSchoolEvaluatePresenter(WriteSchoolEvaluateContract.Model model, WriteSchoolEvaluateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only the first address in the response is forwarded. A null or empty list produces no
     * callback at all, so the view cannot tell such a response from one that never arrived.
     */
    public void uploadOnlyImage(MultipartBody.Part file) {
        addDispose(mModel.uploadOnlyImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // One picture per request, so the list holds its one address
                        if (data != null && !data.isEmpty()) {
                            mRootView.onUploadOnlyImagesSuccess(data.get(0));
                        }
                    }
                }));
    }

    /**
     * The response content is ignored: only success matters, and onCommitEvaluate carries no data
     * back to the view.
     */
    public void CommitEvaluate(RequestBody body) {
        addDispose(mModel.CommitEvaluate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onCommitEvaluate();
                    }
                }));
    }
}
