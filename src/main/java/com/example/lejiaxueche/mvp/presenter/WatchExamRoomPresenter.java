/*
 * Backs the exam-site video page. It loads the sites as a list of strings, the video product and
 * the latest buyer, and sends the purchase. The site list and latest buyer are requested with
 * caller-built maps, and the product and purchase with RequestBody objects. Each request runs on
 * the io scheduler, reports on the Android main thread and is registered through addDispose. Only
 * the latest-buyer result is filtered: a null payload leads to no view call.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.mvp.contract.WatchExamRoomContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The exam-site videos: the sites, the product, the latest buyer and the purchase.
 */
@ActivityScope
public class WatchExamRoomPresenter extends BasePresenter<WatchExamRoomContract.Model, WatchExamRoomContract.View> {
    @Inject
    public WatchExamRoomPresenter(WatchExamRoomContract.Model model, WatchExamRoomContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The List<String> goes to onGetAllSite unchanged, including an empty list.
     */
    public void getAllSite(Map<String, Object> map) {
        addDispose(mModel.getAllSite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<List<String>>(mRootView) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        mRootView.onGetAllSite(data);
                    }
                }));
    }

    /**
     * The ProductVideoBean is passed on as received. Nothing is shown while it loads, and a
     * failure calls no view method from here.
     */
    public void getProductVideo(RequestBody body) {
        addDispose(mModel.getProductVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ProductVideoBean>(mRootView) {
                    @Override
                    protected void onSuccess(ProductVideoBean data) {
                        mRootView.onGetProductVideo(data);
                    }
                }));
    }

    public void getRecentUser(Map<String, Object> map) {
        addDispose(mModel.getRecentUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // A null payload is dropped rather than passed on, so onGetRecentUser only
                        // ever receives a non-null Object, and the view keeps whatever it showed
                        // before.
                        if (data != null) {
                            mRootView.onGetRecentUser(data);
                        }
                    }
                }));
    }

    /**
     * No loading indicator is shown around the purchase here. The untyped result goes straight to
     * onGetPayResult for the view to read.
     */
    public void paySiteVideo(RequestBody body) {
        addDispose(mModel.paySiteVideo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetPayResult(data);
                    }
                }));
    }
}
