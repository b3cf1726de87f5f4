package com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback;

import android.slc.or.SlcCallbackConfig;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.LoadingUtils;

import retrofit2.HttpException;

/**
 * What SlcObserver and SlcDisposableObserver share: the loading dialog while a request runs and
 * the toast when it fails, as the request's SlcCallbackConfig says.
 */
final class SlcCallbackHandler {
    /**
     * The error code of a failure that carries none: no connection, a timeout, a reply that can't
     * be read.
     */
    static final long CODE_UNKNOWN = -1;

    private final SlcCallbackConfig callbackConfig;

    SlcCallbackHandler(SlcCallbackConfig callbackConfig) {
        this.callbackConfig = callbackConfig != null ? callbackConfig : SlcCallbackConfig.newBuilder().build();
    }

    void onStart() {
        if (callbackConfig.isShowDialog()) {
            LoadingUtils.showLoadingDialog(callbackConfig.getDialogMsg());
        }
    }

    /**
     * The request succeeded: the dialog goes unless the caller dismisses it itself.
     */
    void onSucceed() {
        autoDismissDialog();
    }

    /**
     * The request failed: the dialog goes unless the caller dismisses it itself, and the toast
     * shows the configured text or else the failure's own message.
     */
    void onFailed(String errorMessage) {
        autoDismissDialog();
        if (callbackConfig.isShowToast()) {
            ToastUtils.showShort(callbackConfig.getToastRes() != 0 ? StringUtils.getString(callbackConfig.getToastRes()) : errorMessage);
        }
    }

    private void autoDismissDialog() {
        if (callbackConfig.isShowDialog() && callbackConfig.isAutoDismissDialog()) {
            LoadingUtils.dismissLoadingDialog();
        }
    }

    /**
     * The HTTP status of a reply the server refused, else CODE_UNKNOWN.
     */
    static long getErrorCode(Throwable e) {
        return e instanceof HttpException ? ((HttpException) e).code() : CODE_UNKNOWN;
    }

    /**
     * Never null: the failure's message, or a general one.
     */
    static String getErrorMessage(Throwable e) {
        LogUtils.w(e);
        return e.getMessage() != null ? e.getMessage() : StringUtils.getString(R.string.app_label_request_failed);
    }

    /**
     * Never null: the server's message of a refused request, or a general one.
     */
    static String getErrorMessage(String msg) {
        return !StringUtils.isEmpty(msg) ? msg : StringUtils.getString(R.string.app_label_request_failed);
    }
}
