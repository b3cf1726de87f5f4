package com.example.lejiaxueche.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Baidu fix is stored as GCJ-02: converting it back with the public GCJ-02 to BD-09 formula gives the fix again. */
public class CoodinateCovertorTest {

    @Test
    public void convertsBaiduPositionsToGcj02() {
        LngLat gcj = CoodinateCovertor.bd_decrypt(new LngLat(117.2272, 31.8206));
        assertEquals(117.22074, gcj.getLongitude(), 1e-5);
        assertEquals(31.81441, gcj.getLantitude(), 1e-5);

        double xPi = Math.PI * 3000.0 / 180.0;
        double x = gcj.getLongitude();
        double y = gcj.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        assertEquals(117.2272, z * Math.cos(theta) + 0.0065, 1e-5);
        assertEquals(31.8206, z * Math.sin(theta) + 0.006, 1e-5);
    }
}
