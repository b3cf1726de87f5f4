/*
 * Asks for confirmation before leaving an exam, in a centred dialog 80% of the screen wide that
 * ignores touches outside. onCreate sizes the window and wires two buttons. Continue dismisses the
 * dialog directly. Sure hands the dialog to OnSureClick without dismissing, so that listener must
 * close it.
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
 * 退出考试确认: continuing closes the dialog; quitting goes to the listener, which hands in the
 * paper and closes the dialog.
 */
public class ExamQuitDialog extends Dialog {
    private Context context;
    /**
     * Must be set before the dialog is shown, because the sure tap calls it without a null check.
     */
    private OnSureClick onSureClick;

    public ExamQuitDialog(Context context, OnSureClick onSureClick) {
        super(context);
        this.context = context;
        this.onSureClick = onSureClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_quit);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For example, a screen 720 pixels wide gives a dialog 576 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        Button btnContinue = findViewById(R.id.btn_exam_quit_continue);
        Button btnSure = findViewById(R.id.btn_exam_quit_sure);
        btnContinue.setOnClickListener(v -> dismiss());
        // The dialog stays open until the listener dismisses it, and Back still works meanwhile.
        btnSure.setOnClickListener(v -> onSureClick.onClick(ExamQuitDialog.this));
    }

    public interface OnSureClick {
        void onClick(Dialog dialog);
    }
}
