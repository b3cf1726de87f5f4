/*
 * Announces a mock-exam result to a named examinee, marking it a pass or a fail by score, and then
 * closes itself. onCreate sizes the window, fills the text in initView, then starts a counter on
 * tv_exam_remarks. The counter's finish callback dismisses the dialog and posts NoticeEvent(11) on
 * the default EventBus. Tapping close instead hands the dialog to the OnCloseClick listener, which
 * posts no event. Once the dialog stops, onStop cancels the counter, so its finish callback does
 * not run afterwards.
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
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.mvp.ui.widget.MyTimeCountRefresh;

import org.simple.eventbus.EventBus;

/**
 * 考试结果提示框
 */
public class ExamPromptDialog extends Dialog {
    public static int time = 10;
    private TextView tv_exam_prompt;
    private TextView tv_examinee_name;
    private TextView tv_exam_remarks;
    private TextView tv_extra;

    private Context context;
    private String name;
    private int score;
    private OnCloseClick onCloseClick;
    private int recLen = 10;
    private MyTimeCountRefresh timeCount;
    private Button btn_close;

    public ExamPromptDialog(Context context, String name, int score, OnCloseClick onCloseClick) {
        super(context);
        this.context = context;
        this.name = name;
        this.score = score;
        this.onCloseClick = onCloseClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_prompt);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.5); // 宽度度
        // Half the screen wide and the full screen height: 1080 x 1920 gives 540 x 1920.
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
        timeCount = new MyTimeCountRefresh(2, 10 * 1000,
                1 * 1000, tv_exam_remarks, new MyTimeCountRefresh.onFinishListener() {
            @Override
            public void onFinish() {
                dismiss();
                // 倒计时结束时发出通知事件
                EventBus.getDefault().post(new NoticeEvent(11));
            }
        });
        timeCount.start();
    }

    private void initView() {
        tv_exam_prompt = findViewById(R.id.tv_exam_prompt);
        tv_examinee_name = findViewById(R.id.tv_examinee_name);
        tv_exam_remarks = findViewById(R.id.tv_exam_remarks);
        tv_extra = findViewById(R.id.tv_extra);

        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button leaves dismissal to the listener.
                onCloseClick.onClick(ExamPromptDialog.this);
            }
        });

        tv_examinee_name.setText(name + "考生");
        // 90 is the pass mark: a score of 90 reads "合格" followed by the next-subject line, while
        // 89 reads "不及格" followed by the good-luck line.
        if (score >= 90) {
            // The sentence is split across two views: tv_exam_prompt ends mid-phrase and tv_extra
            // carries the rest.
            tv_exam_prompt.setText("您本次模拟考试得" + score + "分。合格！请准备下一");
            tv_extra.setText("科目的训练和考试。");
        } else {
            tv_exam_prompt.setText("您本次模拟考试得" + score + "分。不及格！祝你下次");
            tv_extra.setText("考试成功！");
        }
    }

    public interface OnCloseClick {
        void onClick(Dialog dialog);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
