/*
 * Draws a row of step dots from two maps keyed by step number plus a reached count. setTitle,
 * setProcess and setColor only store values and invalidate, and onDraw does all the placing. The
 * step count is the larger of total and the highest titled step. The width is split into equal
 * slots with a dot at each slot's centre, and each dot, line and state is coloured by comparing
 * its step number with reached.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Row of steps (the four exam subjects) joined by a line: each step is a dot with its title above
 * and its state below. Steps 1 to the reached one, and the line up to it, are drawn in the chart's
 * colour; the rest in grey.
 */
public class ProcessChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint statePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by step number from 1, so a step may have a title, a state, both or neither;
     * SparseArray.get returns null for a missing key and onDraw then skips that text.
     */
    private final SparseArray<String> titles = new SparseArray<>();
    private final SparseArray<String> states = new SparseArray<>();
    /**
     * Colour for dots and lines past the reached step; only the reached colour can be changed
     * later.
     */
    private final int greyColor;
    private int color;
    private int total;
    /**
     * Steps numbered up to and including this one are coloured; 0 or less leaves all grey, and a
     * value above the step count colours every step.
     */
    private int reached;

    public ProcessChart(Context context) {
        this(context, null);
    }

    public ProcessChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        greyColor = ContextCompat.getColor(context, R.color.divider);
        color = ContextCompat.getColor(context, R.color.colorPrimary);
        linePaint.setStrokeWidth(dp(2));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(sp(14));
        titlePaint.setColor(ContextCompat.getColor(context, R.color.textColor_333333));
        statePaint.setTextAlign(Paint.Align.CENTER);
        statePaint.setTextSize(sp(12));
        statePaint.setColor(ContextCompat.getColor(context, R.color.textcolor_999999));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param index step number, from 1
     * @param title text above the dot
     * @param state text under the dot
     */
    public void setTitle(int index, String title, String state) {
        titles.put(index, title);
        states.put(index, state);
        invalidate();
    }

    /**
     * @param total   number of steps
     * @param reached the last step reached (0: none)
     */
    public void setProcess(int total, int reached) {
        this.total = total;
        this.reached = reached;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Example: total 3 with titles at 1, 2 and 4 gives 4 steps, step 3 being an untitled dot;
     * states alone never add a step.
     */
    private int stepCount() {
        int count = total;
        for (int i = 0; i < titles.size(); i++) {
            count = Math.max(count, titles.keyAt(i));
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = stepCount();
        // No total and no titles: nothing to draw.
        if (count == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        float dotY = top + height / 2;
        float radius = dp(5);
        // Puts the bottom of the title's descent 10dp above the dot's top edge; ascent is
        // negative, so the state baseline below puts the top of its text 10dp under the dot.
        float titleBaseline = dotY - radius - dp(10) - titlePaint.descent();
        float stateBaseline = dotY + radius + dp(10) - statePaint.ascent();
        // With 400px of inner width and 4 steps each slot is 100px, so dots sit 50, 150, 250 and
        // 350px past the left padding.
        float step = width / count;
        for (int i = 1; i <= count; i++) {
            float x = getPaddingLeft() + step * (i - 0.5f);
            // Each dot draws the line to the next one, so the last dot draws none; the line stops
            // one radius short at both ends to meet the dots' edges.
            if (i < count) {
                // The segment from step i to i+1 is coloured only once i+1 is reached: with
                // reached 2, only the segment between steps 1 and 2 is coloured.
                linePaint.setColor(i + 1 <= reached ? color : greyColor);
                canvas.drawLine(x + radius, dotY, x + step - radius, dotY, linePaint);
            }
            dotPaint.setColor(i <= reached ? color : greyColor);
            canvas.drawCircle(x, dotY, radius, dotPaint);
            String title = titles.get(i);
            if (title != null) {
                canvas.drawText(title, x, titleBaseline, titlePaint);
            }
            String state = states.get(i);
            if (state != null) {
                // statePaint is shared by every step, so its colour is set again for each one: the
                // chart colour when reached, else the grey text colour.
                statePaint.setColor(i <= reached ? color : ContextCompat.getColor(getContext(), R.color.textcolor_999999));
                canvas.drawText(state, x, stateBaseline, statePaint);
            }
        }
    }
}
