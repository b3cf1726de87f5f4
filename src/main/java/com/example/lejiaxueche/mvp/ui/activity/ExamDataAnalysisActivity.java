/*
 * Shows a learner's exam statistics for one subject. On creation it posts the stored open id, the
 * subject from the intent and the stored rank type through the presenter, which hands the result
 * back to onGetExamDataAnalysis. That callback fills the counters and derives
 * today-minus-yesterday differences, which compute turns into arrow-and-percent labels for
 * exercises, average score and errors. onResume records an entry time that onPause passes to the
 * analytics reporter. The request map is a shared field, so getProductList clears it before
 * building its product query, and a non-empty answer opens a product dialog.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerExamDataAnalysisComponent;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.presenter.ExamDataAnalysisPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.PrePayProductDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View half of the exam-analysis contract; mPresenter is filled by the Dagger injection in
 * setupActivityComponent, and requestData relies on that before it calls the presenter.
 */
public class ExamDataAnalysisActivity extends BaseActivity<ExamDataAnalysisPresenter> implements ExamDataAnalysisContract.View {
    @BindView(R.id.tv_total_practice)
    TextView tvTotalPractice;
    @BindView(R.id.tv_finish_exam_times)
    TextView tvFinishExamTimes;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_from_pass)
    TextView tvFromPass;
    @BindView(R.id.tv_new_average_score)
    TextView tvNewAverageScore;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_left_topic_num)
    TextView tvLeftTopicNum;
    @BindView(R.id.tv_new_topic_num)
    TextView tvNewTopicNum;
    @BindView(R.id.tv_compare_yesterday_exam)
    TextView tvCompareYesterdayExam;
    @BindView(R.id.tv_compare_yesterday_exam_result)
    TextView tvCompareYesterdayExamResult;
    @BindView(R.id.tv_my_error_practices)
    TextView tvMyErrorPractices;
    @BindView(R.id.tv_compare_yesterday)
    TextView tvCompareYesterday;
    @BindView(R.id.tv_compare_yesterday_result)
    TextView tvCompareYesterdayResult;
    @BindView(R.id.tv_new_error_num)
    TextView tvNewErrorNum;
    @BindView(R.id.btn_mid)
    Button btnMid;
    @BindView(R.id.tv_compare_yesterday_error)
    TextView tvCompareYesterdayError;
    @BindView(R.id.tv_compare_yesterday_error_result)
    TextView tvCompareYesterdayErrorResult;
    @BindView(R.id.tv_new_error_num_detail)
    TextView tvNewErrorNumDetail;
    @BindView(R.id.tv_error_topic_center)
    TextView tvErrorTopicCenter;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set on every onResume and read on the next onPause, so each report carries the start of the
     * latest visible stretch.
     */
    private String enterTime;
    /**
     * Stays null when the intent has no "subject" extra; the request then carries a null subject
     * and onPause reports nothing.
     */
    private String subject;//科目
    /**
     * Shared by requestData and getProductList as the body of both requests, which is why
     * getProductList clears it first.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * These three are kept as strings and set to "0" when the server value is empty, so the later
     * parseDouble calls and the "0" tests in compute get a value.
     */
    private String averageScore;//平均成绩
    private String todayAverageScore;//今日平均成绩
    private String yesterdayAverageScore;//昨日平均成绩
    /**
     * Each diff is today minus yesterday; its sign picks the up or down arrow in compute.
     */
    private double exerciseDiff;
    private double averageDiff;
    private double errorDiff;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Binds this activity as the contract view and injects the presenter.
        DaggerExamDataAnalysisComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar the primary colour with dark icons and keeps content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        // Returning a layout id lets the base class inflate it and bind the @BindView fields.
        return R.layout.activity_exam_data_analysis; //如果你不需要使用ButterKnife,让initView()返回0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("数据分析");

        // The field is only overwritten when the extra exists.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }

        // Runs after the title setup so the screen is ready when the presenter answers.
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only subjects "1" and "4" are reported, each under its own event code; any other subject
        // sends no report.
        if (TextUtils.equals(subject, "1")) {
            AnalysisReportManager.getInstance().report(ExamDataAnalysisActivity.this, "A020407", enterTime);
        } else if (TextUtils.equals(subject, "4")) {
            AnalysisReportManager.getInstance().report(ExamDataAnalysisActivity.this, "A021211", enterTime);
        }
    }

    private void requestData() {
        // Open id and rank type come from MMKV with fallbacks when nothing is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_top, R.id.btn_mid})
    public void onViewClicked(View view) {
        // btn_mid only shows a toast, and the page-title view works as a back button by finishing
        // the activity.
        switch (view.getId()) {
            case R.id.btn_top:
                Intent topIntent = new Intent(ExamDataAnalysisActivity.this, SelectedTopicActivity.class);
                launchActivity(topIntent);
                break;
            case R.id.btn_mid:
                showMessage("敬请期待！");
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(ExamDataAnalysisActivity.this, message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Fills every label from the three DTOs of the response and then builds the three comparison
     * labels; it expects all three DTOs to be present.
     */
    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean) {
        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getAvgScore())) {
            averageScore = "0";
        } else {
            averageScore = examDataAnalysisBean.getExam2SimulDto().getAvgScore();
        }
        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getTodayAvgScore())) {
            todayAverageScore = "0";
        } else {
            todayAverageScore = examDataAnalysisBean.getExam2SimulDto().getTodayAvgScore();
        }

        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getYesterDayAvgScore())) {
            yesterdayAverageScore = "0";
        } else {
            yesterdayAverageScore = examDataAnalysisBean.getExam2SimulDto().getYesterDayAvgScore();
        }

        tvAverageScore.setText(averageScore);
        // The score count is concatenated as returned, e.g. 7 gives "完成考试7次".
        tvFinishExamTimes.setText("完成考试" + examDataAnalysisBean.getExam2SimulDto().getScoreCount() + "次");
        tvMyErrorPractices.setText(String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getErrCount()));
        tvNewErrorNum.setText("今日新增" + examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount() + "个");

        // Exercise counts arrive as strings: they are shown directly here and parsed with
        // Integer.parseInt below.
        tvDone.setText(examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount());
        tvTotalPractice.setText("共" + examDataAnalysisBean.getExamStuExerciseDto().getTotalCount() + "题");
        tvNewTopicNum.setText(String.format(getResources().getString(R.string.new_topic), examDataAnalysisBean.getExamStuExerciseDto().getTodayExerciseCount()));
        //剩余题目
        tvLeftTopicNum.setText(String.format(getResources().getString(R.string.left_topic),
                String.valueOf((Integer.parseInt(examDataAnalysisBean.getExamStuExerciseDto().getTotalCount()) -
                        Integer.parseInt(examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount())))));
        tvNewAverageScore.setText(String.format(getResources().getString(R.string.new_topic_average), todayAverageScore));

        // Distance to the pass mark of 90 from the overall average, e.g. "85.5" gives 90.0 - 85.5
        // = "4.5", and an empty average (stored as "0") gives "90.0".
        tvFromPass.setText(String.format(getResources().getString(R.string.from_pass), String.valueOf((90.0 - Double.parseDouble(averageScore)))));
        tvNewErrorNumDetail.setText(String.format(getResources().getString(R.string.new_error_topic),
                String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount())));
        // An empty point name shows "无" in the error-topic sentence.
        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2StuErrDto().getPointName())) {
            tvErrorTopicCenter.setText(String.format(getResources().getString(R.string.error_topic_center), "无"));
        } else {
            tvErrorTopicCenter.setText(String.format(getResources().getString(R.string.error_topic_center),
                    examDataAnalysisBean.getExam2StuErrDto().getPointName()));
        }

        // E.g. today "15" and yesterday "10" give 5.0.
        exerciseDiff = Double.parseDouble(examDataAnalysisBean.getExamStuExerciseDto().getTodayExerciseCount()) - Double.parseDouble(examDataAnalysisBean.getExamStuExerciseDto().getYesterExerciseCount());
        if (!TextUtils.isEmpty(todayAverageScore)) {
            averageDiff = BigDecimalUtils.subtract(Double.parseDouble(todayAverageScore), Double.parseDouble(yesterdayAverageScore));
        }
        // Error counts are numeric already, so no parsing is needed.
        errorDiff = examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount() - examDataAnalysisBean.getExam2StuErrDto().getYesterErrCount();

        // The type codes 1, 2 and 3 map to the exercise, average-score and error labels; compute
        // also reads the average fields set above, so these calls must follow them.
        compute(examDataAnalysisBean, exerciseDiff, 1);
        compute(examDataAnalysisBean, averageDiff, 2);
        compute(examDataAnalysisBean, errorDiff, 3);

    }

    /**
     * Writes "↑" or "↓" plus the difference as a percentage of yesterday's value, rounded with
     * scale 0. The zero-yesterday cases are handled before any division, so yesterday's value is
     * never used as a divisor when it is zero.
     */
    private void compute(ExamDataAnalysisBean info, double value, int type) {
        switch (type) {
            case 1:
                // Tests compare against the literal string "0". Yesterday "0" with a non-zero
                // today gives "↑100%", the reverse gives "↓100%", and both "0" reach the else with
                // value 0, giving "↑0%".
                if (TextUtils.equals(info.getExamStuExerciseDto().getYesterExerciseCount(), "0") && !TextUtils.equals(info.getExamStuExerciseDto().getTodayExerciseCount(), "0")) {
                    tvCompareYesterdayResult.setText("↑100%");
                } else if (!TextUtils.equals(info.getExamStuExerciseDto().getYesterExerciseCount(), "0") && TextUtils.equals(info.getExamStuExerciseDto().getTodayExerciseCount(), "0")) {
                    tvCompareYesterdayResult.setText("↓100%");
                } else {
                    if (value > 0) {

                        // E.g. diff 5 over yesterday 10 is 0.5, times 100 is 50, shown as "↑50%";
                        // the negative branch below divides the absolute value the same way.
                        tvCompareYesterdayResult.setText("↑" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(value,
                                Double.parseDouble(info.getExamStuExerciseDto().getYesterExerciseCount())).doubleValue(), 100).doubleValue(), 0) + "%");
                    } else if (value == 0) {
                        tvCompareYesterdayResult.setText("↑0%");
                    } else {
                        tvCompareYesterdayResult.setText("↓" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(Math.abs(value),
                                Double.parseDouble(info.getExamStuExerciseDto().getYesterExerciseCount())).doubleValue(), 100).doubleValue(), 0) + "%");
                    }
                }
                break;
            case 2:
                // Both averages "0" give "↑0%", and a non-zero today over a "0" yesterday gives
                // "↑100%". A "0" today with a non-zero yesterday falls to the division: today "0"
                // and yesterday "80" give -80/80, shown as "↓100%".
                if (TextUtils.equals(todayAverageScore, "0") && TextUtils.equals(yesterdayAverageScore, "0")) {
                    tvCompareYesterdayExamResult.setText("↑0%");
                } else if (!TextUtils.equals(todayAverageScore, "0") && TextUtils.equals(yesterdayAverageScore, "0")) {
                    tvCompareYesterdayExamResult.setText("↑100%");
                } else {
                    if (value > 0) {

                        // E.g. today 88 and yesterday 80 give 8/80 = 0.1, shown as "↑10%".
                        tvCompareYesterdayExamResult.setText("↑" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(value,
                                Double.parseDouble(yesterdayAverageScore)).doubleValue(), 100).doubleValue(), 0) + "%");
                    } else if (value == 0) {
                        tvCompareYesterdayExamResult.setText("↑0%");
                    } else {
                        tvCompareYesterdayExamResult.setText("↓" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(Math.abs(value),
                                Double.parseDouble(yesterdayAverageScore)).doubleValue(), 100).doubleValue(), 0) + "%");
                    }
                }
                break;
            case 3:
                // Same pattern with integer counts: zero yesterday with errors today is "↑100%",
                // no errors today after some yesterday is "↓100%", and both zero reach value 0 and
                // show "↑0%".
                if (info.getExam2StuErrDto().getYesterErrCount() == 0 && info.getExam2StuErrDto().getTodayErrCount() != 0) {
                    tvCompareYesterdayErrorResult.setText("↑100%");
                } else if (info.getExam2StuErrDto().getTodayErrCount() == 0 && info.getExam2StuErrDto().getYesterErrCount() != 0) {
                    tvCompareYesterdayErrorResult.setText("↓100%");
                } else {
                    if (value > 0) {
                        // E.g. today 3 and yesterday 4 give -1, so the down branch shows 1/4 as
                        // "↓25%".
                        tvCompareYesterdayErrorResult.setText("↑" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(value,
                                info.getExam2StuErrDto().getYesterErrCount()).doubleValue(), 100).doubleValue(), 0) + "%");
                    } else if (value == 0) {
                        tvCompareYesterdayErrorResult.setText("↑0%");
                    } else {
                        tvCompareYesterdayErrorResult.setText("↓" + BigDecimalUtils.roundByScale(BigDecimalUtils.multiply(BigDecimalUtils.divide(Math.abs(value),
                                info.getExam2StuErrDto().getYesterErrCount()).doubleValue(), 100).doubleValue(), 0) + "%");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Product query of status "1" and types "1,6"; the clear drops the analysis keys so they are
     * not sent along.
     */
    private void getProductList() {
        map.clear();
        map.put("status", "1");
        map.put("productType", "1,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryProductListNew(List<ProductBean> productBeans) {
        // A null or empty list shows nothing; otherwise a new non-draggable dialog is built each
        // time and destroyed when dismissed.
        if (productBeans != null && productBeans.size() > 0) {
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PrePayProductDialog(this, productBeans))
                    .show();
        }

    }
}
