/*
 * Shows the result screen of a mock exam. initData reads the score, time, answer counts and pass
 * flag from the launching Intent. It then picks the header colours and a random pair of remarks,
 * and builds a two-by-two grid of follow-up actions. Requests go to the injected presenter through
 * one shared parameter map, and answers come back through the View callbacks. For example,
 * queryRank leads to onGetExamSimulRank, and the exam-tools button runs queryIfVIpInfo, then
 * onQueryIfVip, getListVipExam and finally onListVipExam, which opens the exercise screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.specialBean.ScoreDescBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerExamScoreComponent;
import com.example.lejiaxueche.mvp.contract.ExamScoreContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ScoreBottomBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.ExamScorePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ScoreBottomAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ExamScoreActivity extends BaseActivity<ExamScorePresenter> implements ExamScoreContract.View {


    @BindView(R.id.btn_exam_tools)
    Button btnExamTools;


    /**
     * Filled from the "right" and "error" extras; count_false feeds the subtitle of the first
     * bottom-menu item.
     */
    private int count_true = 0, count_false = 0;
    /**
     * Elapsed exam time from the "time" extra, rendered by CommonUtil.formatTime; it is 0 when the
     * extra is absent.
     */
    private long time;


    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_score_desc1)
    TextView tvScoreDesc1;
    @BindView(R.id.tv_score_desc2)
    TextView tvScoreDesc2;
    @BindView(R.id.tv_rank)
    TextView tvRank;


    @BindView(R.id.ll_exam_score)
    LinearLayout llExamScore;


    @BindView(R.id.rv_score_bottom)
    RecyclerView rvScoreBottom;

    private List<ScoreBottomBean> scoreBottomBeans = new ArrayList<>();
    private ScoreBottomAdapter scoreBottomAdapter;

    /**
     * Number of unanswered questions from the "leftNum" extra, shown beside count_false in the
     * first menu item.
     */
    private int left_num;

    /**
     * Stays null when the Intent has no "subject" extra; it is forwarded to three of the four menu
     * targets and to the VIP exercise request.
     */
    private String subject;
    /**
     * Pass flag that selects the status bar, background, labels and remark pool.
     */
    private boolean reach;

    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Every request builder clears and refills this one map. getCredit hands the map object itself
     * to the presenter, while the other builders convert it to a request body first.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Rebuilt by getSoreDesc; each branch adds three or four entries, so it is never empty when
     * initData draws a random index from it.
     */
    private List<ScoreDescBean> scoreList = new ArrayList<>();
    /**
     * Exercise ids from the last non-empty VIP list response.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Full marks are total * perValue; for example, 100 questions worth 1 point each give 100.
     */
    private int score;
    private int perValue;
    private int total;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;


    /**
     * Created in initData, so showLoading and hideLoading work only after initData has run.
     */
    private LoadingDialog loadingDialog;


    /**
     * Building the component with this activity as the view injects mPresenter, which every
     * request method below uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerExamScoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The subject is read only when present, so it keeps its previous value, null at first.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        loadingDialog = new LoadingDialog(this);
        // All numeric extras default to 0 and reach defaults to false, which selects the failed
        // look.
        time = getIntent().getLongExtra("time", 0);
        score = getIntent().getIntExtra("score", 0);
        perValue = getIntent().getIntExtra("perValue", 0);
        total = getIntent().getIntExtra("total", 0);
        left_num = getIntent().getIntExtra("leftNum", 0);
        reach = getIntent().getBooleanExtra("reach", false);

        //是否合格
        if (!reach) {
            CommonUtil.setStatusBarGradiant(this);
        } else {
            CommonUtil.setStatusBarGradiantGreen(this);
        }
        // Must run before the random pick, because it fills scoreList from score, total, perValue
        // and reach.
        getSoreDesc();

        //随机评语
        int index = new Random().nextInt(scoreList.size());
        tvDesc1.setText(scoreList.get(index).getText1());
        tvDesc2.setText(scoreList.get(index).getText2());


        count_true = getIntent().getIntExtra("right", 0);
        count_false = getIntent().getIntExtra("error", 0);

        tvScore.setText(String.valueOf(score));
        tvTime.setText("用时 " + CommonUtil.formatTime(time));

        // The same reach flag drives the header background, the nickname lines and the result
        // label.
        if (!reach) {
            llExamScore.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
            tvScoreDesc1.setText("马路杀手");
            tvScoreDesc2.setText("东西刮擦，分不够用");
            tvResult.setText("不合格");
        } else {
            llExamScore.setBackground(getResources().getDrawable(R.drawable.shape_gradient_green));
            tvScoreDesc1.setText("驾考牛人");
            tvScoreDesc2.setText("666，起飞吧，车神");
            tvResult.setText("合格");
        }

        //初始化底部菜单
        initBottomMenu();
        //排名
        queryRank();


    }


    /**
     * Chooses the remark pool. The full-score test comes before reach, so a perfect score gets its
     * own set even though it also passes. With total 100, perValue 1 and score 100 the first
     * branch runs; with score 92 and reach true the second runs.
     */
    private List<ScoreDescBean> getSoreDesc() {
        scoreList.clear();
        if (score == total * perValue) {
            scoreList.add(new ScoreDescBean("星光不负赶路人", "时间不负有心人"));
            scoreList.add(new ScoreDescBean("我们的梦想", "是星辰大海"));
            scoreList.add(new ScoreDescBean("会当凌绝顶", "一览众山小"));
        } else if (reach) {
            scoreList.add(new ScoreDescBean("当我睁开眼", "你和朝阳一起存在"));
            scoreList.add(new ScoreDescBean("降低期望", "生活往往给你惊喜"));
            scoreList.add(new ScoreDescBean("本是青灯不归客", "却因浊酒念风尘"));
            scoreList.add(new ScoreDescBean("博观而约取", "厚积而薄发"));
        } else {
            scoreList.add(new ScoreDescBean("梦想是灯塔", "指引人生前进的方向"));
            scoreList.add(new ScoreDescBean("我用生命和热血铺路", "没有一个季节能把青春阻挡"));
            scoreList.add(new ScoreDescBean("心晴的时候，雨也是晴", "心雨的时候，晴也是雨"));
        }
        return scoreList;
    }

    /**
     * Sends the stored open id, or "123456" when none is stored, with pointSource 1 and credit 5.
     * Success triggers a rank refresh.
     */
    private void getCredit() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("pointSource", 1);
        map.put("credit", 5);
        mPresenter.getCredit(map);
    }

    /**
     * Re-queries the rank after credit is granted.
     */
    @Override
    public void onGetCreditSuccess() {
        queryRank();
    }

    //排名
    private void queryRank() {
        // The score is sent as a string in a request body.
        map.clear();
        map.put("score", String.valueOf(score));
        mPresenter.queryExamSimulRank(CommonUtil.toRequestBody(true, map));
    }


    /**
     * Uses the same "123456" fallback as getCredit when no open id is stored.
     */
    private void queryIfVIpInfo() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryIfVip(boolean isVip) {
        if (isVip) {
            getListVipExam();
        } else {
            launchActivity(new Intent(ExamScoreActivity.this, SelectedTopicActivity.class));
        }
    }

    /**
     * 获得底部菜单列表
     **/
    private void initBottomMenu() {
        // Item order fixes the positions 0 to 3 that handleClickListener switches on, so both must
        // change together.
        scoreBottomBeans.clear();
        // For example, 3 wrong and 2 unanswered put those two numbers into the subtitle.
        scoreBottomBeans.add(new ScoreBottomBean(R.drawable.icon_exam_score_error, "查看错题", "做错" + count_false + "题，未做" + left_num + "题"));
        scoreBottomBeans.add(new ScoreBottomBean(R.drawable.icon_exam_score_again, "重新考试", "成绩不满意？再战"));
        scoreBottomBeans.add(new ScoreBottomBean(R.drawable.icon_exam_score_share, "分享成绩", "分享到社区炫耀一下"));
        scoreBottomBeans.add(new ScoreBottomBean(R.drawable.icon_exam_score_continue, "继续练题", "撸起袖子加油干"));
        scoreBottomAdapter = new ScoreBottomAdapter(this, scoreBottomBeans);
        // Two columns turn the four items into a 2×2 grid.
        rvScoreBottom.setLayoutManager(new GridLayoutManager(this, 2));
        rvScoreBottom.setAdapter(scoreBottomAdapter);
        scoreBottomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleClickListener(position);
            }
        });

    }

    /**
     * Maps an adapter position to its target screen; the first two targets receive the subject.
     */
    final void handleClickListener(int position) {
        Intent intent;
        switch (position) {
            case 0:
                //查看错题
                intent = new Intent(ExamScoreActivity.this, ErrorTopicCollectActivity.class);
                intent.putExtra("subject", subject);
                launchActivity(intent);
                break;
            case 1:
                //重新考试
                intent = new Intent(ExamScoreActivity.this, PreExamActivity.class);
                intent.putExtra("subject", subject);
                launchActivity(intent);
                break;
            case 2:
                //分享
                String path = Environment.getExternalStorageDirectory() + "/score.jpg";
                Bitmap bitmap = BitmapUtil.getViewBitmap(llExamScore);
                BitmapUtil.saveBitmap(bitmap, path);
                intent = new Intent(ExamScoreActivity.this, PublishTopicActivity.class);
                intent.putExtra("score", path);
                launchActivity(intent);
                break;

            case 3:
                //继续练题
                intent = new Intent(ExamScoreActivity.this, MainActivity.class);
                // A switchto value of 1 is passed so MainActivity opens a specific tab.
                intent.putExtra("switchto", 1);
                launchActivity(intent);
                break;
        }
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
    public void showMessage(String message) {
        // Preconditions.checkNotNull throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGetExamSimulRank(int rank) {
        // Shows the rank returned for the score sent by queryRank.
        tvRank.setText("今日排名 " + rank);
    }


    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_exam_tools})
    public void onViewClicked(View view) {
        // The page title acts as the back control, while the tools button starts the VIP check
        // chain.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_exam_tools:
                queryIfVIpInfo();
                break;
        }
    }

    private void getListVipExam() {
        map.clear();
        map.put("subject", subject);
        // rank_type comes from MMKV and defaults to 1 when unset.
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onListVipExam(List<VipExerciseBean> vipExerciseBeans) {
        // ids is replaced only when the response has entries, so an empty or null response leaves
        // earlier ids in place.
        if (vipExerciseBeans != null && vipExerciseBeans.size() > 0) {
            ids.clear();
            for (int i = 0; i < vipExerciseBeans.size(); i++) {
                ids.add(vipExerciseBeans.get(i).getExerciseid());
            }
        }
        // Launches only when some ids are held; if none were ever received, the tap does nothing
        // further.
        if (ids.size() > 0) {
            Intent intent = new Intent(this, ExerciseActivity.class);
            intent.putExtra("subject", subject);
            // The cast holds because ids is created as an ArrayList.
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        }
    }
}
