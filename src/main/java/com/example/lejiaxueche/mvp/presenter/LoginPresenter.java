/*
 * Sends the login screen's four requests and reports each outcome to the view. sendSafetyCode only
 * signals that the code was sent. onLogin, getUserInfoByMobile and chooseAccount show the loading
 * indicator for their whole run and hide it in doFinally, so it also goes away on error or
 * disposal. onLogin yields a list of UserInfo. The lookup and account-choice replies reach the
 * view untyped. Each call is independent, and the caller decides the order.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Login screen: the SMS code, the login, the account lookup by phone and the account choice.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The reply content is ignored; only success is reported, and no loading indicator is shown.
     */
    public void sendSafetyCode(RequestBody body) {
        addDispose(mModel.sendSafetyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onSendSafetyCodeSuccess();
                    }
                }));
    }

    /**
     * The reply is a list of UserInfo, passed whole to onLoginSuccess. Nothing here picks a single
     * entry from it.
     */
    public void onLogin(RequestBody body) {
        addDispose(mModel.onLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<List<UserInfo>>(mRootView) {
                    @Override
                    protected void onSuccess(List<UserInfo> data) {
                        mRootView.onLoginSuccess(data);
                    }
                }));
    }

    /**
     * The raw Object reply goes to onGetUserInfoByMobile without any ReplyData conversion.
     */
    public void getUserInfoByMobile(RequestBody body) {
        addDispose(mModel.getUserInfoByMobile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onGetUserInfoByMobile(data);
                    }
                }));
    }

    /**
     * Reports through onQueryAccount and passes the raw reply as it is, with no conversion.
     */
    public void chooseAccount(RequestBody body) {
        addDispose(mModel.chooseAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribeWith(new ResponseObserver<Object>(mRootView) {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.onQueryAccount(data);
                    }
                }));
    }
}
