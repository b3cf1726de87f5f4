package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

import java.util.List;

/**
 * Vertical notice board: one line at a time, the next one sliding up in its place every three
 * seconds while flipping. A tap on a line reports its position in the list given to addNotice.
 */
public class NoticeView extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;
    private static final int SLIDE_MS = 500;

    private OnNoticeClickListener onNoticeClickListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(SLIDE_MS);
        return animation;
    }

    /**
     * Replaces the lines shown.
     *
     * @param textSize text size in sp
     * @param onDark   true on a coloured banner: white text, centred; else dark text from the
     *                 left
     */
    public void addNotice(List<String> notices, float textSize, boolean onDark) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final String notice = notices.get(i);
            TextView line = new TextView(getContext());
            line.setText(notice);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            line.setTextColor(ContextCompat.getColor(getContext(), onDark ? R.color.white : R.color.textColor_333333));
            line.setGravity(Gravity.CENTER_VERTICAL | (onDark ? Gravity.CENTER_HORIZONTAL : Gravity.START));
            line.setOnClickListener(v -> {
                if (onNoticeClickListener != null) {
                    onNoticeClickListener.onNoticeClick(position, notice);
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A single line stays still; flipping needs two or more.
     */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, String notice);
    }
}
