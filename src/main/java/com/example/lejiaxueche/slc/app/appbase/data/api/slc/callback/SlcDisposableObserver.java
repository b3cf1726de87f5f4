package com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback;

import android.slc.or.SlcCallbackConfig;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;

import io.reactivex.observers.DisposableObserver;

/**
 * A disposable SlcObserver, for subscribeWith: onSucceed gets the reply's data. Disposing it
 * before the reply ends the request without a callback; a dialog it showed goes with its screen.
 */
public abstract class SlcDisposableObserver<T> extends DisposableObserver<SlcEntity<T>> {

    private final SlcCallbackHandler callbackHandler;

    public SlcDisposableObserver(SlcCallbackConfig callbackConfig) {
        callbackHandler = new SlcCallbackHandler(callbackConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        callbackHandler.onStart();
    }

    @Override
    public void onNext(@NonNull SlcEntity<T> entity) {
        if (entity.isSuccess()) {
            callbackHandler.onSucceed();
            onSucceed(entity.getData());
        } else {
            String errorMessage = SlcCallbackHandler.getErrorMessage(entity.getMsg());
            callbackHandler.onFailed(errorMessage);
            onFailed(entity.getCode(), errorMessage);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        String errorMessage = SlcCallbackHandler.getErrorMessage(e);
        callbackHandler.onFailed(errorMessage);
        onFailed(SlcCallbackHandler.getErrorCode(e), errorMessage);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSucceed(T data);

    /**
     * @param errorMessage never null
     */
    protected abstract void onFailed(long errorCode, String errorMessage);
}
