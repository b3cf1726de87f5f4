package com.example.lejiaxueche.slc.app.appbase.data.api;

/**
 * Keys of the base addresses that SlcNu keeps besides its default one.
 */
public class ApiConfig {
    /**
     * The school API host (paths under /jxop/api).
     */
    public static final String KEY_API = "api";
}
