// Stand-in for MVPArms: static helpers for resources, starting and finishing activities, messages
// and the app component.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = getResources(context).getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows the text in a Snackbar on the foreground activity, or as a Toast when none is shown.
     * May be called from any thread.
     */
    public static void snackbarText(String text) {
        Runnable show = () -> {
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            // Snackbar needs an AppCompat theme, which every AppCompatActivity has.
            View content = activity instanceof AppCompatActivity ? activity.findViewById(android.R.id.content) : null;
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
            } else if (AppManager.getAppManager().getApplication() != null) {
                Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * Finishes every open activity.
     */
    public static void exitApp() {
        // This only finishes the activities, while the MVPArms exitApp also ends the process.
        AppManager.getAppManager().killAll();
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        }
        return ((App) application).getAppComponent();
    }
}
