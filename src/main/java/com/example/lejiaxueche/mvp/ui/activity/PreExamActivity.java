/*
 * Mock-exam entry screen: it asks the presenter for the exam rules of the chosen subject, shows
 * the user's name and avatar from MMKV storage, and keeps the exam_close_mode switch stored there.
 * Buttons either request a normal paper or, after a VIP check, a secret paper. Presenter callbacks
 * fill the shared ids list and open ExerciseActivity with the topic ids, exam time and pass score.
 * The single map field is reused as the request body for every call, and paperType carries the
 * chosen secret paper from the click to the VIP callback.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPreExamComponent;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamRuleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretExamTopic100Bean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.PreExamPresenter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideOptions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class PreExamActivity extends BaseActivity<PreExamPresenter> implements PreExamContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_exam_pass_standard)
    TextView tvExamPassStandard;
    @BindView(R.id.tv_exam_rule)
    TextView tvExamRule;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.sw_switch)
    SwitchView swSwitch;
    @BindView(R.id.btn_start_exam)
    Button btnStartExam;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private LoadingDialog loadingDialog;
    /**
     * Shared request parameters for every presenter call; each paper or VIP request clears it
     * first, while getExamRule only adds to it because it runs first on an empty map.
     */
    private Map<String, Object> map = new HashMap<>();
    private String subject = "";
    /**
     * Filled by loadData with rows read from the local LitePal database, one per entry in ids.
     */
    private List<TopicItemDetail> handleDatas = new ArrayList<>();
    private int examTime;
    private int examPassScore;
    private int onLineType;
    /**
     * Topic ids of the latest paper response; it is created as an ArrayList and only ever cleared
     * and appended, so the cast in toExerciseActivity holds.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Set by the two secret-paper buttons before the VIP query and read when the VIP result
     * arrives; it defaults to paper 1.
     */
    private int paperType = 1;

    @BindView(R.id.btn_start_exam_secret1)
    Button btnStartExamSecret1;
    @BindView(R.id.rl_start_real_exam)
    RelativeLayout rlStartRealExam;
    @BindView(R.id.btn_start_exam_secret2)
    Button btnStartExamSecret2;

    /**
     * A Handler built with no arguments binds to the looper of the creating thread, here the main
     * thread, so message 1 opens PreSimulateActivity on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    toPreSimulateActivity();
                    break;
            }
        }
    };

    /**
     * Reads the cached topics and then posts message 1, so navigation happens on the handler's
     * thread after loading finishes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadData();
            mHandler.sendEmptyMessage(1);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPreExamComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();

        return R.layout.activity_pre_exam;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("模拟考试");
        //动态获取科目（1--科目一；4--科目四）
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        // 0 means no range was passed; only a nonzero value is sent as "range" in the rule and
        // paper requests.
        onLineType = getIntent().getIntExtra("onLineType", 0);

        // An empty stored nickname shows the guest label and leaves the avatar unloaded; otherwise
        // the stored avatarUrl is loaded with a circle crop.
        if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""), "")) {
            tvUserName.setText("游客");
        } else {
            tvUserName.setText(MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
            Glide.with(this)
                    .load(MmkvHelper.getInstance().getMmkv().decodeString("avatarUrl", ""))
                    .apply(new GlideOptions().circleCrop())
                    .into(ivHead);
        }

        // Must run after subject and onLineType are read from the intent, because it copies both
        // into the request map.
        getExamRule();

        // Restores the last switch state saved by the click listener below, defaulting to off.
        if (MmkvHelper.getInstance().getMmkv().decodeBool("exam_close_mode", false)) {
            swSwitch.setOpened(true);
        } else {
            swSwitch.setOpened(false);
        }

        swSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (swSwitch.isOpened()) {
                    MmkvHelper.getInstance().getMmkv().encode("exam_close_mode", true);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("exam_close_mode", false);
                }
            }
        });

        // Only rank_type 1, which is also the default, shows the secret-paper buttons and the
        // real-exam entry; every other rank hides all three.
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            btnStartExamSecret1.setVisibility(View.VISIBLE);
            btnStartExamSecret2.setVisibility(View.VISIBLE);
            rlStartRealExam.setVisibility(View.VISIBLE);

        } else {
            btnStartExamSecret1.setVisibility(View.GONE);
            btnStartExamSecret2.setVisibility(View.GONE);
            rlStartRealExam.setVisibility(View.GONE);
        }
    }

    private void getExamRule() {
        map.put("subject", subject);
        // Sent as an int here, while getNormalExamPaper sends the same key as a string.
        map.put("rankType",MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (onLineType != 0) {
            map.put("range", onLineType);
        }
        // The answer comes back through onGetExamRule.
        mPresenter.getExamRule(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 查询本地缓存数据
     *
     */
    private void loadData() {
        // Cleared so repeated calls rebuild the list instead of appending to it.
        handleDatas.clear();
        long oldMillion = System.currentTimeMillis();
        Log.e("查询题库数据开始", "查询题库数据开始时间=" + oldMillion);

        if (ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {

                // One query per id, matching exerciseid, rank_type and subject, keeping the first
                // row; it expects each id to have at least one cached row.
                handleDatas.add(LitePal.where("exerciseid=?and rank_type=? and subject=?", ids.get(i), String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject).find(TopicItemDetail.class).get(0));

            }
        }

        // Elapsed milliseconds for the whole lookup, written only to the log.
        long timed = System.currentTimeMillis() - oldMillion;
        Log.e("查询题库数据结束", "init used time:=" + timed);

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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


    @SingleClick
    @OnClick({R.id.rl_start_real_exam,R.id.tv_page_title,R.id.btn_start_exam,R.id.btn_start_exam_secret1,R.id.btn_start_exam_secret2,R.id.sw_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回上一个页面
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_start_exam:
                getNormalExamPaper();
                break;
            case R.id.btn_start_exam_secret1:
                // paperType must be set before queryVipInfo, because onQueryIfVipResult reads it
                // when the answer arrives.
                paperType = 1;
                queryVipInfo();
                break;
            case R.id.btn_start_exam_secret2:
                paperType = 2;
                queryVipInfo();
                break;
            // Subject "1" and "4" report different analytics events; any other subject opens the
            // page without a report.
            case R.id.rl_start_real_exam:
                if (TextUtils.equals(subject, "1")) {
                    AnalysisReportManager.getInstance().report(this, "A020409", null);
                } else if (TextUtils.equals(subject, "4")) {
                    AnalysisReportManager.getInstance().report(this, "A021213", null);
                }

                toPreSimulateActivity();
                break;
        }
    }

    private void queryVipInfo() {
        map.clear();
        // Falls back to the fixed default openid when none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    private void queryExamFreeDeadline() {
        mPresenter.queryExamFreeActivityDeadline();
    }


    /**
     * The parameter shadows the field of the same name; the caller passes the field's value in.
     */
    private void getSecretExamPaper(int paperType) {
        map.clear();
        map.put("paperId", paperType);
        map.put("subject", subject);
        mPresenter.getSecretPaper100(CommonUtil.toRequestBody(true, map));
    }

    private void getNormalExamPaper() {
        map.clear();
        // Values are concatenated with "" so they are sent as strings, e.g. subject "4" and
        // onLineType 2 give "subject":"4", "range":"2".
        map.put("subject", "" + subject);
        if (onLineType != 0) {
            map.put("range", "" + onLineType);
        }
        map.put("rankType", "" + MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        // rank_type 1 or 4 asks for a paper by exam rule with citycode "000"; any other rank, e.g.
        // 2, sends the openid to getExamTopic100Other. With nothing stored the rank defaults to 1.
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)==1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)==4){
            map.put("citycode", "000");
            mPresenter.queryPaperInfoByExamRule(CommonUtil.toRequestBody(true, map));
        } else {
            map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            mPresenter.getExamTopic100Other(CommonUtil.toRequestBody(true, map));
        }

    }

    /**
     * 获取考试规则返回结果
     *
     * @param bean
     */
    @Override
    public void onGetExamRule(ExamRuleBean bean) {
        // Kept in fields so toExerciseActivity can pass them as exam_time and exam_pass_score.
        examTime = bean.getMinutes();
        examPassScore = bean.getPass_socre();
        tvExamType.setText(bean.getCartype());
        tvExamTime.setText(bean.getMinutes() + "分钟");
        tvExamPassStandard.setText(bean.getPass_socre() + "分");
        tvExamRule.setText(bean.getRule());
        tvHint.setText("温馨提示：" + bean.getNote());
    }

    @Override
    public void onGetExamTopic100(ExamTopic100Bean bean) {
        // A null or empty id list leaves ids untouched and does not navigate.
        if (bean.getIds() != null && bean.getIds().size() > 0) {
            ids.clear();
            ids.addAll(bean.getIds());
            toExerciseActivity();
        }

    }

    private void toExerciseActivity() {
        Intent intent = new Intent(this, ExerciseActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("exam_time", examTime);
        intent.putExtra("exam_pass_score", examPassScore);
        // is_exam marks the exercise screen as a timed exam rather than practice.
        intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
        intent.putExtra("is_exam", true);
        launchActivity(intent);
    }

    @Override
    public void onGetSecretPaper100(SecretExamTopic100Bean bean) {
        // The ids arrive as one comma-separated string, e.g. "12,7,30" becomes ["12","7","30"]; an
        // empty string does nothing.
        if (!TextUtils.isEmpty(bean.getIds())) {
            ids.clear();
            for (int i = 0; i < bean.getIds().split(",").length; i++) {
                ids.add(bean.getIds().split(",")[i]);
            }
            toExerciseActivity();
        }
    }

    private void toPreSimulateActivity() {
        Intent intent = new Intent(this, PreSimulateActivity.class);
        intent.putExtra("subject", subject);
        launchActivity(intent);
    }

    /**
     * Left empty; the free-deadline result is not shown on this screen.
     */
    @Override
    public void onQueryExamFreeDeadline(String resultTime) {
    }

    @Override
    public void onQueryIfVipResult(boolean isVip) {
        // VIP users get the secret paper picked by the last button press; other users are sent to
        // SelectedTopicActivity.
        if (isVip) {
            getSecretExamPaper(paperType);
        } else {
            launchActivity(new Intent(this, SelectedTopicActivity.class));
        }
    }


}
