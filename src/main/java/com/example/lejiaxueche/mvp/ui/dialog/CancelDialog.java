/*
 * Collects a free-text cancellation reason in a centred dialog 80% of the screen wide. onCreate
 * sizes the window and wires the two buttons. Confirm trims the input and passes it, with the
 * dialog, to OnOKClick, and leaves dismissing to that listener. Touches outside are ignored, so
 * only the back button, the Back key or the listener can close it.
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
import android.widget.EditText;

import com.example.lejiaxueche.R;

/**
 * 取消预约: asks for the reason of a cancellation. Confirm hands the typed reason to the listener,
 * which closes the dialog; the other button only closes it.
 */
public class CancelDialog extends Dialog {
    private Context context;
    /**
     * Called on every confirm tap, and the dialog stays open until this listener dismisses it.
     */
    private OnOKClick onOKClick;

    public CancelDialog(Context context, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        EditText etReason = findViewById(R.id.et_cancel_reason);
        Button btnBack = findViewById(R.id.btn_cancel_back);
        Button btnSure = findViewById(R.id.btn_cancel_sure);
        btnBack.setOnClickListener(v -> dismiss());
        // The text is not checked, so an empty or all-blank field reaches the listener as an empty
        // string after trim().
        btnSure.setOnClickListener(v -> onOKClick.onClick(CancelDialog.this, etReason.getText().toString().trim()));
    }

    public interface OnOKClick {
        void onClick(Dialog dialog, String reason);
    }
}
