/*
 * Displays fixed exam-objective text for one driving-test subject, choosing string resources from
 * the subject extra. initView reads the extra and sets the header, then initData fills the two
 * text views; nothing is fetched over the network. The header's back text closes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

/**
 * 考试目标：科目二或科目三（extra subject 为 "2" 或 "3"）的考试项目和合格标准。
 */
public class ExamObjectiveActivity extends LejBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Compared only with "3". Null, "2" or any other value falls back to the subject-two strings;
     * for example, subject "1" shows subject two's text.
     */
    private String subject;

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_exam_objective;
    }

    @Override
    protected void initView() {
        subject = getIntent().getStringExtra("subject");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("考试目标");
    }

    @Override
    protected void initData() {
        // Subject 3 has its own text; any other value shows subject 2's.
        if ("3".equals(subject)) {
            tvSubject.setText(R.string.activity_exam_objective_subject_three);
            tvContent.setText(R.string.activity_exam_objective_content_three);
        } else {
            tvSubject.setText(R.string.activity_exam_objective_subject_two);
            tvContent.setText(R.string.activity_exam_objective_content_two);
        }
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
