/*
 * Serves two forms, chosen by the constructor used. The two-button form takes cancel and confirm
 * labels and listeners; the single-button form takes an OnKnownClick and a cancelable flag.
 * onCreate sizes a centred window at 80% of the screen width and calls initView. initView picks
 * the form by whether onKnownClick is set and shows only that form's buttons. Unset labels keep
 * the layout's default text.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * 通用提示框: a title, a message and either a cancel/confirm pair or a single "known" button.
 * The confirm and known listeners own closing the dialog; cancel always closes it after its
 * listener has run.
 */
public class CommonDialog extends Dialog {
    private Context context;
    private String title;
    private String content;
    private String cancelText;
    private String okText;
    private OnCancelClick onCancelClick;
    private OnOKClick onOKClick;
    private OnKnownClick onKnownClick;
    /**
     * Stays true in the two-button form, so Back can close the dialog there; only the
     * single-button constructor changes it.
     */
    private boolean cancelable = true;

    public CommonDialog(Context context, String title, String content, String cancelText, String okText,
                        OnCancelClick onCancelClick, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
        this.onCancelClick = onCancelClick;
        this.onOKClick = onOKClick;
    }

    /**
     * Single-button form; cancelable tells whether Back may close the dialog without the button.
     */
    public CommonDialog(Context context, String title, String content, OnKnownClick onKnownClick, boolean cancelable) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.onKnownClick = onKnownClick;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // With false, Back no longer cancels the dialog. Outside touches are turned off on the
        // next line in every case.
        setCancelable(cancelable);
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
        TextView tvTitle = findViewById(R.id.tv_common_title);
        TextView tvContent = findViewById(R.id.tv_common_content);
        LinearLayout llChoose = findViewById(R.id.ll_common_choose);
        Button btnCancel = findViewById(R.id.btn_common_cancel);
        Button btnOk = findViewById(R.id.btn_common_ok);
        Button btnKnown = findViewById(R.id.btn_common_known);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content);
        // The single-button form is used whenever a known listener is present. The return skips
        // the cancel and confirm labels and listeners, which stay inside their gone container.
        if (onKnownClick != null) {
            llChoose.setVisibility(View.GONE);
            btnKnown.setVisibility(View.VISIBLE);
            btnKnown.setOnClickListener(v -> onKnownClick.onClick(CommonDialog.this));
            return;
        }
        // A null or empty label leaves the layout's own text in place, and the same holds for the
        // confirm label below.
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(okText)) {
            btnOk.setText(okText);
        }
        // The cancel listener is optional and runs before dismiss, so it sees the dialog still
        // showing.
        btnCancel.setOnClickListener(v -> {
            if (onCancelClick != null) {
                onCancelClick.onClick(CommonDialog.this);
            }
            dismiss();
        });
        // Unlike cancel, confirm never dismisses on its own. With no listener, the tap has no
        // effect.
        btnOk.setOnClickListener(v -> {
            if (onOKClick != null) {
                onOKClick.onClick(CommonDialog.this);
            }
        });
    }

    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    public interface OnOKClick {
        void onClick(Dialog dialog);
    }

    public interface OnKnownClick {
        void onClick(Dialog dialog);
    }
}
