// Stand-in for the version checker's DownloadBuilder. executeMission sends the version request
// (OkHttp), hands the reply to the RequestVersionListener on the main thread and, when that
// returns UIData, shows the app's custom update dialog, whose update and cancel buttons close it.
// Downloading and installing the new package is a host service that is not here: nothing is
// downloaded.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener listener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    /**
     * The argument is ignored, as in the next two setters. The library keeps these values for its
     * download and downloading dialog, but nothing is downloaded here.
     */
    public DownloadBuilder setDownloadAPKPath(String path) {
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    public void executeMission(Context context) {
        Request request;
        try {
            request = requestVersionBuilder.toRequest();
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            return;
        }
        AllenVersionChecker.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                boolean ok = response.isSuccessful();
                int code = response.code();
                mainHandler.post(() -> {
                    if (!ok) {
                        requestVersionListener.onRequestVersionFailure("HTTP " + code);
                        return;
                    }
                    UIData uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) {
                        showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    private void showVersionDialog(Context context, UIData uiData) {
        if (customVersionDialogListener == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // The dialog is built on the caller's context and shown at once, while the library shows
        // it from a transparent activity of its own.
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        if (dialog != null) {
            bindButton(context, dialog, "versionchecklib_version_dialog_commit");
            bindButton(context, dialog, "versionchecklib_version_dialog_cancel");
            dialog.show();
        }
    }

    /**
     * The custom layout's update and cancel buttons (found by the ids the checker names) close
     * the dialog: with no download here, updating cannot go further.
     */
    private void bindButton(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View button = id == 0 ? null : dialog.findViewById(id);
        if (button != null) {
            button.setOnClickListener(v -> dialog.dismiss());
        }
    }
}
