/*
 * Shows a booking confirmation for a coach. The constructor stores the coach details, the time
 * text, the lesson hours and a callback, and onCreate sizes the window and then fills the views.
 * The back key and outside touches cannot close the dialog, so it ends only through the cancel
 * button, the close icon or whatever the confirm callback does. Confirming does not dismiss the
 * dialog; the callback receives the dialog and decides.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;

/**
 * 确认约课的dialog
 */
public class AppointCourseDialog extends Dialog {
    private Button btn_cancel;
    private Button btn_sure;
    private ImageView imageClose;
    private Context context;
    private String appointTime;
    private CoachDetailInfoBean coachDetailInfoBean;
    private int courseTime;
    private TextView tv_school;
    private TextView tv_trainGround;
    private TextView tv_coach_name;
    private TextView tv_appoint_time;
    private TextView tv_course_time;
    private TextView tv_course_price;
    private OnOKClick onOKClick;

    /**
     * courseTime is a count of hours shown as text. coachDetailInfoBean must be non-null because
     * initView reads its fields.
     */
    public AppointCourseDialog(@NonNull Context context, CoachDetailInfoBean coachDetailInfoBean, String appointTime, int courseTime, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.coachDetailInfoBean = coachDetailInfoBean;
        this.appointTime = appointTime;
        this.courseTime = courseTime;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_course);
        // Both flags are cleared so a stray back press or tap outside cannot skip the choice; the
        // buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // Width is 90 percent of the screen, truncated to whole pixels: a screen 1080 pixels wide
        // gives 972.
        lp.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        imageClose = findViewById(R.id.iv_close);
        tv_school = findViewById(R.id.tv_school);
        tv_trainGround = findViewById(R.id.tv_trainGround);
        tv_coach_name = findViewById(R.id.tv_coach_name);
        tv_appoint_time = findViewById(R.id.tv_appoint_time);
        tv_course_time = findViewById(R.id.tv_course_time);
        tv_course_price = findViewById(R.id.tv_course_price);
        btn_sure = findViewById(R.id.btn_sure);
        btn_cancel = findViewById(R.id.btn_cancel);
        tv_school.setText(coachDetailInfoBean.getSchoolName());
        tv_trainGround.setText(coachDetailInfoBean.getAddress());
        tv_coach_name.setText(coachDetailInfoBean.getTeacherName());
        tv_appoint_time.setText(appointTime);
        // Hours are shown with a unit suffix, so 2 becomes "2小时". The price is fixed text and does
        // not depend on any input.
        tv_course_time.setText(courseTime + "小时");
        tv_course_price.setText("0元");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed and makes the confirm button do nothing, which leaves
                // the dialog open.
                if (onOKClick!=null){
                    onOKClick.onClick(AppointCourseDialog.this);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public  interface OnOKClick{
        void onClick(Dialog dialog);
    }


}
