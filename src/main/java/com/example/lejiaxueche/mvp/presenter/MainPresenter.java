package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.MainContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Home screen: the shared token in the clipboard, the red packet rain icon and the push device.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    public void resolveToken(RequestBody body) {
        addDispose(mModel.resolveToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply holds the page to open and the card it is for.
                        mRootView.onResolveSuccess(ReplyData.toText(ReplyData.field(data, "url")),
                                ReplyData.toText(ReplyData.field(data, "cardId")));
                    }
                }));
    }

    public void queryRedPackageRainShowTime(RequestBody body) {
        addDispose(mModel.queryRedPackageRainShowTime(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The reply tells under isShow whether the rain is on show now.
                        mRootView.onShowRedPackageRainIcon(ReplyData.toBoolean(ReplyData.field(data, "isShow")));
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Polled in the background: without an answer the icon stays hidden.
                        mRootView.onShowRedPackageRainIcon(false);
                    }
                }));
    }

    public void bindDevice(RequestBody body) {
        addDispose(mModel.bindDevice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        // The push registration is kept on the server; nothing shows.
                    }
                }));
    }
}
