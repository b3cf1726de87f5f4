/*
 * A full-screen, centred dialog with a dismiss link and a book link, using one of two layouts
 * chosen by type. onCreate picks the layout, sizes the window and calls initView. The dismiss link
 * closes the dialog, while the book link only hands the dialog to OnBookClick, which decides what
 * happens next and whether to close it.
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
import android.widget.TextView;

import com.example.lejiaxueche.R;

public class PromptDialog extends Dialog {
    private Context context;
    private OnBookClick onBookClick;
    private String type;// "0" selects the evaluate-practice layout


    public PromptDialog(Context context, String type, OnBookClick onBookClick) {
        super(context);
        this.context = context;
        this.type = type;
        this.onBookClick = onBookClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.equals treats a null type as different from "0", so null falls through to
        // dialog_prompt. Both layouts must contain tv_dismiss and tv_book, because initView looks
        // them up either way.
        if (TextUtils.equals(type, "0")){
            setContentView(R.layout.dialog_evaluate_practice);
        }else {
            setContentView(R.layout.dialog_prompt);
        }
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        this.setCanceledOnTouchOutside(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private TextView tvDismiss;
    private TextView tvBook;
    private void initView(){
        tvDismiss = findViewById(R.id.tv_dismiss);
        tvBook = findViewById(R.id.tv_book);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog.this.dismiss();
            }
        });
        tvBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping book does nothing and the dialog stays open.
                if (onBookClick != null){
                    onBookClick.onClick(PromptDialog.this);
                }
            }
        });

    }

    public interface OnBookClick{
        void onClick(Dialog dialog);
    }
}
