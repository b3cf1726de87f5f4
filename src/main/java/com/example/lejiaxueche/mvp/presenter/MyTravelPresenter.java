/*
 * Loads the travel list through the model on the IO scheduler and delivers it to the view on the
 * Android main thread, registering the subscription with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Travel list screen.
 */
@ActivityScope
public class MyTravelPresenter extends BasePresenter<MyTravelContract.Model, MyTravelContract.View> {
    @Inject
    public MyTravelPresenter(MyTravelContract.Model model, MyTravelContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No loading indicator is shown, and the list goes to onGetTravel as received.
     */
    public void getTravel(RequestBody body) {
        addDispose(mModel.getTravel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<TravelBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<TravelBean> data) {
                        mRootView.onGetTravel(data);
                    }
                }));
    }
}
