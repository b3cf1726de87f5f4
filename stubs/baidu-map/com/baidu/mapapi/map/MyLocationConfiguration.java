// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the location layer draws the
// user's position (icon, and fill/stroke colours of the accuracy circle; 0 draws no circle).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public final BitmapDescriptor customMarker;
    public final int accuracyCircleFillColor;
    public final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }

    public enum LocationMode {
        NORMAL
    }
}
