/*
 * Fetches the user's orders and passes them to the view. The request runs on the IO scheduler, and
 * the reply arrives on the main thread through a ResponseObserver bound to the view. addDispose
 * keeps the subscription.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Order list screen.
 */
@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The order list goes to onGetMyOrder unchanged. No loading indicator is shown for this
     * request.
     */
    public void getMyOrder(RequestBody body) {
        addDispose(mModel.getMyOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<MyOrderBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MyOrderBean> data) {
                        mRootView.onGetMyOrder(data);
                    }
                }));
    }
}
