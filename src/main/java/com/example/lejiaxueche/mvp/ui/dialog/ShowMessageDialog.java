/*
 * Builds a centred dialog 80% of the screen wide. onCreate sizes the window, turns off both Back
 * and outside-touch cancelling, and wires the single button to OnOKClick without dismissing. The
 * dialog therefore stays on screen until that listener dismisses it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.example.lejiaxueche.R;

/**
 * 学习确认: shown while a lesson video is paused to check that the student is still there. Only
 * its button closes it, through the listener, which resumes playing.
 */
public class ShowMessageDialog extends Dialog {
    private Context context;
    /**
     * Must be set before the dialog is shown, because the button calls it without a null check and
     * cancelling is turned off, leaving no other way out.
     */
    private OnOKClick onOKClick;

    public ShowMessageDialog(Context context, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_message);
        // Without this, the Back key would close the dialog and the listener would never run.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        Button btnOk = findViewById(R.id.btn_show_message_ok);
        // The tap does not dismiss the dialog; the listener decides whether and when it closes.
        btnOk.setOnClickListener(v -> onOKClick.onClick(ShowMessageDialog.this));
    }

    public interface OnOKClick {
        void onClick(Dialog dialog);
    }
}
