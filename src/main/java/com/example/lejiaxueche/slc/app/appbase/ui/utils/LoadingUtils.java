/*
 * Public calls only post work to the UI thread, where show and dismiss read and replace the two
 * static fields. show reuses the dialog when it is already up over the same top activity;
 * otherwise it dismisses any old dialog and builds a new one owned by the current top activity.
 * dismiss clears both fields whether or not the dialog was still showing.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.lejiaxueche.R;

/**
 * The one loading dialog of the slc screens, over the activity on top. View models and request
 * callbacks show it and dismiss it from any thread; a second show while it is up only changes its
 * message. It can't be cancelled by the user, and it goes when its activity is destroyed.
 */
public final class LoadingUtils {

    /**
     * The tracked dialog, or null; the destroy observer compares against it so that an older
     * activity's destruction leaves a newer dialog alone.
     */
    private static Dialog loadingDialog;
    /**
     * Set and cleared together with loadingDialog, which lets a repeated show change the text
     * without rebuilding the dialog.
     */
    private static TextView messageView;

    private LoadingUtils() {
    }

    public static void showLoadingDialog(@StringRes int msgRes) {
        showLoadingDialog(StringUtils.getString(msgRes));
    }

    /**
     * @param msg null for the general loading message
     */
    public static void showLoadingDialog(@Nullable String msg) {
        // Posting to the UI thread lets background request callbacks call this directly.
        ThreadUtils.runOnUiThread(() -> show(msg != null ? msg : StringUtils.getString(R.string.app_label_loading_dialog)));
    }

    public static void dismissLoadingDialog() {
        ThreadUtils.runOnUiThread(LoadingUtils::dismiss);
    }

    private static void show(String msg) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, or one already finishing, nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Reuse only when the same showing dialog sits over the current top activity; if the top
        // activity changed, the old dialog is dismissed below and a new one is built.
        if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.getOwnerActivity() == activity) {
            messageView.setText(msg);
            return;
        }
        // Also drops a dialog left over another activity, so only one dialog stays tracked.
        dismiss();

        int padding = SizeUtils.dp2px(20);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity), new LinearLayout.LayoutParams(SizeUtils.dp2px(36), SizeUtils.dp2px(36)));
        messageView = new TextView(activity);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(msg);
        content.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Back and outside taps don't close it; dismissal goes through dismissLoadingDialog or the
        // destroy observer below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The owner is what the reuse check above compares with the top activity.
        dialog.setOwnerActivity(activity);
        // Activities that aren't lifecycle owners get no destroy observer, so their dialog stays
        // tracked until the next show or dismiss.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer is one-shot and removes itself on destroy.
                        source.getLifecycle().removeObserver(this);
                        // Skips the dismiss when a newer dialog has already replaced this one.
                        if (loadingDialog == dialog) {
                            dismiss();
                        }
                    }
                }
            });
        }
        loadingDialog = dialog;
        dialog.show();
    }

    private static void dismiss() {
        // isShowing avoids a second dismiss; the fields are cleared even if the dialog had already
        // gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        messageView = null;
    }
}
