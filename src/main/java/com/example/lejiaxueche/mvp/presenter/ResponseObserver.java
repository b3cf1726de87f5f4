package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IView;

import io.reactivex.observers.DisposableObserver;

/**
 * Delivers a server reply to a presenter's screen: the data when the reply's code says success,
 * else the reply's message. A request that fails on the way counts as a failure too.
 */
abstract class ResponseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    private final IView view;

    ResponseObserver(IView view) {
        this.view = view;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String msg) {
        view.showMessage(msg);
    }
}
