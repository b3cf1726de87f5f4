/*
 * Draws a pill-shaped progress bar in the primary colour. The fill is clipped to the progress
 * fraction, and the percentage is drawn twice so it reads against both the empty and the filled
 * part. A ValueAnimator moves flickerOffset from 0 to 1 every 1200 ms, and onDraw turns that
 * offset into a shift of the gradient band built in onSizeChanged. The animator runs while the
 * view is attached and the load is not finished. finishLoad sets the finished flag and stops it,
 * so reattaching later will not restart it.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Rounded progress bar (0 to 100) with the percentage in its middle. While loading, a light band
 * sweeps over the filled part again and again; finishLoad stops it and shows the bar full.
 */
public class FlikerProgressBar extends View {

    /**
     * Progress is kept in 0..100; setProgress clamps larger or negative inputs to these ends.
     */
    private static final float MAX_PROGRESS = 100f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix flickerMatrix = new Matrix();
    /**
     * Used for the border, the fill and the text over the empty part.
     */
    private final int color;
    private LinearGradient flickerShader;
    private ValueAnimator flickerAnimator;
    /**
     * Current animation fraction in 0..1, written by the animator and read by onDraw.
     */
    private float flickerOffset;

    /**
     * Read by the download thread of ProgressDialog, hence volatile.
     */
    private volatile float progress;
    /**
     * Once true, onAttachedToWindow no longer starts the band and onDraw no longer draws it.
     */
    private volatile boolean finished;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(context, R.color.colorPrimary);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp wide; onDraw insets the outline by half of it so the outer half is
        // not cut off at the view's edge.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // For example 130 becomes 100 and -5 becomes 0. postInvalidate is used because it may be
        // called off the main thread, unlike invalidate.
        this.progress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        postInvalidate();
    }

    /**
     * The load is over: the bar fills up and the sweeping band stops.
     */
    public void finishLoad() {
        finished = true;
        progress = MAX_PROGRESS;
        stopFlicker();
        // Uses invalidate, so this has to be called on the main thread.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bar finished before being attached, or attached again after finishing, stays still.
        if (!finished) {
            startFlicker();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the endless animator from holding and redrawing a view that is off
        // screen.
        stopFlicker();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A band a third of the bar wide: transparent, white in its middle, transparent.
        flickerShader = new LinearGradient(0, 0, w / 3f, 0,
                new int[]{Color.TRANSPARENT, 0x99FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
        // With CLAMP, everything outside the band takes the transparent end colours, so only the
        // band itself lightens the fill.
        flickerPaint.setShader(flickerShader);
    }

    private void startFlicker() {
        // Cancels any running animator first, so at most one drives the band.
        stopFlicker();
        flickerAnimator = ValueAnimator.ofFloat(0f, 1f);
        flickerAnimator.setDuration(1200);
        flickerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        flickerAnimator.setInterpolator(new LinearInterpolator());
        flickerAnimator.addUpdateListener(animation -> {
            flickerOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        flickerAnimator.start();
    }

    private void stopFlicker() {
        if (flickerAnimator != null) {
            flickerAnimator.cancel();
            flickerAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 3 px stroke the rect is inset by 1.5 px on every side.
        float inset = borderPaint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, borderPaint);

        // For example a 300 px wide rect at progress 40 fills up to left + 120.
        float filledRight = rect.left + rect.width() * progress / MAX_PROGRESS;
        if (filledRight > rect.left) {
            canvas.save();
            // The whole rounded rect is drawn under this clip, so the left end stays rounded and
            // the right end is a straight cut at the progress.
            canvas.clipRect(rect.left, rect.top, filledRight, rect.bottom);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            if (!finished && flickerShader != null) {
                // The band runs from just left of the bar to its right end.
                float bandWidth = getWidth() / 3f;
                // On a 300 px view the band is 100 px wide, so its left edge moves from -100 at
                // offset 0 to 300 at offset 1, entering and leaving fully out of sight.
                flickerMatrix.setTranslate(-bandWidth + (getWidth() + bandWidth) * flickerOffset, 0);
                flickerShader.setLocalMatrix(flickerMatrix);
                canvas.drawRoundRect(rect, radius, radius, flickerPaint);
            }
            canvas.restore();
        }

        // The fraction is cut off, not rounded, so 99.9 shows as 99% until finishLoad sets 100.
        String text = (int) progress + "%";
        // Ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically on the bar.
        float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // Dark text over the empty part, white text over the filled part.
        canvas.save();
        // The same text is drawn once per clip, so a digit crossing filledRight is split into two
        // colours.
        canvas.clipRect(filledRight, 0, getWidth(), getHeight());
        textPaint.setColor(color);
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
        canvas.restore();
        canvas.save();
        canvas.clipRect(0, 0, filledRight, getHeight());
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
        canvas.restore();
    }
}
