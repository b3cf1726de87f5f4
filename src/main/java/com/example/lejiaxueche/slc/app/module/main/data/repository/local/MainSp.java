/*
 * Gives the main module one shared key-value store, named mainSp, and supplies it to
 * CompatibleMmkvSp through getSpUtils.
 */
package com.example.lejiaxueche.slc.app.module.main.data.repository.local;

import com.blankj.utilcode.util.SPUtils;
import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.CompatibleMmkvSp;

public class MainSp extends CompatibleMmkvSp {
    public static MainSp getInstance() {
        return Holder.INSTANCE;
    }
    public static final String SP_NAME = "mainSp";

    /**
     * The Holder class is loaded on the first getInstance call, so the single instance is created
     * lazily, only once.
     */
    private static class Holder {
        public static MainSp INSTANCE = new MainSp();
    }

    private final SPUtils spUtils = SPUtils.getInstance(SP_NAME);

    @Override
    protected SPUtils getSpUtils() {
        return spUtils;
    }
}
