package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * One line of text that keeps running from right to left: it comes in at the right edge, leaves
 * at the left one and starts again. The speed is the distance in pixels it moves per frame.
 */
public class MarqueeTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float textWidth;
    private float speed = 1f;
    /**
     * Distance the text has moved left from the right edge.
     */
    private float offset;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.textColor_333333));
        setTextSize(context, 14f);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        textWidth = paint.measureText(this.text);
        offset = 0;
        invalidate();
    }

    public void setTextSpeed(float speed) {
        this.speed = Math.max(0f, speed);
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(Context context, float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics()));
        textWidth = paint.measureText(text);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        float baseline = (getHeight() - paint.descent() - paint.ascent()) / 2;
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        canvas.drawText(text, right - offset, baseline, paint);
        canvas.restore();
        if (speed > 0) {
            offset += speed;
            // Once the end of the text has left the view, the text comes in again at the right.
            if (offset > (right - left) + textWidth) {
                offset = 0;
            }
            // Drawing goes on frame by frame only while the view is shown.
            postInvalidateOnAnimation();
        }
    }
}
