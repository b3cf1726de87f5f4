package com.example.lejiaxueche.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and ratio arithmetic done in decimal, so 0.3 - 0.1 gives 0.2 and not 0.19999999999999998.
 */
public class BigDecimalUtils {
    private static final int DIVIDE_SCALE = 10;

    public static double subtract(double minuend, double subtrahend) {
        return BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).doubleValue();
    }

    public static BigDecimal multiply(double first, double second) {
        return BigDecimal.valueOf(first).multiply(BigDecimal.valueOf(second));
    }

    /**
     * The quotient to 10 decimals, half up.
     */
    public static BigDecimal divide(double dividend, double divisor) {
        return BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), DIVIDE_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The value with exactly scale decimals, half up: (5.0, 2) gives "5.00", (19.5, 0) gives "20".
     */
    public static String roundByScale(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
