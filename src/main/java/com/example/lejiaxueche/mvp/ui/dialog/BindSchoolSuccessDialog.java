/*
 * Reports a successful school binding in a full-screen dialog. Its description shows a price and a
 * participant count, with parts of that text coloured black. The count comes from the constructor.
 * The only close control passes the dialog to a callback instead of dismissing it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;

/**
 * 绑定驾校成功的提示框
 */
public class BindSchoolSuccessDialog extends Dialog {
    private TextView textView;
    private TextView tv_dismiss;
    private OnDismissClick onDismissClick;
    private Context context;
    private int num;

    public BindSchoolSuccessDialog(@NonNull Context context, int num, OnDismissClick onDismissClick) {
        super(context);
        this.context = context;
        this.onDismissClick = onDismissClick;
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind_school_success);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        lp.width = d.widthPixels; // 设置宽对话框的宽度为屏幕的宽度
        lp.height = d.heightPixels; // 设置高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        textView = findViewById(R.id.tv_desc);
        // The fixed prefix is nine characters long, so num always starts at index 9. With num 128
        // the text ends in "已有128人参与课程".
        SpannableString spannableString = new SpannableString("特惠价：¥16已有"+num+"人参与课程");
        // The range 4 to 7, end exclusive, covers the price characters "¥16" in the prefix.
        spannableString.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.black)),4,7,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The second range spans exactly the characters of num: for 128 it is 9 to 12. A negative
        // num also covers its minus sign.
        spannableString.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.black)),9,9+String.valueOf(num).length(),SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableString);
        tv_dismiss = findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The dialog is not dismissed here, so onDismissClick must be non-null and
                    // must close the dialog itself.
                    onDismissClick.onClick(BindSchoolSuccessDialog.this);
            }
        });
    }

    public interface OnDismissClick{
        void onClick(Dialog dialog);
    }
}
