package com.example.lejiaxueche.mvp.ui.widget.answer.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs side by side: the layout's two child views are tabs 1 and 2, tab 1 chosen at first.
 * The chosen tab is shown in full with a short bar under it in its text colour, the other one
 * faded. Choosing the other tab reports its number (1 or 2) to the OnItemClickListener.
 */
public class Tab2Menu extends LinearLayout {

    private static final float FADED_ALPHA = 0.6f;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private int selectedIndex = 1;
    private OnItemClickListener onItemClickListener;

    public Tab2Menu(Context context) {
        this(context, null);
    }

    public Tab2Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i + 1;
            getChildAt(i).setOnClickListener(v -> select(index));
        }
        showSelected();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        showSelected();
        if (onItemClickListener != null) {
            onItemClickListener.onClick(index);
        }
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            boolean selected = i + 1 == selectedIndex;
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : FADED_ALPHA);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(selectedIndex - 1);
        if (!(tab instanceof TextView) || tab.getVisibility() != VISIBLE) {
            return;
        }
        indicatorPaint.setColor(((TextView) tab).getCurrentTextColor());
        float width = tab.getWidth() / 4f;
        float centerX = (tab.getLeft() + tab.getRight()) / 2f;
        canvas.drawRect(centerX - width / 2, tab.getBottom() - indicatorHeight,
                centerX + width / 2, tab.getBottom(), indicatorPaint);
    }

    public interface OnItemClickListener {
        /**
         * @param index the chosen tab: 1 or 2
         */
        void onClick(int index);
    }
}
