package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.example.lejiaxueche.R;

/**
 * Text that folds to its first three lines, ending in "…全文"; tapping that link unfolds the
 * whole text, which then ends in a "收起" link that folds it again. Text of three lines or less is
 * shown as it is.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "…";

    /**
     * The text as set by the caller. No field here has an initializer: TextView's constructor
     * already calls setText, before initializers would run.
     */
    private CharSequence fullText;
    private boolean unfolded;
    private boolean settingInternally;
    /**
     * Text width the shown text was built for; 0 when it must be built again.
     */
    private int builtForWidth;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingInternally) {
            fullText = text == null ? "" : text;
            unfolded = false;
            builtForWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0
                && available != builtForWidth && fullText != null) {
            builtForWidth = available;
            showText(buildText(available));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void showText(CharSequence text) {
        settingInternally = true;
        try {
            super.setText(text, BufferType.SPANNABLE);
        } finally {
            settingInternally = false;
        }
    }

    private CharSequence buildText(int width) {
        StaticLayout layout = makeLayout(fullText, width);
        if (layout.getLineCount() <= FOLD_LINES) {
            return fullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (unfolded) {
            builder.append(fullText).append(' ');
            appendLink(builder, getContext().getString(R.string.widget_folder_text_fold));
            return builder;
        }
        String link = getContext().getString(R.string.widget_folder_text_unfold);
        int end = layout.getLineEnd(FOLD_LINES - 1);
        // Drops characters from the end until the head, the ellipsis and the link fit the lines.
        while (end > 0) {
            CharSequence head = trimEnd(fullText.subSequence(0, end));
            if (makeLayout(head + ELLIPSIS + link, width).getLineCount() <= FOLD_LINES) {
                builder.append(head);
                break;
            }
            end--;
        }
        builder.append(ELLIPSIS);
        appendLink(builder, link);
        return builder;
    }

    private void appendLink(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                unfolded = !unfolded;
                builtForWidth = 0;
                requestLayout();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
