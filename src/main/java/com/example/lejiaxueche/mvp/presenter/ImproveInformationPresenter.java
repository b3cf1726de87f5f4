/*
 * Uploads pictures one per request and submits the improved information, telling the view after
 * each step. The presenter keeps no state between calls. Collecting the uploaded addresses and
 * deciding when to submit are left to the caller. Both requests run on the IO scheduler and report
 * on the main thread.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.ImproveInformationContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Improve-information screen: uploads the three pictures, then sends the information.
 */
@ActivityScope
public class ImproveInformationPresenter extends BasePresenter<ImproveInformationContract.Model, ImproveInformationContract.View> {
    @Inject
    public ImproveInformationPresenter(ImproveInformationContract.Model model, ImproveInformationContract.View rootView) {
        super(model, rootView);
    }

    public void uploadOnlyImage(MultipartBody.Part file) {
        addDispose(mModel.uploadOnlyImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        // One image goes up per request, so the reply holds its one address.
                        if (data == null || data.isEmpty()) {
                            onFailure("图片上传失败");
                            return;
                        }
                        mRootView.onUploadOnlyImagesSuccess(data.get(0));
                    }
                }));
    }

    /**
     * The reply body is ignored; improveResult only signals that the submission succeeded.
     */
    public void improveInformation(RequestBody body) {
        addDispose(mModel.improveInformation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.improveResult();
                    }
                }));
    }
}
