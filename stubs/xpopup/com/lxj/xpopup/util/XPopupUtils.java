// Stand-in for XPopup: size helper used by popups to cap their height.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** Height of the app window area in pixels (the display height). */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
