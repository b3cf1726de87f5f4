package com.example.lejiaxueche.app.utils.click;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Tells a fast repeat click apart: a click on the same view as the last passed click, within the
 * given interval of it.
 */
public class XClickUtil {
    private static WeakReference<View> mLastClickView = new WeakReference<>(null);
    private static long mLastClickTime;

    private XClickUtil() {
    }

    /**
     * @return true when v was the view of the last passed click and less than intervalMillis have
     * gone by since; such a click is not recorded. Otherwise the click is recorded and false is
     * returned.
     */
    public static synchronized boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = SystemClock.elapsedRealtime();
        if (mLastClickView.get() == v && time - mLastClickTime < intervalMillis) {
            return true;
        }
        mLastClickView = new WeakReference<>(v);
        mLastClickTime = time;
        return false;
    }
}
