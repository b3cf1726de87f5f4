// Stand-in for AMap's location SDK's AMapLocationListener: takes AMapLocationClient's reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
