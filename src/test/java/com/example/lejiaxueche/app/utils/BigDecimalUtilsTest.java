/*
 * Checks that one divided by three, scaled by 100 with multiply and rounded to scale 0, reads as
 * the whole percent 33.
 */
package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Day-on-day ratios as the analysis screens show them. */
public class BigDecimalUtilsTest {

    @Test
    public void givesRatiosAsWholePercent() {
        double ratio = BigDecimalUtils.divide(1, 3).doubleValue();
        assertEquals("33", BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(ratio, 100).doubleValue(), 0));
    }
}
