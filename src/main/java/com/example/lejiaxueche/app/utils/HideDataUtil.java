package com.example.lejiaxueche.app.utils;

/**
 * Masks personal numbers for display.
 */
public class HideDataUtil {

    /**
     * Hides the middle four digits of a phone number: 13812345678 shows as 138****5678. A text
     * shorter than 7 characters is shown as it is.
     */
    public static String hidePhoneNo(String phoneNo) {
        if (phoneNo == null || phoneNo.length() < 7) {
            return phoneNo;
        }
        return phoneNo.substring(0, 3) + "****" + phoneNo.substring(7);
    }
}
