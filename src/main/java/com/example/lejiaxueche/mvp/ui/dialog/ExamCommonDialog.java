/*
 * Shows right, wrong and unanswered counts under one of two titles picked by type, with a confirm
 * button and a continue button. The constructor stores the values and the confirm listener, and
 * initView writes them to the views once from onCreate. Back and outside touches are blocked. The
 * dialog therefore closes only when continue dismisses it or when the confirm listener closes the
 * dialog it is handed.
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
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * 考试异常状态提示
 */
public class ExamCommonDialog extends Dialog {
    private Context context;
    private TextView tv_title;
    private TextView tv_prompt_content;
    private Button btn_sure;
    private Button btn_continue;
    /**
     * 0 selects the failed-exam title; every other value selects the confirmation title.
     */
    private int type;

    private int right_num;
    private int wrong_num;
    private int last_num;
    private OnSureClick onSureClick;

    public ExamCommonDialog(Context context, int type, int right_num, int wrong_num, int last_num, OnSureClick onSureClick) {
        super(context);
        this.context = context;
        this.type = type;
        this.right_num = right_num;
        this.wrong_num = wrong_num;
        this.last_num = last_num;
        this.onSureClick = onSureClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_fail);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 70% of the width and 60% of the height, truncated: 1080 x 1920 gives 756 x 1152.
        lp.width = (int) (d.widthPixels * 0.7); // 宽度度
        lp.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_prompt_content = findViewById(R.id.tv_prompt_content);
        btn_sure = findViewById(R.id.btn_sure);
        btn_continue = findViewById(R.id.btn_continue);
        if (type == 0) {
            tv_title.setText("考试不合格提示");
        } else {
            tv_title.setText("考试确认窗口");
        }
        // e.g. 80, 12 and 8 become "你当前考试答对80题，答错12题，未答8题".
        tv_prompt_content.setText("你当前考试答对" + right_num + "题，答错" + wrong_num + "题，未答" + last_num + "题");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss; closing is left to the listener.
                onSureClick.onClick(ExamCommonDialog.this);
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSureClick {
        void onClick(Dialog dialog);
    }
}
