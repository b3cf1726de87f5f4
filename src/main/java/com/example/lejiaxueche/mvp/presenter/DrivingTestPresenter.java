/*
 * Requests the home banner ads for a fragment-scoped driving-test view and hands the list of
 * BannerBean to the view on the main thread. Unlike the request-body presenters, it takes its
 * query as a plain map and passes that map to the model unchanged.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class DrivingTestPresenter extends BasePresenter<DrivingTestContract.Model, DrivingTestContract.View> {
    @Inject
    public DrivingTestPresenter(DrivingTestContract.Model model, DrivingTestContract.View rootView) {
        super(model, rootView);
    }

    public void getHomeAds(Map<String, Object> map) {
        addDispose(mModel.getHomeAds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<BannerBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        mRootView.onGetHomeAds(data);
                    }
                }));
    }
}
