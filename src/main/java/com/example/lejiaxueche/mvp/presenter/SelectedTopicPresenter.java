/*
 * Loads what the selected-questions screen shows: the VIP product detail, the products on sale and
 * the number of buyers. The three requests do not depend on each other, so they may be started
 * together and can answer in any order. Each runs on an IO thread and reaches its own view method
 * on the main thread, and a failure code or a failed request shows a message.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.VIPDetailsBean;
import com.example.lejiaxueche.mvp.contract.SelectedTopicContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The selected-questions product: its price, the products on sale and how many students bought it.
 */
@ActivityScope
public class SelectedTopicPresenter extends BasePresenter<SelectedTopicContract.Model, SelectedTopicContract.View> {
    @Inject
    public SelectedTopicPresenter(SelectedTopicContract.Model model, SelectedTopicContract.View rootView) {
        super(model, rootView);
    }

    public void getVIPProductInfo(RequestBody body) {
        addDispose(mModel.getVIPProductInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<VIPDetailsBean>(mRootView) {
                    @Override
                    protected void onSuccess(VIPDetailsBean data) {
                        mRootView.onGetVIPProductInfo(data);
                    }
                }));
    }

    public void queryProductListNew(RequestBody body) {
        // The products come back as a list, in the server's order, and go straight to
        // onQueryProductListNew.
        addDispose(mModel.queryProductListNew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<ProductBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<ProductBean> data) {
                        mRootView.onQueryProductListNew(data);
                    }
                }));
    }

    public void queryVipUserCount(RequestBody body) {
        addDispose(mModel.queryVipUserCount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Integer>(mRootView) {
                    @Override
                    protected void onSuccess(Integer data) {
                        // A success reply with no count skips the view call, so the count already
                        // shown stays. A reply of 25 reaches onGetVipUserCount as 25.
                        if (data != null) {
                            mRootView.onGetVipUserCount(data);
                        }
                    }
                }));
    }
}
