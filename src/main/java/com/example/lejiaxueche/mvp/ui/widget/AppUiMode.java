package com.example.lejiaxueche.mvp.ui.widget;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Switches the whole app between the day and the night ui mode. AppCompat applies the mode to
 * every open activity at once (recreating those that don't handle the change themselves).
 */
public class AppUiMode {

    private AppUiMode() {
    }

    public static void setNight(boolean night) {
        int mode = night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
