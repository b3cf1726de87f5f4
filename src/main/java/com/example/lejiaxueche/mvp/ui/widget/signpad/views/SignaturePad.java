/*
 * Strokes are drawn once into an off-screen bitmap the size of the view, and onDraw only copies
 * that bitmap to the screen, so nothing is replayed on redraw. A touch-down starts a stroke with
 * startStroke, each move sample adds a curved piece through addPoint, and a lift or cancel closes
 * it with finishStroke. The last point, midpoint, time, speed and width carry over from one of
 * these calls to the next. Touches are refused until onSizeChanged has created the bitmap.
 */
package com.example.lejiaxueche.mvp.ui.widget.signpad.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pad to sign on with a finger. The strokes follow the finger in smooth curves, thinner where it
 * moves fast and thicker where it moves slowly, between the minimum and the maximum width. The
 * listener hears when a stroke starts, when the finger is lifted (with the time of the lift) and
 * when the pad is cleared.
 */
public class SignaturePad extends View {

    private static final float DEFAULT_MIN_WIDTH_DP = 3f;
    private static final float DEFAULT_MAX_WIDTH_DP = 7f;
    /**
     * Finger speed (pixels per millisecond) at which the stroke is at its thinnest.
     */
    private static final float FAST_VELOCITY = 3f;
    /**
     * Weight of the newest speed sample; the smoothed speed keeps 0.3 of its previous value, which
     * damps sudden width jumps.
     */
    private static final float VELOCITY_SMOOTHING = 0.7f;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path segment = new Path();
    /**
     * minWidth and maxWidth are in pixels, already scaled by density.
     */
    private float minWidth;
    private float maxWidth;
    /**
     * Holds every stroke on a transparent background; null until the view first gets a nonzero
     * size.
     */
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private boolean empty = true;
    private OnSignedListener onSignedListener;

    private float lastX;
    private float lastY;
    /**
     * Midpoint of the last accepted segment, where the next curve piece and the closing line
     * start.
     */
    private float lastMidX;
    private float lastMidY;
    private long lastTime;
    private float lastWidth;
    /**
     * Smoothed speed in pixels per millisecond, reset to 0 when each stroke starts.
     */
    private float lastVelocity;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        minWidth = DEFAULT_MIN_WIDTH_DP * density;
        maxWidth = DEFAULT_MAX_WIDTH_DP * density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * @param minWidth thinnest stroke, in dp; the thickest is never below it
     */
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth * density;
        // Raising maxWidth keeps maxWidth - minWidth non-negative, so addPoint never yields a
        // width below minWidth.
        maxWidth = Math.max(maxWidth, this.minWidth);
    }

    public void setOnSignedListener(OnSignedListener onSignedListener) {
        this.onSignedListener = onSignedListener;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * The signature as drawn, on a white background, as large as the pad.
     */
    public Bitmap getSignatureBitmap() {
        // Sizes of at least 1 keep createBitmap from failing before layout; the white fill goes
        // under strokes drawn on transparency.
        Bitmap result = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
        return result;
    }

    public void clear() {
        if (signatureBitmap != null) {
            // Erases in place instead of reallocating; onClear fires even when the pad was already
            // empty.
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        empty = true;
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap fails on a zero size, so the old bitmap is kept instead.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = signatureBitmap;
        signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        signatureCanvas = new Canvas(signatureBitmap);
        if (old != null) {
            // Old strokes are copied at the top-left, so shrinking crops them and growing leaves
            // the new area blank.
            signatureCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or before layout leaves the event to other views.
        if (!isEnabled() || signatureCanvas == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture mid-signature.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                startStroke(event.getX(), event.getY(), event.getEventTime());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched samples are replayed in order, each with its own time, so fast strokes
                // keep their shape and speed.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i));
                }
                addPoint(event.getX(), event.getY(), event.getEventTime());
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point is drawn before closing; a cancel closes without it and without
                // onSigned.
                addPoint(event.getX(), event.getY(), event.getEventTime());
                finishStroke();
                if (onSignedListener != null) {
                    onSignedListener.onSigned(System.currentTimeMillis());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishStroke();
                return true;
            default:
                return true;
        }
    }

    private void startStroke(float x, float y, long time) {
        lastX = x;
        lastY = y;
        lastMidX = x;
        lastMidY = y;
        lastTime = time;
        lastVelocity = 0f;
        // Strokes begin at the middle width: with 3 and 7 dp at density 2 that is (6 + 14) / 2 =
        // 10 px.
        lastWidth = (minWidth + maxWidth) / 2;
        // A touch without a move still leaves a dot.
        paint.setStyle(Paint.Style.FILL);
        signatureCanvas.drawCircle(x, y, lastWidth / 2, paint);
        // Back to STROKE, which the path drawing in addPoint and finishStroke relies on.
        paint.setStyle(Paint.Style.STROKE);
        empty = false;
        invalidate();
    }

    /**
     * Draws the curve from the middle of the last segment, bent through the last point, to the
     * middle of the new one.
     */
    private void addPoint(float x, float y, long time) {
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        // Points under 1 px away are dropped without updating the last point, so slow jitter adds
        // up until it clears 1 px.
        if (distance < 1f) {
            return;
        }
        // At least 1 ms, so samples sharing a timestamp don't divide by zero.
        long elapsed = Math.max(1, time - lastTime);
        // Example at density 2 (widths 6 to 14 px): 4 px in 2 ms from rest gives 0.7 * 2 + 0.3 * 0
        // = 1.4 px/ms, ratio 1.4 / 3 = 0.467, width 14 - 8 * 0.467 = 10.27 px.
        float velocity = VELOCITY_SMOOTHING * (distance / elapsed) + (1 - VELOCITY_SMOOTHING) * lastVelocity;
        float ratio = Math.min(1f, velocity / FAST_VELOCITY);
        float width = maxWidth - (maxWidth - minWidth) * ratio;
        float midX = (lastX + x) / 2;
        float midY = (lastY + y) / 2;
        segment.reset();
        // Joining pieces at midpoints gives neighbouring pieces a shared tangent, which rounds off
        // the corners at the sample points.
        segment.moveTo(lastMidX, lastMidY);
        segment.quadTo(lastX, lastY, midX, midY);
        // The mean of the old and new widths avoids steps; the example above draws at (10 + 10.27)
        // / 2 = 10.13 px.
        paint.setStrokeWidth((lastWidth + width) / 2);
        signatureCanvas.drawPath(segment, paint);
        lastX = x;
        lastY = y;
        lastMidX = midX;
        lastMidY = midY;
        lastTime = time;
        lastVelocity = velocity;
        lastWidth = width;
        invalidate();
    }

    private void finishStroke() {
        // Curves stop at midpoints, so this straight piece covers the last half segment up to the
        // last accepted point.
        segment.reset();
        segment.moveTo(lastMidX, lastMidY);
        segment.lineTo(lastX, lastY);
        paint.setStrokeWidth(lastWidth);
        signatureCanvas.drawPath(segment, paint);
        invalidate();
    }

    public interface OnSignedListener {
        void onStartSigning();

        /**
         * @param downTime when the finger was lifted (System.currentTimeMillis())
         */
        void onSigned(long downTime);

        void onClear();
    }
}
