/*
 * Shows the exam time text and two question counts with a single continue control. The constructor
 * stores the values and the listener, and initView writes them once from onCreate. Continue only
 * forwards the dialog to OnContinueClick.OnClick and leaves dismissal to the listener. An outside
 * touch is ignored, but the back key still cancels because cancelable is left on.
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

import com.example.lejiaxueche.R;

/**
 * 考试锁屏提示框
 */
public class ExamScreenPromptDialog extends Dialog {
    private Context context;
    private TextView tv_time;
    private TextView tv_compete_count;
    private TextView tv_count;
    /**
     * Declared as a TextView, so the layout's continue control must be a TextView or a subclass of
     * it for the assignment to succeed.
     */
    private TextView btn_continue;
    /**
     * Displayed as given; no formatting is applied here.
     */
    private String time;
    private int undoNum;
    private int doNum;

    private OnContinueClick onContinueClick;

    public ExamScreenPromptDialog(Context context, String time, int unDoNum, int doNum,
                                  OnContinueClick onContinueClick) {
        super(context);
        this.context = context;
        this.time = time;
        this.undoNum = unDoNum;
        this.doNum = doNum;
        this.onContinueClick = onContinueClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_screen_prompt);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 60% in both directions: 1080 x 1920 gives 648 x 1152.
        lp.width = (int) (d.widthPixels * 0.6); // 宽度度
        lp.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tv_time = findViewById(R.id.tv_time);
        tv_compete_count = findViewById(R.id.tv_compete_count);
        tv_count = findViewById(R.id.tv_count);
        btn_continue = findViewById(R.id.btn_continue);
        tv_time.setText(time);
        // unDoNum goes to tv_compete_count and doNum to tv_count, each followed by 题, e.g. 12
        // becomes "12题".
        tv_compete_count.setText(undoNum + "题");
        tv_count.setText(doNum + "题");
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClick.OnClick(ExamScreenPromptDialog.this);
            }
        });

    }

    public interface OnContinueClick {
        void OnClick(Dialog dialog);
    }
}
