package com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp;

import com.blankj.utilcode.util.SPUtils;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.tencent.mmkv.MMKV;

/**
 * Preferences shared with the MVP screens, which keep the same keys (login_success, open_id,
 * rank_type ...) in the app's MMKV store. A write goes to both this file and MMKV; a read takes
 * the MMKV value when MMKV holds the key, else this file's, so a change made on either side is
 * seen on the other.
 */
public abstract class CompatibleMmkvSp {

    protected abstract SPUtils getSpUtils();

    private MMKV getMmkv() {
        return MmkvHelper.getInstance().getMmkv();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        if (getMmkv().containsKey(key)) {
            return getMmkv().decodeString(key, defaultValue);
        }
        return getSpUtils().getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        if (getMmkv().containsKey(key)) {
            return getMmkv().decodeInt(key, defaultValue);
        }
        return getSpUtils().getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (getMmkv().containsKey(key)) {
            return getMmkv().decodeBool(key, defaultValue);
        }
        return getSpUtils().getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        getSpUtils().put(key, value);
        getMmkv().encode(key, value);
    }

    public void put(String key, boolean value) {
        getSpUtils().put(key, value);
        getMmkv().encode(key, value);
    }
}
