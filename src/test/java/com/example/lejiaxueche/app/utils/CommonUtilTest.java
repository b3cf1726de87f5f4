package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The ID check of the binding forms. */
public class CommonUtilTest {

    @Test
    public void refusesAnIdCardWithNoSuchBirthday() {
        assertNotEquals("身份证号码无误", CommonUtil.IDCardValidate("440300199002301234"));
    }
}
