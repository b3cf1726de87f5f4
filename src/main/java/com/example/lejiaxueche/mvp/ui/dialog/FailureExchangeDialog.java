/*
 * Reports a failed exchange with a message and offers three ways out: back, earn points, and a
 * close icon. The constructor stores the message and the two listeners, onCreate stretches the
 * window to the full screen with a transparent background, and initView binds the views. Back and
 * earn only pass the dialog to their listeners, which handle any dismissal. The close icon
 * dismisses directly, with no callback. Outside touches are ignored, but the back key is not
 * blocked.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * 兑换失败提示框
 */
public class FailureExchangeDialog extends Dialog {
    private Button btn_back;
    private Button btn_earn_integral;
    private TextView tv_failure_message;
    private ImageView iv_close;
    private Context context;

    private OnBackClick onBackClick;
    private OnEarnClick onEarnClick;
    /**
     * Shown as given in tv_failure_message.
     */
    private String message;

    public FailureExchangeDialog(Context context, OnBackClick onBackClick,
                                 OnEarnClick onEarnClick, String message) {
        super(context);
        this.context = context;
        this.onBackClick = onBackClick;
        this.onEarnClick = onEarnClick;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_failure_exchange_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width and height from the display metrics, so any visible panel comes from
        // the layout drawn inside the transparent window.
        lp.width = d.widthPixels; // 宽度度
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_earn_integral = findViewById(R.id.btn_earn_integral);
        iv_close = findViewById(R.id.iv_close);
        tv_failure_message = findViewById(R.id.tv_failure_message);
        tv_failure_message.setText(message);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick.onClick(FailureExchangeDialog.this);
            }
        });

        btn_earn_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEarnClick.onClick(FailureExchangeDialog.this);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here calls neither listener, so callers get no notice of this way out.
                dismiss();
            }
        });
    }

    public interface OnBackClick {
        void onClick(Dialog dialog);
    }

    public interface OnEarnClick {
        void onClick(Dialog dialog);
    }
}
