package com.example.lejiaxueche.app.utils;

/**
 * Converts the BD-09 positions of the Baidu location service to GCJ-02, the system the server and
 * the other maps use.
 */
public class CoodinateCovertor {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * BD-09 to GCJ-02.
     */
    public static LngLat bd_decrypt(LngLat bdPoint) {
        double x = bdPoint.getLongitude() - 0.0065;
        double y = bdPoint.getLantitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LngLat(z * Math.cos(theta), z * Math.sin(theta));
    }
}
