/*
 * Wraps Toasty to show short styled toasts of each kind; center is the one plain Android toast,
 * placed in the middle of the screen.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil {

    public static void error(Context context, String msg) {
        // The application context is passed so a toast still on screen does not hold the calling
        // Activity; true asks Toasty to draw the icon for its type.
        Toasty.error(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT, true).show();
    }
    public static void success(Context context, String msg) {
        Toasty.success(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT, true).show();
    }
    public static void info(Context context, String msg) {
        Toasty.info(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT, true).show();
    }
    public static void warning(Context context, String msg) {
        Toasty.warning(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT, true).show();
    }
    public static void normal(Context context, String msg, Drawable drawable) {
        Toasty.normal(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT,drawable).show();
    }

    public static void normal(Context context, String msg) {
        Toasty.normal(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Behaves the same as normal(context, msg), with no drawable.
     */
    public static void show(Context context, String msg) {
        Toasty.normal(context.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
    }
    public static void center(Context context, String msg) {
        // Unlike the others, this uses the caller's context, shows for the long duration and is
        // centred with no offset.
        Toast mToast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
