// Stand-in for ImageSelector: its log helper.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "ImageSelector";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
