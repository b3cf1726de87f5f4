/*
 * Runs a question-practice screen that doubles as a timed mock exam when the "is_exam" extra is
 * set. initData reads the intent extras and starts a worker thread that runs loadData to query
 * LitePal. When it finishes, it posts message 1 to mHandler, which on the main thread builds the
 * sliding index grid, the ViewPager of QuestionFragment pages and the counters, then asks the
 * presenter for the collected list. Answers come back through answerQuestion and
 * answerMultiQuestion, which update the counters, the grid status, simulList and errorTopicIds;
 * updateCount may then open a submit dialog. On submit or exit the records go to the presenter and
 * a NoticeEvent is posted. The MMKV "rank_type" value decides whether exerciseid or topicId is the
 * question key.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliya.uimode.UiModeManager;
import com.aliya.uimode.intef.UiModeChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.TopicStatusBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.SwitchEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SoundPlayUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerExerciseComponent;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.presenter.ExercisePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyFragmentPagerAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TopicIndexAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommitDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ExamCommitDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SetDialog;
import com.example.lejiaxueche.mvp.ui.fragment.QuestionFragment;
import com.example.lejiaxueche.mvp.ui.widget.MyTimeCountRefresh;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.example.lejiaxueche.mvp.ui.widget.answer.slidepanel.SlidingUpPanelLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

//练习页面
public class ExerciseActivity extends BaseActivity<ExercisePresenter> implements ExerciseContract.View, QuestionFragment.OnAnswerQuestionListener, UiModeChangeListener {


    //控件--------------------------------------

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.readerViewPager)
    ViewPager readerViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.tv_false)
    TextView tvFalse;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_commit)
    ImageView ivCommit;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;

    @BindView(R.id.tv_reverse_time)
    TextView tvReverseTime;


    //属性----------------------------------------------
    private GridLayoutManager gridLayoutManager;
    /**
     * Adapter for the index grid; it shares topicStatusBeans, so answer handlers change a cell by
     * editing getData() entries in place.
     */
    private TopicIndexAdapter topicIndexAdapter;
    private int topic_type = 1;
    /**
     * Questions actually shown, after filtering and optional shuffling. Position i here matches
     * fragment i in questionFragments and status bean i in the grid, and every "current question"
     * lookup indexes it by curPosition.
     */
    private List<TopicItemDetail> handleDatas = new ArrayList<>();
    /**
     * Collected ids stored as strings, matched against exerciseid or topicId depending on
     * rank_type; kept in step locally by doCollectOperation and rebuilt from the server by
     * getCollectTopicList.
     */
    private List<String> collectTopicIds = new ArrayList<>();
    private String subject;
    private LoadingDialog loadingDialog;
    /**
     * Whether the question at curPosition is collected; doCollectOperation reads it to choose
     * between add and remove.
     */
    private boolean collected;


    /**
     * Bank rows for the current rank_type and subject, loaded only when no chapterId is given;
     * only the first row is used, to store the done index.
     */
    private List<DBTopicItem> dbTopicItems;

    private List<CollectTopicBean> collectTopicBeans;
    /**
     * Candidate questions; when the "datas" extra supplies them, loadData's non-chapter branch
     * uses them instead of querying the database.
     */
    private List<TopicItemDetail> datas;
    /**
     * 1 limits the query to exerciseid above 89999, 2 to exerciseid up to 89999, anything else
     * takes all; 2 also makes the done index go to setLocalDoneIndex instead of setDoneIndex.
     */
    private int onLineType;
    private String pointName = "";
    private String chapterId = "";
    /**
     * Optional id filter from the "topicList" extra; null or empty means every candidate question
     * is shown.
     */
    private List<String> ids;
    /**
     * Set to 1 only when the user cancels the early ExamCommitDialog, so that dialog is not
     * offered again.
     */
    private int flag = 0;//已经发生过弹窗结束对话框
    private List<TopicStatusBean> topicStatusBeans = new ArrayList<>();
    /**
     * Answered counts; unanswered is always derived as handleDatas.size() - count_true -
     * count_false.
     */
    private int count_true = 0;
    private int count_false = 0;
    /**
     * Current tab index from tab2menu. It is baked into each fragment when the pager is built and
     * changed later only through SwitchEvent.
     */
    private int mode = 1;
    private List<QuestionFragment> questionFragments = new ArrayList<>();
    /**
     * Request map shared by every presenter call; each builder clears it first so keys from a
     * previous request are not sent.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Set only by computeScore; in the same call, reach becomes true when this is at least
     * examPassScore.
     */
    private int score;//考试分数
    private int examTime;//考试时间
    private int examPassScore;//考试及格分数
    private boolean isExam = false;
    private boolean isCommit = false;
    private boolean reach;
    private MyTimeCountRefresh timeCount;
    private CommitDialog commitDialog;
    private boolean isRandom;
    private boolean isNeedRecord = false;//是否需要记录index
    private ExamCommitDialog examCommitDialog;
    /**
     * Integer ids of wrongly answered questions in answer order, sent by addErrorRecords.
     */
    private List<Integer> errorTopicIds = new ArrayList<>();
    /**
     * One entry per answer (id, 1 right or 2 wrong, correct answer), sent as simulation details by
     * addSimulRecords.
     */
    private List<SimulBean> simulList = new ArrayList<>();
    /**
     * JSON array reused by addErrorRecords and addSimulRecords; each clears it before filling.
     */
    private JSONArray jsonArray = new JSONArray();
    /**
     * Index into handleDatas of the page on screen. It starts from the "index" extra, and the
     * grid, pager and answer handlers all move it.
     */
    private int curPosition;
    /**
     * Previously highlighted grid cell, passed to notifyPrePosition after each move so the adapter
     * can update that cell too.
     */
    private int prePosition;


    //方法
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter; every later presenter call depends
        // on this having run.
        DaggerExerciseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installs the UI-mode inflater factory before super.onCreate, so it is already in place
        // for any layout inflation that call triggers.
        UiModeManager.setInflaterFactor(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Same status bar setup as onUiModeChange, applied before the layout id is returned.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.bg_color3)
                .statusBarDarkFont(true)   //状态栏字体深色或亮色
                .init();
        return R.layout.activity_exercise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before showLoading below, which would otherwise dismiss or show a null dialog.
        loadingDialog = new LoadingDialog(this);
        Log.e("enter", "initData");
        tvPageTitle.setText("示例题库");
        // Missing extras fall back to practice mode, zero exam time, zero pass score and
        // onLineType 0.
        isExam = getIntent().getBooleanExtra("is_exam", false);
        examTime = getIntent().getIntExtra("exam_time", 0);
        examPassScore = getIntent().getIntExtra("exam_pass_score", 0);
        onLineType = getIntent().getIntExtra("onLineType", 0);
        // subject, pointName and chapterId keep their field defaults when the extra is absent.
        // subject goes into every request and is parsed as an int for NoticeEvent.
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        if (getIntent().getStringExtra("point_name") != null) {
            pointName = getIntent().getStringExtra("point_name");
        }
        if (getIntent().getStringExtra("chapterId") != null) {
            chapterId = getIntent().getStringExtra("chapterId");
        }
        if (getIntent().getStringArrayListExtra("topicList") != null) {
            ids = getIntent().getStringArrayListExtra("topicList");
        }
        // An unchecked cast of the serializable extra; a list supplied here skips the database
        // query in loadData.
        if (getIntent().getSerializableExtra("datas") != null) {
            datas = (List<TopicItemDetail>) getIntent().getSerializableExtra("datas");
        }

        isRandom = getIntent().getBooleanExtra("random", false);

        isNeedRecord = getIntent().getBooleanExtra("need_record_index", false);
        // Serves both as the first page to open and as the index saved as the done index when
        // isNeedRecord is set.
        curPosition = getIntent().getIntExtra("index", 0);

        //新建线程，初始化数据，保证初始化页面加载速度
        showLoading();
        new Thread(runnable).start();

        // Exam mode shows the countdown and the submit button and hides the tabs, settings and
        // collect star. The timer starts right away, even while questions are still loading.
        if (isExam) {
            tvReverseTime.setVisibility(View.VISIBLE);
            tab2menu.setVisibility(View.GONE);
            ivSet.setVisibility(View.GONE);
            llCollect.setVisibility(View.GONE);
            llCommit.setVisibility(View.VISIBLE);
            initMyTimeCount();
        } else {
            tab2menu.setVisibility(View.VISIBLE);
            llCollect.setVisibility(View.VISIBLE);
            llCommit.setVisibility(View.GONE);
            tvReverseTime.setVisibility(View.GONE);
        }
        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                mode = index;
                // Tabs can be tapped before the worker thread has filled handleDatas; the guard
                // avoids indexing an empty list.
                if (handleDatas != null && handleDatas.size() > 0) {
                    // Here rank_type 1, 10 and 4 send exerciseid; other rank_types send topicId. The
                    // event carries the id of the question currently shown.
                    if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                        EventBus.getDefault().post(new SwitchEvent("topic_mode", index, isExam, handleDatas.get(curPosition).getExerciseid()));
                    } else {
                        EventBus.getDefault().post(new SwitchEvent("topic_mode", index, isExam, handleDatas.get(curPosition).getTopicId()));
                    }
                }


            }
        });
        Log.e("enter", "initData_end");

    }

    private void initMyTimeCount() {
        // Counts down examTime minutes in 1000 ms ticks into tvReverseTime; for example, examTime
        // 45 gives 45 × 60 × 1000 = 2,700,000 ms.
        timeCount = new MyTimeCountRefresh(0, examTime * 60 * 1000, 1000, tvReverseTime, new MyTimeCountRefresh.onFinishListener() {
            @Override
            public void onFinish() {
                // The score must be computed first because reach and score are passed into the
                // dialog. With 100 questions, 80 right and 5 wrong, the dialog shows 15
                // unanswered.
                computeScore();
                commitDialog = new CommitDialog(ExerciseActivity.this, reach, handleDatas.size() - count_false - count_true, count_false, score, new CommitDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Makes onAddErrorRecords open the score screen once the error records
                        // request reports back.
                        isCommit = true;
                        dialog.dismiss();
                        if (isExam) {
                            addSimulRecords();
                        } else {
                            addMemory();
                        }
                        addErrorRecords();
                        EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));

                    }
                });
                commitDialog.show();

            }
        });
        timeCount.start();
    }

    /**
     * Asks the presenter for the user's collected questions in this subject and rank_type; the
     * reply arrives in getCollectTopicList. The stored open_id has a fixed default when none is
     * saved.
     */
    private void getCollectTopicLists() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.queryCollectExercises(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Runs on the worker thread started in initData, so it only fills fields and touches no views.
     */
    private void loadData() {

        // Chapter branch: appends that chapter's questions as they are, with no id filter, no
        // shuffle and no done-index saving.
        if (!TextUtils.isEmpty(chapterId)) {
            datas = LitePal.where("rank_type=? and subject=? and chapterid=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject, chapterId).find(TopicItemDetail.class);
            handleDatas.addAll(datas);
        } else {
            dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject).find(DBTopicItem.class);
            if (dbTopicItems != null && dbTopicItems.size() > 0) {
                // Saves the starting index at once, but only when it is above 0; onLineType 2 uses
                // the local done index and others use the done index.
                if (isNeedRecord && curPosition > 0) {
                    if (onLineType == 2) {
                        dbTopicItems.get(0).setLocalDoneIndex(curPosition);
                        dbTopicItems.get(0).save();
                    } else {
                        dbTopicItems.get(0).setDoneIndex(curPosition);
                        dbTopicItems.get(0).save();
                    }
                }
            }
            long start = System.currentTimeMillis();
            Log.e("查询题库数据开始", "查询题库数据开始时间=" + start);
            // Queries only when no list arrived through the intent.
            if (datas == null) {

                if (onLineType == 1) {
                    datas = LitePal.where("rank_type=? and subject=? and exerciseid>89999 ", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject).find(TopicItemDetail.class);
                } else if (onLineType == 2) {
                    datas = LitePal.where("rank_type=? and subject=?and exerciseid<=89999", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject).find(TopicItemDetail.class);
                } else {
                    datas = LitePal.where("rank_type=? and subject=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), subject).find(TopicItemDetail.class);
                }
            }

            // Cleared so that only the filtered result below is kept.
            handleDatas.clear();
            // Nested scan over candidates and ids. For rank_type 1, 10 and 4 it matches the
            // trimmed exerciseid and skips duplicates through contains; otherwise it matches the
            // trimmed topicId. Either way the result keeps the database order, not the order of
            // ids.
            if (ids != null && ids.size() > 0) {
                if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1 || MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < ids.size(); j++) {
                            if (TextUtils.equals(datas.get(i).getExerciseid().trim(), ids.get(j))) {
                                if (!handleDatas.contains(datas.get(i))) {
                                    handleDatas.add(datas.get(i));
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < ids.size(); j++) {
                            if (TextUtils.equals(datas.get(i).getTopicId().trim(), ids.get(j))) {
                                handleDatas.add(datas.get(i));
                            }
                        }
                    }
                }
            } else {
                handleDatas.addAll(datas);
            }
            long end = System.currentTimeMillis();
            Log.e("查询题库数据结束", "init used time:=" + (end - start));
            // The shuffle happens after filtering, so curPosition from the intent points into the
            // shuffled order.
            if (isRandom) {
                Collections.shuffle(handleDatas);
            }
        }

    }

    /**
     * Sizes the drag panel to 80% of the screen height (a 2000 px screen gives 1600 px) and wires
     * collapse behaviour.
     */
    private void initSlidingUoPanel() {
        slidingLayout = findViewById(R.id.sliding_layout);
        //获取屏幕的高度
        WindowManager wm = getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        LinearLayout dragView = findViewById(R.id.dragView);
        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.8f));
        dragView.setLayoutParams(params);
        slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            //滑动的偏移量
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    // Each time the panel collapses, the grid scrolls so the current question's
                    // cell is at the top.
                    MoveToPosition();
                }
            }
        });
        // Tapping the faded area behind an open panel collapses it.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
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
        // Preconditions.checkNotNull throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.show(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Builds one status bean per question, holding its index as a string and an empty status; the
     * answer handlers later set "1" for right or "2" for wrong.
     */
    private void initList() {
        topicStatusBeans.clear();
        for (int i = 0; i < handleDatas.size(); i++) {
            topicStatusBeans.add(new TopicStatusBean(i + "", ""));
        }
        int spanCount = 6; // 6 columns
        gridLayoutManager = new GridLayoutManager(this, spanCount);

        // The adapter must exist before initReadViewPager, which calls its notify methods.
        topicIndexAdapter = new TopicIndexAdapter(this, topicStatusBeans);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(topicIndexAdapter);


        // Tapping a cell jumps to that question. It updates the star, collapses an open panel,
        // moves the pager and moves the highlight from prePosition to the new cell. If the page
        // really changes, the pager's onPageSelected then runs the same updates again and posts a
        // SwitchEvent.
        topicIndexAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                curPosition = position;
                setCurCollectState();

                if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                readerViewPager.setCurrentItem(curPosition);
                topicIndexAdapter.notifyCurPosition(curPosition);
                topicIndexAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
                updateCount();

            }
        });


    }

    /**
     * Refreshes the right, wrong and position labels, e.g. curPosition 4 of 100 shows "5/100". In
     * exam mode it also decides whether to offer submission.
     */
    private void updateCount() {
        tvTrue.setText(String.format(Locale.getDefault(), "%d", count_true));
        tvFalse.setText(String.format(Locale.getDefault(), "%d", count_false));
        tvIndex.setText(String.format(Locale.getDefault(), "%d/%d", curPosition + 1, handleDatas.size()));
        if (isExam) {
            // Applies only to exams of at least 100 questions. count_false rises by one per wrong
            // answer, so this fires when the 11th wrong answer lands and flag is still 0.
            if (count_false == 11 && flag == 0 && handleDatas.size() >= 100) {
                computeScore();
                examCommitDialog = new ExamCommitDialog(this, reach, handleDatas.size() - count_false - count_true, count_false, score, new ExamCommitDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Confirming here submits the same way as CommitDialog, always with
                        // simulation records because this branch is exam-only.
                        isCommit = true;
                        dialog.dismiss();
                        addSimulRecords();
                        addErrorRecords();
                        EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));

                    }
                }, new ExamCommitDialog.OnCancelClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        flag = 1;
                        dialog.dismiss();
                    }
                });

                examCommitDialog.show();
            }
            // Once every question is answered, the regular submit dialog opens. updateCount also
            // runs on page changes, so it checks again after each navigation.
            if (count_true + count_false == handleDatas.size()) {
                toComputeExam();
            }
        }
    }


    /**
     * Creates every fragment up front with the current mode and this activity as its answer
     * listener, then positions pager and grid at curPosition.
     */
    private void initReadViewPager() {
        questionFragments.clear();
        for (int i = 0; i < handleDatas.size(); i++) {
            QuestionFragment fragment = QuestionFragment.newInstance(handleDatas.get(i), i, mode, isExam);
            fragment.setOnAnswerQuestionListener(this);
            questionFragments.add(fragment);
        }
        readerViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), questionFragments));
        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the shadow with the swipe, e.g. a 1080 px pager scrolled 300 px puts it at
                // 780 px.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the grid highlight, collapsed-grid scroll, current tab mode, collect star
                // and counters in step with the swiped-to page.
                curPosition = position;
                topicIndexAdapter.notifyCurPosition(curPosition);
                topicIndexAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
                MoveToPosition();

                if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                    EventBus.getDefault().post(new SwitchEvent("topic_mode", mode, isExam, handleDatas.get(curPosition).getExerciseid()));
                } else {
                    EventBus.getDefault().post(new SwitchEvent("topic_mode", mode, isExam, handleDatas.get(curPosition).getTopicId()));
                }
                setCurCollectState();
                updateCount();

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        topicIndexAdapter.notifyCurPosition(curPosition);
        topicIndexAdapter.notifyPrePosition(prePosition);
        readerViewPager.setCurrentItem(curPosition);
    }


    /**
     * Loads on the worker thread and then signals the main thread. It copies mHandler into a local
     * first because onDestroy may null the field.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadData();
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Settings opens SetDialog in a popup; the title leaves through killMyself, which sends
     * records first; submit opens the commit dialog.
     */
    @SingleClick
    @OnClick({R.id.iv_set, R.id.tv_page_title, R.id.ll_collect, R.id.ll_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(new SetDialog(this))
                        .show();
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_collect:
                doCollectOperation();
                break;
            case R.id.ll_commit:
                toComputeExam();
                break;

        }
    }

    /**
     * Created on the main thread, so handleMessage runs there. Order matters: initList creates
     * topicIndexAdapter before initReadViewPager uses it, and the collected list is requested only
     * once handleDatas is ready for setCurCollectState.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initSlidingUoPanel();
                initList();
                initReadViewPager();
                updateCount();
                hideLoading();
                getCollectTopicLists();

            }
        }
    };

    @Override
    public void commitResult(int result) {

        // A result of 0 shows nothing; any other value is shown as points earned.
        if (result != 0) {
            showMessage("任务完成，获得" + result + "积分");
        }

    }

    @Override
    public void onAddErrorRecords() {
        // The presenter calls this after addErrorRecords. Only an explicit submit sets isCommit,
        // so exiting through killMyself just finishes.
        if (isCommit) {
            toExamScoreActivity();
        }

    }

    /**
     * Passes the results to ExamScoreActivity and closes this screen.
     */
    private void toExamScoreActivity() {
        Intent intent = new Intent(ExerciseActivity.this, ExamScoreActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("score", score);
        intent.putExtra("right", count_true);
        intent.putExtra("error", count_false);
        intent.putExtra("leftNum", handleDatas.size() - count_true - count_false);
        // Per-question value comes from the first question's score string, truncated to int, e.g.
        // "1.0" gives 1.
        intent.putExtra("perValue", (int) Double.parseDouble(handleDatas.get(0).getScore()));
        intent.putExtra("total", handleDatas.size());
        intent.putExtra("reach", reach);
        // Elapsed time in ms, e.g. a 45-minute exam with 600,000 ms left gives 2,700,000 - 600,000
        // = 2,100,000. It reads timeCount, which only exam mode creates.
        intent.putExtra("time", examTime * 60 * 1000 - timeCount.getMillisUntilFinished());
        launchActivity(intent);
        finish();
    }

    /**
     * Shared by the submit button and by updateCount when all questions are answered. It computes
     * the score first so the dialog shows current numbers.
     */
    private void toComputeExam() {
        computeScore();
        commitDialog = new CommitDialog(ExerciseActivity.this, reach, handleDatas.size() - count_false - count_true, count_false, score, new CommitDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                isCommit = true;
                dialog.dismiss();
                if (isExam) {
                    addSimulRecords();
                } else {
                    addMemory();
                }
                addErrorRecords();
                EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));
            }
        });
        commitDialog.show();
    }

    /**
     * Every question is scored at the first question's value: 90 right at "1.0" gives 90, and with
     * a pass score of 90, reach is true.
     */
    private void computeScore() {
        score = (int) (count_true * Double.parseDouble(handleDatas.get(0).getScore()));
        if (score < examPassScore) {
            reach = false;
        } else {
            reach = true;
        }
    }

    /**
     * Toggles collection for the question on screen, updating the star and collectTopicIds before
     * the request is sent, not after the reply. collectType 1 adds and 2 removes.
     */
    private void doCollectOperation() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
            map.put("exerciseid", handleDatas.get(curPosition).getExerciseid());
        } else {
            map.put("exerciseid", handleDatas.get(curPosition).getTopicId());
        }


        if (collected) {
            collected = false;
            map.put("collectType", 2);
            // The cast to String makes this List.remove(Object), removing the id rather than an
            // index.
            collectTopicIds.remove((String) map.get("exerciseid"));
            ivCollect.setImageResource(R.drawable.icon_star_gray);
        } else {
            collected = true;
            map.put("collectType", 1);
            collectTopicIds.add((String) map.get("exerciseid"));
            ivCollect.setImageResource(R.drawable.icon_star_light);
        }
        mPresenter.collectTopic(CommonUtil.toRequestBody(true, map));

    }

    /**
     * Reports that the question at curPosition (the page on screen, not the handler's position
     * argument) was attempted; both answer handlers call it first.
     */
    private void updateStuExamRecord() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
            map.put("exerciseid", handleDatas.get(curPosition).getExerciseid());
        } else {
            map.put("exerciseid", handleDatas.get(curPosition).getTopicId());
        }
        mPresenter.updateStuExamRecord(CommonUtil.toRequestBody(true, map));

    }

    @Override
    public void onGetReply(List<CommentBean> t) {

    }

    @Override
    public void getCollectTopicList(List<CollectTopicBean> collectTopicBeans) {
        // A null or empty reply leaves the previous ids and star state as they are.
        if (collectTopicBeans != null && collectTopicBeans.size() > 0) {
            this.collectTopicBeans = collectTopicBeans;
            collectTopicIds.clear();
            for (int i = 0; i < collectTopicBeans.size(); i++) {
                // Appending "" turns each id into a string so contains matches the string ids of
                // handleDatas.
                collectTopicIds.add(collectTopicBeans.get(i).getExerciseid() + "");
            }
            setCurCollectState();
        }
    }

    @Override
    public void onClickHeart(String likeId) {

    }


    /**
     * Sets the star for the question at curPosition. With no collected ids at all, the star and
     * collected keep their previous values.
     */
    private void setCurCollectState() {
        if (collectTopicIds != null && collectTopicIds.size() > 0 && handleDatas.size() > 0) {
            if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                if (collectTopicIds.contains(handleDatas.get(curPosition).getExerciseid())) {
                    collected = true;
                    ivCollect.setImageResource(R.drawable.icon_star_light);
                } else {
                    collected = false;
                    ivCollect.setImageResource(R.drawable.icon_star_gray);
                }
            } else {
                if (collectTopicIds.contains(handleDatas.get(curPosition).getTopicId())) {
                    collected = true;
                    ivCollect.setImageResource(R.drawable.icon_star_light);
                } else {
                    collected = false;
                    ivCollect.setImageResource(R.drawable.icon_star_gray);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first collapses an open panel; only a second press exits through
        // killMyself.
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            killMyself();
        }
    }

    private synchronized void preQuestion() {
        int currentPos = readerViewPager.getCurrentItem();
        currentPos = currentPos - 1;
        if (currentPos > handleDatas.size() - 1) {
            currentPos = handleDatas.size() - 1;
        }
        readerViewPager.setCurrentItem(currentPos);

    }

    private synchronized void nextQuestion() {
        int currentPos = readerViewPager.getCurrentItem();
        currentPos = currentPos + 1;
        if (currentPos < 0) {
            currentPos = 0;
        }
        readerViewPager.setCurrentItem(currentPos);
    }

    /**
     * Reports the attempt, plays the sound, marks the grid cell, records the simulation entry and
     * bumps a counter, then lets updateCount check for submission.
     */
    @Override
    public void answerQuestion(String answerSelect, final int position, boolean isRight) {
        updateStuExamRecord();
        playAudio(isRight);


        if (isRight) {
            topicIndexAdapter.getData().get(position).setRight("1");
            addToSimulRecord(1);
            count_true += 1;
            if (MmkvHelper.getInstance().getMmkv().decodeBool("correct_to_next", true)) {
                // After 250 ms it moves to the next page, but only if the user is still on the
                // answered page, so a swipe in between is not overridden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position == curPosition) {
                            nextQuestion();

                        }
                    }
                }, 250);
            }
        } else {
            topicIndexAdapter.getData().get(position).setRight("2");
            // curPosition is set to the answered position before the error id is read, so the
            // recorded id belongs to the answered question.
            curPosition = position;
            addToSimulRecord(2);
            count_false += 1;
            if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()));
            } else {
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getTopicId()));
            }
            curPosition = position;
            topicIndexAdapter.notifyCurPosition(curPosition);
            topicIndexAdapter.notifyPrePosition(prePosition);
            prePosition = curPosition;

        }
        updateCount();

    }

    /**
     * Same flow as answerQuestion for multi-select answers. On a wrong answer it reads the error
     * id at curPosition without reassigning it and does not move the grid highlight.
     */
    @Override
    public void answerMultiQuestion(List<String> answerSelectList, final int position, boolean isRight) {
        updateStuExamRecord();
        playAudio(isRight);
        if (isRight) {
            topicIndexAdapter.getData().get(position).setRight("1");
            addToSimulRecord(1);
            count_true += 1;

            if (MmkvHelper.getInstance().getMmkv().decodeBool("correct_to_next", true)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position == curPosition) {
                            nextQuestion();
                        }
                    }
                }, 250);
            }
        } else {
            topicIndexAdapter.getData().get(position).setRight("2");
            addToSimulRecord(2);
            count_false += 1;
            if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()));
            } else {
                errorTopicIds.add(Integer.parseInt(handleDatas.get(curPosition).getTopicId()));
            }

        }
        updateCount();
    }

    private void playAudio(boolean isRight) {
        // Only in practice mode with the sound-effect setting on (off by default); sound 1 is for
        // right and 2 for wrong.
        if (!isExam) {
            if (MmkvHelper.getInstance().getMmkv().decodeBool("answer_sound_effect", false)) {
                if (isRight) {
                    SoundPlayUtils.play(1);
                } else {
                    SoundPlayUtils.play(2);
                }
            }
        }
    }

    /**
     * Records the question at curPosition; isRight is 1 or 2, and the id string is parsed as an
     * int.
     */
    private void addToSimulRecord(int isRight) {
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10||MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 4) {
            simulList.add(new SimulBean(Integer.parseInt(handleDatas.get(curPosition).getExerciseid()), isRight, handleDatas.get(curPosition).getAnswer()));
        } else {
            simulList.add(new SimulBean(Integer.parseInt(handleDatas.get(curPosition).getTopicId()), isRight, handleDatas.get(curPosition).getAnswer()));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot open a dialog after destroy.
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Drops any pending message 1 and nulls the handler, so a worker thread finishing late
        // finds it null in runnable and posts nothing.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeMessages(1);
            mHandler = null;
        }
        super.onDestroy();

    }

    @Override
    public void killMyself() {
        // Exam exit sends simulation records. Practice exit sends progress only if the user moved
        // past the first question. Error records and NoticeEvent follow either way.
        if (isExam) {
            addSimulRecords();
        } else {
            if (curPosition > 0) {
                addMemory();
            }
        }
        addErrorRecords();
        EventBus.getDefault().post(new NoticeEvent(Integer.parseInt(subject)));
        finish();
    }

    /**
     * Saves the done index locally when isNeedRecord is set, choosing the field by onLineType,
     * then always sends curPosition to the server as lastIndex.
     */
    private void addMemory() {
        if (dbTopicItems != null && dbTopicItems.size() > 0) {
            if (isNeedRecord) {
                if (onLineType == 2) {
                    dbTopicItems.get(0).setLocalDoneIndex(curPosition);
                    dbTopicItems.get(0).save();
                } else {
                    dbTopicItems.get(0).setDoneIndex(curPosition);
                    dbTopicItems.get(0).save();
                }
            }

        }
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("topicTypes", "sx");
        map.put("lastIndex", curPosition);
        mPresenter.addMemory(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Builds one object per wrong answer, repeating openid, subject and rank_type in each. It is
     * sent even when errorTopicIds is empty, and the presenter's reply lands in onAddErrorRecords.
     */
    private void addErrorRecords() {
        jsonArray.clear();
        for (int i = 0; i < errorTopicIds.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            jsonObject.put("subject", subject);
            jsonObject.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "");
            jsonObject.put("exerciseid", errorTopicIds.get(i));
            jsonArray.add(jsonObject);
        }
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "");

        map.put("list", jsonArray);
        mPresenter.addErrorRecords(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Sends one summary object with counts and score (empty simul_id, rank 0) together with a
     * detail array built from simulList.
     */
    private void addSimulRecords() {
        jsonArray.clear();
        for (int i = 0; i < simulList.size(); i++) {
            JSONObject jsonObject = new JSONObject();//新建json对象
            jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            jsonObject.put("simul_id", "");
            jsonObject.put("isright", simulList.get(i).getIsRight());
            jsonObject.put("answercode", simulList.get(i).getAnswer());
            jsonObject.put("exerciseid", simulList.get(i).getTopicId());
            jsonArray.add(jsonObject);
        }
        map.clear();
        JSONObject jsonObject = new JSONObject();//新建json对象
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("subject", subject);
        jsonObject.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "");
        jsonObject.put("simul_id", "");
        jsonObject.put("right_count", count_true);
        jsonObject.put("error_count", count_false);
        jsonObject.put("final_score", score);
        jsonObject.put("rank", 0);
        map.put("simulationRecond", jsonObject);
        map.put("simulationDetailReconds", jsonArray);
        mPresenter.addSimulationRecond(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Offset 0 puts the current question's cell at the top of the grid.
     */
    private void MoveToPosition() {
        gridLayoutManager.scrollToPositionWithOffset(curPosition, 0);
    }


    /**
     * Reapplies the same status bar settings as initView after a UI mode switch.
     */
    @Override
    public void onUiModeChange() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.bg_color3)
                .statusBarDarkFont(true)   //状态栏字体深色或亮色
                .init();
    }
}
