// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape and back on
// request. It follows no orientation sensor, so setEnable and releaseListener have nothing to
// switch.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean land;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Switches between landscape and portrait. */
    public void resolveByClick() {
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Goes back to portrait if landscape was requested. */
    public void backToProtVideo() {
        if (land) {
            resolveByClick();
        }
    }

    public void setEnable(boolean enable) {
    }

    public void releaseListener() {
    }
}
