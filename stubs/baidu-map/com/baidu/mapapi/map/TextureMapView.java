// Stand-in for the Baidu map SDK's TextureMapView: a plain view (usable in layouts) that draws
// its BaiduMap's overlays and location point on a blank background, pans with a finger drag and
// has zoom buttons and a scale label; it loads no map data.
package com.baidu.mapapi.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class TextureMapView extends FrameLayout {
    private BaiduMap map;
    private Surface surface;
    private ZoomControls zoomControls;
    private TextView scaleControl;
    private boolean mapLoaded;

    public TextureMapView(Context context) {
        super(context);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        map = new BaiduMap(this);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.setStatus(map.getTarget(), map.getZoom() + 1));
        zoomControls.setOnZoomOutClickListener(v -> map.setStatus(map.getTarget(), map.getZoom() - 1));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        scaleControl = new TextView(context);
        addView(scaleControl, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Nothing runs in the background of the stand-in, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background of the stand-in, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.release();
    }

    boolean isMapLoaded() {
        return mapLoaded;
    }

    void onMapChanged() {
        surface.invalidate();
        if (surface.getWidth() > 0) {
            float density = getResources().getDisplayMetrics().density;
            float meters = 100 * density / projection().metersToPixels(1, map.getTarget().latitude);
            scaleControl.setText(meters >= 1000 ? Math.round(meters / 100) / 10f + " km" : Math.round(meters) + " m");
        }
    }

    private Projection projection() {
        return new Projection(getContext(), map.getTarget(), map.getZoom(), surface.getWidth(), surface.getHeight());
    }

    private class Surface extends View {
        private float lastX;
        private float lastY;

        Surface(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            onMapChanged();
            if (w > 0 && h > 0 && !mapLoaded) {
                mapLoaded = true;
                post(map::dispatchMapLoaded);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.draw(canvas, projection());
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (map.onMapTouchListener != null) {
                map.onMapTouchListener.onTouch(event);
            }
            // Only dragging pans the map here; pinch and double-tap zoom, which the Baidu map view
            // supports, are not handled.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                Projection projection = projection();
                LatLng target = projection.fromScreen(getWidth() / 2f - (event.getX() - lastX),
                        getHeight() / 2f - (event.getY() - lastY));
                map.setStatus(target, map.getZoom());
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
