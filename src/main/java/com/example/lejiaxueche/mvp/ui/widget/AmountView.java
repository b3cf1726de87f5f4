package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Stepper of whole numbers: a minus button, the value and a plus button. The value stays between
 * the minimum and the maximum, and every change made with the buttons is reported to the
 * OnChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private final TextView tvDecrease;
    private final TextView tvAmount;
    private final TextView tvIncrease;

    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;
    private int currentValue = 1;
    private OnChangeListener onChangeListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvDecrease = createCell(context, "-", 28);
        tvAmount = createCell(context, "", 44);
        tvIncrease = createCell(context, "+", 28);
        tvDecrease.setOnClickListener(this);
        tvIncrease.setOnClickListener(this);
        addView(tvDecrease);
        addView(tvAmount);
        addView(tvIncrease);
        refresh();
    }

    private TextView createCell(Context context, String text, int widthDp) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setTextColor(ContextCompat.getColor(context, R.color.textColor_333333));
        GradientDrawable border = new GradientDrawable();
        border.setColor(ContextCompat.getColor(context, R.color.white));
        border.setStroke(dp(1), ContextCompat.getColor(context, R.color.divider));
        border.setCornerRadius(dp(2));
        cell.setBackground(border);
        cell.setLayoutParams(new LayoutParams(dp(widthDp), dp(28)));
        return cell;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lowest value; a current value below it is raised to it (without a change report).
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        currentValue = clamp(currentValue);
        refresh();
    }

    /**
     * Highest value; a current value above it is lowered to it (without a change report).
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        currentValue = clamp(currentValue);
        refresh();
    }

    /**
     * Shows the given value, kept within the bounds. Setting it is not reported as a change.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = clamp(currentValue);
        refresh();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void onClick(View view) {
        int value = view == tvIncrease ? currentValue + 1 : currentValue - 1;
        value = clamp(value);
        if (value == currentValue) {
            return;
        }
        currentValue = value;
        refresh();
        if (onChangeListener != null) {
            onChangeListener.onChanged(currentValue);
        }
    }

    /**
     * With a maximum below the minimum (e.g. a product of fewer hours than the least booking),
     * the minimum wins.
     */
    private int clamp(int value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private void refresh() {
        tvAmount.setText(String.valueOf(currentValue));
        tvDecrease.setEnabled(currentValue > minValue);
        tvDecrease.setAlpha(currentValue > minValue ? 1f : 0.4f);
        tvIncrease.setEnabled(currentValue < maxValue);
        tvIncrease.setAlpha(currentValue < maxValue ? 1f : 0.4f);
    }

    public interface OnChangeListener {
        void onChanged(int value);
    }
}
