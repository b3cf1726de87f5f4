package com.example.lejiaxueche.app.storage;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Holds the app's one MMKV store. It initialises MMKV from the application when it is asked for,
 * so no start-up call is needed.
 */
public class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        MMKV.initialize(Utils.getApp());
        return MMKV.defaultMMKV();
    }
}
