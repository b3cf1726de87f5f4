// Stand-in for the android.slc MVVM framework: its bottom-sheet alert dialog (custom view plus buttons), over material's BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * The content view sits above a row with the negative and positive buttons (each shown only when
 * it has text). A button click goes to the click listener with BUTTON_POSITIVE or BUTTON_NEGATIVE,
 * then dismisses the dialog.
 */
public class SlcBottomSheetAlertDialog extends BottomSheetDialog {

    public SlcBottomSheetAlertDialog(@NonNull Context context, View view, CharSequence positiveText,
                                     CharSequence negativeText, DialogInterface.OnClickListener onClickListener,
                                     SlcBottomSheetAlertDialogCallback bottomSheetCallback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (view != null) {
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (positiveText != null || negativeText != null) {
            LinearLayout buttonBar = new LinearLayout(context);
            buttonBar.setGravity(Gravity.END);
            addButton(context, buttonBar, negativeText, DialogInterface.BUTTON_NEGATIVE, onClickListener);
            addButton(context, buttonBar, positiveText, DialogInterface.BUTTON_POSITIVE, onClickListener);
            root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        if (bottomSheetCallback != null) {
            bottomSheetCallback.sheetAlertDialogWr = new WeakReference<>(this);
            getBehavior().addBottomSheetCallback(bottomSheetCallback);
        }
    }

    private void addButton(Context context, LinearLayout buttonBar, CharSequence text, int which,
                           DialogInterface.OnClickListener onClickListener) {
        if (text == null) {
            return;
        }
        Button button = new Button(context, null, android.R.attr.buttonBarButtonStyle);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(this, which);
            }
            dismiss();
        });
        buttonBar.addView(button);
    }

    /**
     * A sheet callback that knows its dialog; onSlide does nothing unless overridden.
     */
    public abstract static class SlcBottomSheetAlertDialogCallback extends BottomSheetBehavior.BottomSheetCallback {
        protected WeakReference<SlcBottomSheetAlertDialog> sheetAlertDialogWr;

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    }
}
