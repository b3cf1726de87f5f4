/*
 * Reads location values from a SharedPreferences file named "location". Each getter returns the
 * string stored under one of the key constants. Nothing here writes; writers must use
 * getInstance() with the same keys.
 */
package com.example.lejiaxueche.slc.app.module.location.repository.local;

import com.blankj.utilcode.util.SPUtils;

public class LocationSp {
    private static final String SP_NAME = "location";

    public static final String KEY_LON = "lon";

    public static final String KEY_LAT = "lat";

    public static final String KEY_CITY = "city";

    public static final String KEY_CITY_CODE = "city_code";

    public static final String KEY_ADDRESS = "address";


    /**
     * Each getter calls this again. SPUtils caches one instance per file name.
     */
    public static SPUtils getInstance() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * SPUtils.getString without a default returns "" for a missing key, so callers get an empty
     * string rather than null before anything is saved.
     */
    public static String getLat() {
        return getInstance().getString(KEY_LAT);
    }

    public static String getLon() {
        return getInstance().getString(KEY_LON);
    }

    public static String getCity() {
        return getInstance().getString(KEY_CITY);
    }

    public static String getCityCode() {
        return getInstance().getString(KEY_CITY_CODE);
    }

    public static String getAddress() {
        return getInstance().getString(KEY_ADDRESS);
    }
}
