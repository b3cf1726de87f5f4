/*
 * Turns dp and sp sizes into whole pixels with the display metrics of the given context; the int
 * cast drops any fraction, so 10.8 px becomes 10.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels on the current screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        // Unlike dp, sp also follows the user's font size setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
