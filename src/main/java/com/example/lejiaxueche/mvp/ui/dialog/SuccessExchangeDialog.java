/*
 * Offers two choices after an exchange, in a centred dialog 80% of the screen wide that ignores
 * touches outside. onCreate sizes the window and wires each button straight to its listener,
 * passing the dialog. Neither button dismisses on its own, so both listeners must be set and must
 * close the dialog; Back can still close it.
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
 * 兑换成功提示框: back or look at the exchange records; each listener closes the dialog.
 */
public class SuccessExchangeDialog extends Dialog {
    private Context context;
    /**
     * Both listeners are called without a null check, so each must be non-null before the dialog
     * is shown.
     */
    private OnBackClick onBackClick;
    private OnWatchClick onWatchClick;

    public SuccessExchangeDialog(Context context, OnBackClick onBackClick, OnWatchClick onWatchClick) {
        super(context);
        this.context = context;
        this.onBackClick = onBackClick;
        this.onWatchClick = onWatchClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_exchange);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        Button btnBack = findViewById(R.id.btn_exchange_back);
        Button btnWatch = findViewById(R.id.btn_exchange_watch);
        // Each tap passes this dialog, so the listener can dismiss it before acting.
        btnBack.setOnClickListener(v -> onBackClick.onClick(SuccessExchangeDialog.this));
        btnWatch.setOnClickListener(v -> onWatchClick.onClick(SuccessExchangeDialog.this));
    }

    public interface OnBackClick {
        void onClick(Dialog dialog);
    }

    public interface OnWatchClick {
        void onClick(Dialog dialog);
    }
}
