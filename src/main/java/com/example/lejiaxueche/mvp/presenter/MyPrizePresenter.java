/*
 * Backs the prize screen with three requests: the prizes the user has won, the places where they
 * can be collected, and submitting a claim. Each model request runs through an RxJava chain that
 * subscribes on the IO scheduler and observes on the Android main thread, and every subscription
 * is registered with addDispose. Only the claim submission shows the loading indicator, and
 * doFinally hides it again whatever the outcome.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.CollectionPointBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.mvp.contract.MyPrizeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * My-prizes screen: the prizes, where to collect them, and the claim.
 */
@ActivityScope
public class MyPrizePresenter extends BasePresenter<MyPrizeContract.Model, MyPrizeContract.View> {
    @Inject
    public MyPrizePresenter(MyPrizeContract.Model model, MyPrizeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the won prizes without a loading indicator and passes the list unchanged to
     * onGetWinner.
     */
    public void getWinner(RequestBody body) {
        addDispose(mModel.getWinner(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<MyPrizeBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<MyPrizeBean> data) {
                        mRootView.onGetWinner(data);
                    }
                }));
    }

    /**
     * Submits the claim described in the body, and the reply content is ignored, so success is
     * signalled by inputAwardSuccess alone.
     */
    public void inputAward(RequestBody body) {
        addDispose(mModel.inputAward(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.inputAwardSuccess();
                    }
                }));
    }

    /**
     * Fetches the collection points without a loading indicator and passes the list to
     * onGetCollectionPoint.
     */
    public void getCollectionPoint(RequestBody body) {
        addDispose(mModel.getCollectionPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<CollectionPointBean>>(mRootView) {
                    @Override
                    protected void onSuccess(List<CollectionPointBean> data) {
                        mRootView.onGetCollectionPoint(data);
                    }
                }));
    }
}
