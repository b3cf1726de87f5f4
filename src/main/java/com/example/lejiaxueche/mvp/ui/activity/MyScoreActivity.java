/*
 * Shows a learner's practice-exam results for one of two subjects as a summary block and a
 * scrollable list, and reports time spent on the screen. At start and on each tab tap, it builds
 * two request maps from the stored open_id and a subject code ("1" or "4") and passes them to the
 * presenter. The presenter answers through onGetScore and onGetScoreList. A loading dialog is
 * shown before the requests and is dismissed only when the summary answer arrives. The selected
 * tab is tracked by the buttons' selected state: reSetUI clears it, and the tapped button is then
 * set again.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ExamScoreBean;
import com.example.lejiaxueche.app.data.bean.ScoreListBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyScoreComponent;
import com.example.lejiaxueche.mvp.contract.MyScoreContract;
import com.example.lejiaxueche.mvp.presenter.MyScorePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ScoreListAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyScoreActivity extends BaseActivity<MyScorePresenter> implements MyScoreContract.View{

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;

    @BindView(R.id.rbForth)
    RadioButton rbForth;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.tv_none_exam)
    TextView tvNoneExam;
    @BindView(R.id.tv_exam_times)
    TextView tvExamTimes;
    @BindView(R.id.tv_exam_average)
    TextView tvExamAverage;
    @BindView(R.id.tv_exam_first_time)
    TextView tvExamFirstTime;
    @BindView(R.id.tv_exam_last_time)
    TextView tvExamLastTime;
    @BindView(R.id.ll_exam_overall)
    LinearLayout llExamOverall;
    @BindView(R.id.rv_exam_context)
    RecyclerView rvExamContext;

    /**
     * Request parameters for the summary call, kept apart from mapList so that filling one never
     * clears the other's entries.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Request parameters for the list call, refilled on every subject change.
     */
    private Map<String, Object> mapList = new HashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Formatted time of the latest onResume, sent with the report in onPause.
     */
    private String enterTime;



    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyScoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        //使用immersionBar必须调用该方法初始化
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                //android6.0以后可以对状态栏文字颜色和图标颜色进行修改
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created once here so that reSetUI and onGetScore reuse the same dialog; both rely on
        // initData having run first.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        tvPageTitle.setText("模拟成绩");
        // Subject "1" is the default, matching the first tab being marked as selected.
        rbFirst.setSelected(true);
        //数据层分页
        initScoreList("1");
        //获取模拟总数
        initScore("1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every return to the screen, so each report covers only the latest visible
        // stretch rather than the whole lifetime.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the screen's event code with the entry time each time the screen leaves the
        // foreground.
        AnalysisReportManager.getInstance().report(this,
                "A041500", enterTime);
    }


    /**
     * 获取模拟成绩列表（一页显示150条）
     * @param subject
     */
    private void initScoreList(String subject) {
        // Cleared first so that no key from an earlier subject survives, and every key is then
        // written again. For example, tapping the fourth tab sends subject "4", limit "150" and
        // page "1", asking for up to 150 entries in a single page.
        mapList.clear();
        mapList.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mapList.put("subject", subject);
        mapList.put("limit", "150");
        mapList.put("page", "1");
        mapList.put("rankType", "1");
        mPresenter.getScoreList(mapList);
    }

    /**
     * 获取模拟总数
     * @param subject
     */
    private void initScore(String subject) {
        map.clear();
        // The summary call sends the id under "stuKeywords" while the list call uses "openid";
        // limit "1" asks for a single summary entry.
        map.put("stuKeywords", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("subject", subject);
        map.put("limit", "1");
        map.put("page", "1");
        map.put("rankType", "1");
        mPresenter.getScore(map);
    }

    @Override
    public void onGetScore(List<ExamScoreBean> examScoreBeans) {
        // This is the only place the dialog is dismissed, so it stays up until the summary answer
        // arrives, whatever happens with the list answer.
        loadingDialog.dismiss();
        // Null and empty both count as no exams: the empty message is shown and the summary block
        // is hidden.
        if (examScoreBeans != null && examScoreBeans.size() > 0){
            tvNoneExam.setVisibility(View.GONE);
            llExamOverall.setVisibility(View.VISIBLE);
            // Each pass writes the same four views, so with several entries the last entry's
            // values are the ones left on screen.
            for (int i = 0; i <examScoreBeans.size(); i++) {
                tvExamTimes.setText("模拟次数：" + examScoreBeans.get(i).getImitateCount());
                tvExamAverage.setText("模拟平均分： " + examScoreBeans.get(i).getAvaregeScore());
                tvExamFirstTime.setText(examScoreBeans.get(i).getStartDate());
                tvExamLastTime.setText(examScoreBeans.get(i).getLastDate());
            }
        }else {
            tvNoneExam.setVisibility(View.VISIBLE);
            llExamOverall.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetScoreList(List<ScoreListBean> scoreListBeans) {

        // A new adapter and layout manager are set on every answer, fully replacing the previous
        // subject's rows.
        ScoreListAdapter scoreListAdapter = new ScoreListAdapter(this, scoreListBeans);
        rvExamContext.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExamContext.setAdapter(scoreListAdapter);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Clears both tabs and shows the dialog before a new request; the caller then marks the tapped
     * tab, and onGetScore hides the dialog.
     */
    private void reSetUI() {
        rbFirst.setSelected(false);
        rbForth.setSelected(false);
        loadingDialog.show();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.rbFirst, R.id.rbForth,R.id.tv_rank})
    public void onViewClicked(View view) {
        // tv_page_title acts as the back control. The two radio buttons switch the subject between
        // "1" and "4", each sending the summary request before the list request.
        switch (view.getId()) {
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.tv_rank:
                break;
            case R.id.rbFirst:
                reSetUI();
                initScore("1");
                initScoreList("1");
                rbFirst.setSelected(true);
                break;
            case R.id.rbForth:
                reSetUI();
                initScore("4");
                initScoreList("4");
                rbForth.setSelected(true);
                break;
        }
    }
}
