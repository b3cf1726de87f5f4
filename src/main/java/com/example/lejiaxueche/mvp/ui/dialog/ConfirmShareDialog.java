/*
 * A share confirmation dialog that shows a caller-supplied title above name and phone input
 * fields, with Cancel and OK buttons. The constructor stores the title and two optional callbacks,
 * and onCreate fixes the window size and calls initView, which sets the title and wires the
 * buttons. Cancel dismisses and then notifies. OK only notifies the caller with the dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import com.example.lejiaxueche.R;

public class ConfirmShareDialog extends Dialog {
    private Context context;

    private String title;

    private TextView tv_title;

    private TextView btnCancel;

    private TextView btnOK;

    private OnCancelClick onCancelListener;

    private OnOKClick onOKListener;
    private EditText et_name;
    private EditText et_phone_number;

    public ConfirmShareDialog(Context context,
                              String title,
                              OnCancelClick onCancelListener,
                              OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.onCancelListener = onCancelListener;
        this.onOKListener = onOKListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_share);
        // Neither the back key nor an outside touch closes the dialog. Only Cancel or the OK
        // receiver can end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 0.8 of the screen width, truncated. For example, 1440 px gives 1152 px. The
        // dialog is centred with a transparent window background.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕x的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        et_name = findViewById(R.id.et_name);
        et_phone_number = findViewById(R.id.et_phone_number);
        btnCancel = findViewById(R.id.btnCancel);
        btnOK = findViewById(R.id.btnOK);
        // The title is applied once at creation. Changing the field later would not update the
        // text.
        tv_title.setText(title);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the optional cancel listener runs. A null listener
                // just means a silent close.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick(ConfirmShareDialog.this);
                }
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is left open. The receiver gets it and must dismiss it itself.
                // Nothing happens if no listener was given.
                if (onOKListener != null) {
                    onOKListener.onClick(ConfirmShareDialog.this);
                }
            }
        });
    }


    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    /**
     * Called with this dialog when OK is pressed.
     */
    public interface OnOKClick {
        void onClick(Dialog dialog);
    }
}
