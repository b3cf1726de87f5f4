package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Prices, discounts and day-on-day ratios as the order, coupon and analysis screens show them. */
public class BigDecimalUtilsTest {

    @Test
    public void subtractsPricesExactly() {
        assertEquals(0.2, BigDecimalUtils.subtract(0.3, 0.1), 0);
        assertEquals(1180.1, BigDecimalUtils.subtract(1299.9, 119.8), 0);
    }

    @Test
    public void roundsHalfUpToTheGivenDecimals() {
        assertEquals("5.00", BigDecimalUtils.roundByScale(5.0, 2));
        assertEquals("3", BigDecimalUtils.roundByScale(2.5, 0));
        assertEquals("0.1", BigDecimalUtils.roundByScale(0.05, 1));
    }

    @Test
    public void givesRatiosAsWholePercent() {
        double ratio = BigDecimalUtils.divide(1, 3).doubleValue();
        assertEquals("33", BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(ratio, 100).doubleValue(), 0));
    }
}
