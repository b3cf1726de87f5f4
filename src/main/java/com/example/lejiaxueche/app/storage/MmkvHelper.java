package com.example.lejiaxueche.app.storage;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Holds the app's one MMKV store. It initialises MMKV from the application the first time it is
 * asked for, so no start-up call is needed; an earlier MMKV.initialize(context) is kept.
 */
public class MmkvHelper {

    private final MMKV mmkv;

    private MmkvHelper() {
        MMKV.initialize(Utils.getApp());
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvHelper getInstance() {
        return Holder.INSTANCE;
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    private static class Holder {
        private static final MmkvHelper INSTANCE = new MmkvHelper();
    }
}
