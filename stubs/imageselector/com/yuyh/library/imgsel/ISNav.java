// Stand-in for ImageSelector: opens the picking screen (ui.ISPickActivity), which answers the
// caller's onActivityResult with the chosen path(s) under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISPickActivity;

import java.io.Serializable;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /** Picks images; the result holds an ArrayList of paths under "result". */
    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        start(source, ISPickActivity.EXTRA_LIST_CONFIG, config, requestCode);
    }

    /** Takes a photo; the result holds its path under "result". */
    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        start(source, ISPickActivity.EXTRA_CAMERA_CONFIG, config, requestCode);
    }

    private static void start(Object source, String key, Serializable config, int requestCode) {
        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            activity.startActivityForResult(intent(activity, key, config), requestCode);
        } else if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            fragment.startActivityForResult(intent(fragment.requireContext(), key, config), requestCode);
        }
    }

    private static Intent intent(Context context, String key, Serializable config) {
        return new Intent(context, ISPickActivity.class).putExtra(key, config);
    }
}
