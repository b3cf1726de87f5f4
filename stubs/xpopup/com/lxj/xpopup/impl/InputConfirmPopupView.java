// Stand-in for XPopup: centred popup with a title, an optional message, a text field and
// cancel/confirm buttons; confirm hands the typed text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends BasePopupView {
    private final CharSequence title, content, inputContent, hint;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.inputContent = inputContent;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        // The views are built in code with fixed sizes and colours, where XPopup inflates a
        // themable layout for this popup.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView tvContent = new TextView(context);
            tvContent.setText(content);
            tvContent.setPadding(0, pad / 2, 0, 0);
            root.addView(tvContent);
        }
        final EditText etInput = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setHint(hint);
        if (inputContent != null) {
            etInput.setText(inputContent);
            etInput.setSelection(inputContent.length());
        }
        root.addView(etInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button btnCancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        Button btnConfirm = new Button(context, null, android.R.attr.borderlessButtonStyle);
        btnConfirm.setText(android.R.string.ok);
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(etInput.getText().toString().trim());
            }
            // Confirm always dismisses here, while XPopup skips this when auto-dismiss is turned
            // off in its options.
            dismiss();
        });
        buttons.addView(btnCancel);
        buttons.addView(btnConfirm);
        root.addView(buttons);
        addView(root);
        if (popupInfo.autoOpenSoftInput) {
            etInput.requestFocus();
        }
    }
}
