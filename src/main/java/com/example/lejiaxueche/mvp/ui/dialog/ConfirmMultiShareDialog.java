/*
 * A confirmation dialog with Cancel and OK buttons for a multi-person share. The constructor
 * stores a list of SponsorBean entries and two optional callbacks, and onCreate fixes the window
 * and wires the buttons in initView. Cancel closes the dialog before notifying the caller. OK only
 * notifies, so the caller decides when it closes.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;

import java.util.List;

public class ConfirmMultiShareDialog extends Dialog {
    private Context context;

    private String title;

    private TextView tv_title;

    private TextView btnCancel;

    private TextView btnOK;

    private OnCancelClick onCancelListener;

    private OnOKClick onOKListener;
    private RecyclerView rv_introduce;
    private List<SponsorBean> list;

    public ConfirmMultiShareDialog(Context context,
                                   List<SponsorBean> list,
                                   OnCancelClick onCancelListener,
                                   OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.onCancelListener = onCancelListener;
        this.onOKListener = onOKListener;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_multi_share);
        // The back key and touches outside are both blocked, so Cancel, or a callback that
        // dismisses, are the only ways to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 0.8 of the screen width, truncated. For example, 1080 px gives 864 px. The
        // height is left to the layout.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕x的0.8
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        btnCancel = findViewById(R.id.btnCancel);
        btnOK = findViewById(R.id.btnOK);
        rv_introduce = findViewById(R.id.rv_introduce);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed. A null listener is allowed and then Cancel just closes.
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onClick(ConfirmMultiShareDialog.this);
                }
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss. With a null listener, pressing OK does nothing at all.
                if (onOKListener != null) {
                    onOKListener.onClick(ConfirmMultiShareDialog.this);
                }
            }
        });
    }


    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    /**
     * Receives this dialog when OK is pressed. Closing it is up to the receiver.
     */
    public interface OnOKClick {
        void onClick(Dialog dialog);
    }
}
