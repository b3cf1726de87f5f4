// Stand-in for the Baidu map SDK's BaiduMap: holds what the map shows (centre, zoom, overlays,
// the user's position) and draws it plainly on its TextureMapView; there are no map tiles,
// traffic or building layers.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12f;
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapLoadedCallback onMapLoadedCallback;
    OnMapTouchListener onMapTouchListener;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.onMapChanged();
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        setStatus(target, zoom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.onMapChanged();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.onMapChanged();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.onMapChanged();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (view.isMapLoaded()) {
            view.post(this::dispatchMapLoaded);
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.onMapChanged();
    }

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
        view.onMapChanged();
    }

    /** Moves to the new status at once; the stand-in does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setStatus(update.target != null ? update.target : target, update.zoom != null ? update.zoom : zoom);
    }

    void setStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        view.onMapChanged();
    }

    /** The centre and zoom level shown now (after a finger drag, the dragged-to centre). */
    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    LatLng getTarget() {
        return target;
    }

    float getZoom() {
        return zoom;
    }

    void dispatchMapLoaded() {
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }

    public void clear() {
        overlays.clear();
    }

    void release() {
        clear();
        myLocationData = null;
        onMapLoadedCallback = null;
        onMapTouchListener = null;
    }

    void draw(Canvas canvas, Projection projection) {
        // Any map type other than normal gets only a darker plain background here. The real map
        // shows satellite imagery or a blank map for its other types.
        canvas.drawColor(mapType == MAP_TYPE_NORMAL ? Color.rgb(242, 239, 233) : Color.rgb(60, 70, 60));
        for (OverlayOptions options : overlays) {
            options.draw(canvas, projection);
        }
        if (!myLocationEnabled || myLocationData == null) {
            return;
        }
        LatLng position = new LatLng(myLocationData.latitude, myLocationData.longitude);
        PointF p = projection.toScreen(position);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        MyLocationConfiguration config = myLocationConfiguration;
        if (config != null && myLocationData.accuracy > 0) {
            float r = projection.metersToPixels(myLocationData.accuracy, position.latitude);
            paint.setColor(config.accuracyCircleFillColor);
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(config.accuracyCircleStrokeColor);
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // The icon is always drawn upright, because this stub never reads the data's direction.
        // The real location layer can turn the icon to that direction when the configuration
        // enables it.
        Bitmap icon = config != null && config.customMarker != null ? config.customMarker.getBitmap(projection.context) : null;
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
        } else {
            paint.setColor(Color.rgb(30, 120, 255));
            canvas.drawCircle(p.x, p.y, 6 * projection.context.getResources().getDisplayMetrics().density, paint);
        }
    }
}
