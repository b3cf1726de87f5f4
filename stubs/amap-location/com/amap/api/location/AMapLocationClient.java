// Stand-in for AMap's location SDK's AMapLocationClient. It takes no device fix: startLocation()
// reports once, on the main thread, the position set in the system property "stub.location" as
// "latitude,longitude[,...]" (BD-09, as the Baidu stand-in reads it), turned into GCJ-02 as the real
// client reports, so both clients give the same place; or a failed AMapLocation when that property
// is unset or unreadable.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = () -> {
        if (listener != null) {
            listener.onLocationChanged(lastKnown());
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private static AMapLocation lastKnown() {
        AMapLocation location = new AMapLocation("stub");
        String value = System.getProperty("stub.location");
        String[] parts = value == null ? new String[0] : value.split(",");
        try {
            // BD-09 to GCJ-02 (the published formula)
            double x = Double.parseDouble(parts[1].trim()) - 0.0065;
            double y = Double.parseDouble(parts[0].trim()) - 0.006;
            double xPi = Math.PI * 3000.0 / 180.0;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
            location.setLongitude(z * Math.cos(theta));
            location.setLatitude(z * Math.sin(theta));
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP;
            location.errorInfo = "no position in stub.location: " + value;
        }
        return location;
    }
}
