/*
 * Draws an on/off switch whose look depends only on fraction, the knob position from 0 to 1: the
 * track colour blends from the off colour to the on colour by it and the knob moves along the
 * track by it. A click flips opened at once and animates fraction toward the new end over 200ms,
 * redrawing on each step; setOpened jumps straight there without animation.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * On/off switch: a rounded track with a white knob, the track in the app colour when on. A tap
 * turns it over before the click listener runs, so the listener reads the new state from
 * isOpened().
 */
public class SwitchView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final int onColor;
    private final int offColor;
    private boolean opened;
    /**
     * Knob position: 0 at the left (off) to 1 at the right (on).
     */
    private float fraction;
    private ValueAnimator animator;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.colorPrimary);
        offColor = ContextCompat.getColor(context, R.color.app_action_disabled);
        knobPaint.setColor(Color.WHITE);
        // Lets a tap reach performClick, where the state flips.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state at once, without animation.
     */
    public void setOpened(boolean opened) {
        // Cancelling first stops a running toggle animation from moving the knob away from the
        // state just set.
        if (animator != null) {
            animator.cancel();
        }
        this.opened = opened;
        fraction = opened ? 1f : 0f;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // Flipping before super.performClick means the click listener it calls already sees the
        // new state.
        toggle();
        return super.performClick();
    }

    private void toggle() {
        opened = !opened;
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current fraction rather than from 0 or 1, so a tap during a running
        // animation turns the knob back from where it is.
        animator = ValueAnimator.ofFloat(fraction, opened ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = rect.height() / 2;
        trackPaint.setColor((int) argbEvaluator.evaluate(fraction, offColor, onColor));
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // Gap between knob and track edge: a 28px high track gives an inset of 2 and a knob radius
        // of 12; it never drops below 1px.
        float inset = Math.max(1f, rect.height() / 14);
        float knobRadius = radius - inset;
        // The knob centre runs from one radius in from the left to one radius in from the right;
        // for a 60 by 28 track at left 0, fraction 0.5 gives 14 + 32 × 0.5 = 30.
        float cx = rect.left + radius + (rect.width() - 2 * radius) * fraction;
        canvas.drawCircle(cx, rect.centerY(), knobRadius, knobPaint);
    }
}
