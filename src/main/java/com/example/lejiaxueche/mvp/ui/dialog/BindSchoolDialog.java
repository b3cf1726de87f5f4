/*
 * Offers to bind a driving school in a full-screen dialog with a transparent background. One
 * button just closes it; the other passes the dialog to a caller callback. Outside touches are
 * ignored, but the back key still cancels because cancelable keeps its default.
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

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;

/**
 * 绑定驾校dialog
 */
public class BindSchoolDialog extends Dialog {

    private Button btn_known;
    private Button btn_bind;
    private Context context;
    private OnOKClick onOKClick;

    /**
     * The callback is stored as given and is read only when the bind button is pressed.
     */
    public BindSchoolDialog(@NonNull Context context, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind_school_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // Width and height both come from the display metrics, so the window covers the whole
        // screen.
        lp.width = d.widthPixels; // 设置宽对话框的宽度为屏幕的宽度
        lp.height = d.heightPixels; // 设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        btn_bind = findViewById(R.id.btn_bind);
        btn_known = findViewById(R.id.btn_known);
        btn_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so onOKClick must be non-null. The dialog stays open
                // unless the callback dismisses it.
                onOKClick.onClick(BindSchoolDialog.this);
            }
        });
    }

    public interface OnOKClick{
        void onClick(Dialog dialog);
    }
}
