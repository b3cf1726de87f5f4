package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the apps that payment, sharing and live streams hand over to.
 */
public class PayUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    /**
     * Whether WeChat is installed, which WeChat pay, share and sign-in need.
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * Whether Douyin is installed, which the live-stream list opens.
     */
    public static boolean isTikTalkInstalled(Context context) {
        return isInstalled(context, DOUYIN_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
