/*
 * Shows one wrongly answered question in a modal window, which closes after a countdown or when
 * the confirm button is tapped. The constructor only stores the question number, the user's answer
 * text and the question bean. onCreate sizes the window, then initView binds the views and fills
 * them from those values. Only after that is the countdown built on tv_exam_remarks, so initView
 * must run first or the counter would receive a null view. onStop cancels the counter so its
 * finish callback cannot fire after the dialog has stopped.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.ui.widget.MyTimeCountRefresh;

/**
 * 错题提示框
 */
public class ErrorTopicDialog extends Dialog {
    private Context context;
    private LinearLayout ll_option_a;
    private LinearLayout ll_option_b;
    private LinearLayout ll_option_c;
    private LinearLayout ll_option_d;

    private TextView topic;
    private TextView tv_option_a_content;
    private TextView tv_option_b_content;
    private TextView tv_option_c_content;
    private TextView tv_option_d_content;
    private TextView tv_exam_remarks;
    private TextView compareAnswer;
    private Button btnSure;

    private String result;
    private TopicItemDetail topicItemDetail;
    private MyTimeCountRefresh timeCount;
    private ImageView imageView;

    /**
     * Question number shown before the stem, e.g. 3 and "Which sign..." become "3.Which sign...".
     */
    private int positon;

    public ErrorTopicDialog(Context context, int position, String result, TopicItemDetail topicItemDetail) {
        super(context);
        this.context = context;
        // The user's answer, placed in the second slot of the compare_answer format string after
        // the correct answer.
        this.result = result;
        this.topicItemDetail = topicItemDetail;
        this.positon = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_topic);
        // Neither the back key nor a touch outside closes it; only the button or the countdown
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window takes 80% of the screen in each direction, truncated to whole pixels: a 1080
        // x 1920 screen gives 864 x 1536.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度度
        lp.height = (int) (d.heightPixels * 0.8);   //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
        // The listener dismisses the dialog once the counter reports it has finished; 10 * 1000
        // and 1000 are passed through unchanged, with tv_exam_remarks as the view the counter is
        // given.
        timeCount = new MyTimeCountRefresh(1, 10 * 1000, 1000, tv_exam_remarks, new MyTimeCountRefresh.onFinishListener() {
            @Override
            public void onFinish() {
                dismiss();
            }
        });
        timeCount.start();
    }

    private void initView() {
        ll_option_a = findViewById(R.id.ll_option_a);
        ll_option_b = findViewById(R.id.ll_option_b);
        ll_option_c = findViewById(R.id.ll_option_c);
        ll_option_d = findViewById(R.id.ll_option_d);

        topic = findViewById(R.id.item_content);
        tv_option_a_content = findViewById(R.id.tv_option_a_content);
        tv_option_b_content = findViewById(R.id.tv_option_b_content);
        tv_option_c_content = findViewById(R.id.tv_option_c_content);
        tv_option_d_content = findViewById(R.id.tv_option_d_content);
        tv_exam_remarks = findViewById(R.id.tv_exam_remarks);
        compareAnswer = findViewById(R.id.tv_compare_answer);
        btnSure = findViewById(R.id.btn_sure);
        imageView = findViewById(R.id.iv_topic_image);
        btnSure.setOnClickListener(v -> {
            dismiss();
        });

        topic.setText(positon + "." + topicItemDetail.getContent());
        // TextUtils.equals tolerates a null type, so a question with no type falls through to the
        // four-option branch.
        if (TextUtils.equals(topicItemDetail.getType(), "0")) {   //正误题
            ll_option_a.setVisibility(View.GONE);
            ll_option_b.setVisibility(View.GONE);
            ll_option_c.setVisibility(View.GONE);
            ll_option_d.setVisibility(View.GONE);
            // For true/false questions the stored answer "A" is shown as the tick mark, and any
            // other value, null included, as the cross.
            if (TextUtils.equals(topicItemDetail.getAnswer(), "A"))
                compareAnswer.setText(String.format(context.getResources().getString(R.string.compare_answer), "√", result));
            else
                compareAnswer.setText(String.format(context.getResources().getString(R.string.compare_answer), "×", result));
        } else {  //选择题
            ll_option_a.setVisibility(View.VISIBLE);
            ll_option_b.setVisibility(View.VISIBLE);
            ll_option_c.setVisibility(View.VISIBLE);
            ll_option_d.setVisibility(View.VISIBLE);
            tv_option_a_content.setText(topicItemDetail.getSelect_a());
            tv_option_b_content.setText(topicItemDetail.getSelect_b());
            tv_option_c_content.setText(topicItemDetail.getSelect_c());
            tv_option_d_content.setText(topicItemDetail.getSelect_d());
            // Choice questions show the stored answer letter itself beside the user's answer.
            compareAnswer.setText(String.format(context.getResources().getString(R.string.compare_answer), topicItemDetail.getAnswer(), result));
        }
        // A null or empty picture path hides the image with INVISIBLE, so its space in the layout
        // is kept rather than collapsed.
        if (!TextUtils.isEmpty(topicItemDetail.getPicture_path())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(topicItemDetail.getPicture_path()).into(imageView);
        } else
            imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        // timeCount is only assigned in onCreate, so the check covers a stop that comes before it
        // exists.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onStop();
    }
}
