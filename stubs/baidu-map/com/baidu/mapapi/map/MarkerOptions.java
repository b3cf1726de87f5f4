// Stand-in for the Baidu map SDK's MarkerOptions: an icon whose bottom centre sits on a point.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    void draw(Canvas canvas, Projection projection) {
        // A missing position or icon skips the marker here; Baidu's SDK throws when such a marker
        // is added.
        if (position == null || icon == null) {
            return;
        }
        Bitmap bitmap = icon.getBitmap(projection.context);
        if (bitmap == null) {
            return;
        }
        PointF p = projection.toScreen(position);
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), null);
    }
}
