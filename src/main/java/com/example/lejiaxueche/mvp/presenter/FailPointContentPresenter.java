/*
 * Fetches the detail entries for a failed test point. The request body goes through the model on
 * the IO scheduler, and the list of FailPointContentBean reaches onGetFailPoint on the main thread
 * unchanged. No loading indicator is shown and no state is kept, so a repeat call starts a new,
 * separately registered request.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Details of one commonly failed test point.
 */
@ActivityScope
public class FailPointContentPresenter extends BasePresenter<FailPointContentContract.Model, FailPointContentContract.View> {
    @Inject
    public FailPointContentPresenter(FailPointContentContract.Model model, FailPointContentContract.View rootView) {
        super(model, rootView);
    }

    public void getFailPoint(RequestBody body) {
        addDispose(mModel.getFailPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<FailPointContentBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<FailPointContentBean> data) {
                        mRootView.onGetFailPoint(data);
                    }
                }));
    }
}
