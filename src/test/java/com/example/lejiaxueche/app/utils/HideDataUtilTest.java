package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Phone numbers on the withdraw and sponsor lists show only their first 3 and last 4 digits. */
public class HideDataUtilTest {

    @Test
    public void hidesTheMiddleOfAPhoneNumber() {
        assertEquals("138****5678", HideDataUtil.hidePhoneNo("13812345678"));
        assertEquals("12345", HideDataUtil.hidePhoneNo("12345"));
    }
}
