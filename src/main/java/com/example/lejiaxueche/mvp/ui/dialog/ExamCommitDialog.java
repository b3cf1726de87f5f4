/*
 * Asks the user to confirm handing in an exam paper, showing the unanswered count, the wrong count
 * and the score under a header image chosen by the reach flag. All values and both listeners are
 * fixed in the constructor and rendered once by initView from onCreate. Tapping commit hands the
 * still-open dialog to the OK listener, which decides whether to close it. Tapping continue closes
 * the dialog first and then notifies the cancel listener. Touching outside does not close it, but
 * the back key can, since setCancelable is left at its default.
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

/**
 * 考试交卷提交提示框
 */
public class ExamCommitDialog extends Dialog {
    private TextView tv_score;
    private TextView tv_error_topic_num;
    private TextView tv_left_topic_num;
    private Button btn_commit;
    private Button btn_continue;
    private ImageView rootView;
    /**
     * Held as an Activity; Glide.with(Activity) ties the header image load to that activity's
     * lifecycle.
     */
    private Activity context;
    private OnOKClick onOKListener;
    private OnCancelClick onCancelListener;

    /**
     * true loads submit_1 as the header image, false loads submit_0.
     */
    private boolean reach;
    private int unDoNum;
    private int errorNum;
    private int score;

    public ExamCommitDialog(Activity context, boolean reach, int unDoNum, int errorNum, int score,
                            OnOKClick onOKListener, OnCancelClick onCancelListener) {
        super(context);
        this.context = context;
        this.reach = reach;
        this.unDoNum = unDoNum;
        this.errorNum = errorNum;
        this.score = score;
        this.onCancelListener = onCancelListener;
        this.onOKListener = onOKListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(false);

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Only the height is set, to 65% of the screen (1920 px gives 1248); the width keeps
        // whatever the window attributes already held.
        lp.height = (int) (d.heightPixels * 0.65);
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
        if (reach) {
            Glide.with(context).load(R.drawable.submit_1).into(rootView);
        } else {
            Glide.with(context).load(R.drawable.submit_0).into(rootView);
        }
        // With unDoNum 5, errorNum 2 and score 86 the three lines read "您还剩5题未做", "答错2题" and
        // "考试得分86分".
        tv_left_topic_num.setText("您还剩" + unDoNum + "题未做");
        tv_error_topic_num.setText("答错" + errorNum + "题");
        tv_score.setText("考试得分" + score + "分");
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss here: the OK listener receives the dialog and must close it itself.
                onOKListener.onClick(ExamCommitDialog.this);
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the cancel listener is handed a dialog
                // already closing.
                dismiss();
                onCancelListener.onClick(ExamCommitDialog.this);
            }
        });
    }

    public interface OnOKClick {
        void onClick(Dialog dialog);
    }

    public interface OnCancelClick {
        void onClick(Dialog dialog);
    }
}
