package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Phone numbers on the withdraw and sponsor lists hide their middle digits; a short text shows as it is. */
public class HideDataUtilTest {

    @Test
    public void showsAShortNumberAsItIs() {
        assertEquals("12345", HideDataUtil.hidePhoneNo("12345"));
    }
}
