/*
 * Draws the stars itself and reads no attributes from the layout. Its size comes from five fixed
 * stars with gaps plus padding. onDraw paints each star gray, then paints the lit star clipped to
 * the part of the rating that star covers. Touches count only with a listener set and the view
 * enabled; pick turns the finger's x into a star count, stores it with setRating and tells the
 * listener.
 */
package com.example.lejiaxueche.mvp.ui.widget.niceratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Five stars showing a rating from 0 to 5; a part of a star is lit for a fractional rating
 * (4.5 lights half of the fifth). It only shows the rating until a listener is set: then a tap
 * or a drag over the stars picks a whole number of stars (1 to 5) and reports it.
 */
public class NiceRatingBar extends View {

    private static final int STAR_COUNT = 5;
    /**
     * Sizes in dp, turned into pixels once in the constructor.
     */
    private static final float STAR_SIZE_DP = 20;
    private static final float STAR_SPACING_DP = 5;

    private final Drawable starLight;
    private final Drawable starGray;
    private final int starSize;
    private final int starSpacing;
    /**
     * Always kept within 0 to 5 by setRating.
     */
    private float rating;
    private OnRatingChangedListener onRatingChangedListener;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starLight = ContextCompat.getDrawable(context, R.drawable.icon_star_light);
        starGray = ContextCompat.getDrawable(context, R.drawable.icon_star_gray);
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 1.5, 20dp gives 30 + 0.5, so 30 px, and the 5dp
        // spacing gives 7.5 + 0.5, so 8 px.
        starSize = (int) (STAR_SIZE_DP * density + 0.5f);
        starSpacing = (int) (STAR_SPACING_DP * density + 0.5f);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setOnRatingChangedListener(OnRatingChangedListener onRatingChangedListener) {
        this.onRatingChangedListener = onRatingChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1.5 the row is 5 * 30 + 4 * 8 = 182 px plus padding; resolveSize keeps this
        // unless the parent's spec fixes or limits it.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are centred vertically between the paddings when the view is taller than one star.
        int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * (starSize + starSpacing);
            starGray.setBounds(left, top, left + starSize, top + starSize);
            starGray.draw(canvas);
            // The lit share of star i: rating 3.4 gives 1 for stars 0 to 2, 0.4 for star 3 and 0
            // for star 4.
            float lit = Math.max(0f, Math.min(1f, rating - i));
            if (lit > 0f) {
                canvas.save();
                // Only the left part of the lit star shows over the gray one; save and restore
                // drop this clip before the next star is drawn.
                canvas.clipRect(left, top, left + starSize * lit, top + starSize);
                starLight.setBounds(left, top, left + starSize, top + starSize);
                starLight.draw(canvas);
                canvas.restore();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar only shows the rating, and touches get normal View handling.
        if (onRatingChangedListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a drag across the stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                pick(event.getX());
                performClick();
                return true;
            default:
                // Other actions, such as a cancel, are consumed without changing the rating.
                return true;
        }
    }

    /**
     * The star under x (or the nearest one) and all stars left of it.
     */
    private void pick(float x) {
        // Each star with the gap after it makes one slot: with 30 px stars, 8 px gaps and no
        // padding, x = 100 gives 100 / 38 = 2, so 3 stars. Past the last star the count is cut to
        // 5; left of the first star it becomes 0 or less and is raised to 1.
        int stars = (int) ((x - getPaddingLeft()) / (starSize + starSpacing)) + 1;
        stars = Math.max(1, Math.min(STAR_COUNT, stars));
        // The listener is told only when the count changes, so dragging within one star reports
        // once, while a shown 4.5 changes on any pick.
        if (stars != rating) {
            setRating(stars);
            onRatingChangedListener.onRatingChanged(stars);
        }
    }
}
