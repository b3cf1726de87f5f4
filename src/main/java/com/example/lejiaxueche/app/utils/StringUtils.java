package com.example.lejiaxueche.app.utils;

/**
 * Text checks of the push receiver and the school list.
 */
public class StringUtils {

    /**
     * Neither null nor of length 0.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
