/*
 * Loads the user's red packet rain awards through the model and hands the list to the view. The
 * query takes its parameters as a map rather than a request body. It runs on the IO scheduler,
 * reports on the Android main thread and is registered with addDispose.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MyRedPackageAwardsContract;
import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageAwardListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Red packet rain awards of the user.
 */
@ActivityScope
public class MyRedPackageAwardsPresenter extends BasePresenter<MyRedPackageAwardsContract.Model, MyRedPackageAwardsContract.View> {
    @Inject
    public MyRedPackageAwardsPresenter(MyRedPackageAwardsContract.Model model, MyRedPackageAwardsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * No loading indicator is shown, and the list reaches onQueryRedPackageRainAwards exactly as
     * the model returned it.
     */
    public void queryRedPackageRainAwards(Map<String, Object> map) {
        addDispose(mModel.queryRedPackageRainAwards(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<RedPackageAwardListBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<RedPackageAwardListBean> data) {
                        mRootView.onQueryRedPackageRainAwards(data);
                    }
                }));
    }
}
