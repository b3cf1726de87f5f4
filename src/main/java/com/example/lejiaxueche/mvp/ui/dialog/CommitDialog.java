/*
 * Shows an exam submission summary: how many questions are left undone, how many were answered
 * wrong, and the score, with an image that depends on whether reach is true. The constructor
 * stores these values and onCreate builds the window and calls initView, which fills the texts and
 * wires the two buttons. Submitting is handed to the OK callback, while the continue button only
 * closes the dialog.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;

public class CommitDialog extends Dialog {
    private Activity context;

    private ImageView rootView;

    private OnCancelClick onCancelListener;

    private OnOKClick onOKListener;
    private TextView tv_left_topic_num;
    private TextView tv_error_topic_num;
    private TextView tv_score;
    private Button btn_commit;
    private Button btn_continue;
    /**
     * These three counts are only turned into display text in initView. They are not checked or
     * recalculated here.
     */
    private int unDoNum;
    private int errorNum;
    private int score;
    private boolean reach;

    public CommitDialog(Activity context,
                        boolean reach,
                        int unDoNum,
                        int errorNum,
                        int score,
                        OnOKClick onOKListener) {
        super(context);
        this.context = context;
        this.reach = reach;
        this.unDoNum = unDoNum;
        this.errorNum = errorNum;
        this.score = score;
        this.onOKListener = onOKListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Touches outside the window do not close it, so the user has to pick one of the two
        // buttons (the back key is still left enabled).
        setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Only the height is set: 0.65 of the screen height, truncated. For example, 2000 px
        // becomes 1300 px. The width keeps the window's default.
        lp.height = (int) (d.heightPixels * 0.65); // 高度设置为屏幕高度的0.65
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        rootView = findViewById(R.id.iv_top_type);
        tv_left_topic_num = findViewById(R.id.tv_left_topic_num);
        tv_error_topic_num = findViewById(R.id.tv_error_topic_num);
        tv_score = findViewById(R.id.tv_score);
        btn_commit = findViewById(R.id.btn_commit);
        btn_continue = findViewById(R.id.btn_continue);
        // reach true loads submit_1 and false loads submit_0 into the top image, via Glide bound
        // to the activity.
        if (reach) {
            Glide.with(context).load(R.drawable.submit_1).into(rootView);
        } else {
            Glide.with(context).load(R.drawable.submit_0).into(rootView);
        }
        tv_left_topic_num.setText("您还剩" + unDoNum + "题未做");
        tv_error_topic_num.setText("答错" + errorNum + "题");
        tv_score.setText("考试得分" + score + "分");

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not closed here. The callback receives it and decides whether to
                // dismiss it after submitting.
                onOKListener.onClick(CommitDialog.this);
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the summary without notifying anyone, so the exam screen underneath
                // carries on.
                dismiss();
            }
        });
    }

    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }

    /**
     * Called with this dialog when the submit button is pressed.
     */
    public interface OnOKClick {
        void onClick(Dialog dialog);
    }
}
