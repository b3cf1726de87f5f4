package com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback;

import android.slc.or.SlcCallbackConfig;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.LoadingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request that replies with an SlcEntity. A reply whose code is a success goes to
 * onSucceed; a reply with another code, or a request that fails, goes to onFailed with the code
 * and message. The config says whether a loading dialog shows while the request runs, whether
 * it goes by itself at the end, and whether a failure toasts.
 * <p>
 * It keeps no state of one request, so one instance may observe several requests in turn.
 */
public abstract class SlcObserver<T> implements Observer<SlcEntity<T>> {

    private final SlcCallbackHandler callbackHandler;

    /**
     * A toast on failure and no dialog.
     */
    public SlcObserver() {
        this(SlcCallbackConfig.newBuilder().build());
    }

    public SlcObserver(SlcCallbackConfig callbackConfig) {
        callbackHandler = new SlcCallbackHandler(callbackConfig);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        callbackHandler.onStart();
    }

    @Override
    public void onNext(@NonNull SlcEntity<T> entity) {
        if (entity.isSuccess()) {
            callbackHandler.onSucceed();
            onSucceed(entity);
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

    protected abstract void onSucceed(SlcEntity<T> data);

    /**
     * @param errorMessage never null
     */
    protected abstract void onFailed(long errorCode, String errorMessage);

    /**
     * Closes the loading dialog, for a config that keeps it open (setIsAutoDismissDialog(false))
     * across further requests.
     */
    protected void dismissDialog() {
        LoadingUtils.dismissLoadingDialog();
    }
}
