package com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp;

import com.blankj.utilcode.util.SPUtils;

/**
 * App-wide flags. "FirstRun" is the key the MVP splash screen reads, so the guide shows once for
 * both start screens.
 */
public class AppSp extends CompatibleMmkvSp {
    private static final String SP_NAME = "app";
    private static final String KEY_FIRST_RUN = "FirstRun";

    private final SPUtils spUtils = SPUtils.getInstance(SP_NAME);

    @Override
    protected SPUtils getSpUtils() {
        return spUtils;
    }

    public static boolean isFirstRun() {
        return Holder.INSTANCE.getBoolean(KEY_FIRST_RUN, true);
    }

    public static void setFirstRun(boolean firstRun) {
        Holder.INSTANCE.put(KEY_FIRST_RUN, firstRun);
    }

    private static class Holder {
        private static final AppSp INSTANCE = new AppSp();
    }
}
