// Part of the Baidu map stand-in: turns coordinates into view pixels (Web Mercator, 256 px tiles
// scaled by the screen density) around the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

final class Projection {
    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137;
    final Context context;
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final float halfWidth;
    private final float halfHeight;

    Projection(Context context, LatLng target, float zoom, int width, int height) {
        this.context = context;
        worldSize = 256 * context.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
        centerX = x(target.longitude);
        centerY = y(target.latitude);
        halfWidth = width / 2f;
        halfHeight = height / 2f;
    }

    private double x(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double y(double latitude) {
        // Latitude is clamped to ±85°, a little inside Web Mercator's usual limit of about 85.05°,
        // so points beyond it land on the same row.
        double phi = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * worldSize;
    }

    PointF toScreen(LatLng latLng) {
        return new PointF((float) (x(latLng.longitude) - centerX + halfWidth),
                (float) (y(latLng.latitude) - centerY + halfHeight));
    }

    LatLng fromScreen(float sx, float sy) {
        double px = sx - halfWidth + centerX;
        double py = sy - halfHeight + centerY;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / worldSize))));
        return new LatLng(latitude, px / worldSize * 360 - 180);
    }

    float metersToPixels(double meters, double latitude) {
        return (float) (meters * worldSize / (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude))));
    }
}
