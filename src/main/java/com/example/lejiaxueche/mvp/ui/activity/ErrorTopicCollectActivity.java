/*
 * Shows a learner's wrong-answer and favourite question records for one subject, and opens
 * ExerciseActivity with a chosen set of question ids. menuIndex picks the mode: 1 loads the
 * wrong-answer list, its per-count buckets and its per-chapter breakdown, and any other value
 * loads the favourite list and its chapter breakdown. Each request method clears and refills the
 * shared map and passes an int tag to the presenter. The matching on... callback branches on that
 * tag to either update views and cache lists, or build ids and launch practice. Clicks on buckets,
 * chapters or the all/today entries fill the shared ids list before each launch.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerErrorTopicCollectComponent;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterErrorBean;
import com.example.lejiaxueche.mvp.presenter.ErrorTopicCollectPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ChapterAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.mvp.ui.widget.SwitchView;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题收藏
 */
public class ErrorTopicCollectActivity extends BaseActivity<ErrorTopicCollectPresenter> implements ErrorTopicCollectContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.ll_error_sum)
    LinearLayout llErrorSum;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_topic_type)
    TextView tvTopicType;
    @BindView(R.id.tv_topic_num)
    TextView tvTopicNum;
    @BindView(R.id.ll_error_one)
    LinearLayout llErrorOne;
    @BindView(R.id.tv_error_one_num)
    TextView tvErrorOneNum;
    @BindView(R.id.ll_error_two)
    LinearLayout llErrorTwo;
    @BindView(R.id.tv_error_two_num)
    TextView tvErrorTwoNum;
    @BindView(R.id.ll_error_three)
    LinearLayout llErrorThree;
    @BindView(R.id.tv_error_three_num)
    TextView tvErrorThreeNum;
    /**
     * Bucket for questions answered wrong more than three times. Its count is summed in
     * initErrorSumStyle, and its ids are gathered with getErrCount() >= 4 in handelErrorTopic.
     */
    @BindView(R.id.ll_error_more_than_three)
    LinearLayout llErrorMoreThanThree;
    @BindView(R.id.tv_error_more_than_three_num)
    TextView tvErrorMoreThanThreeNum;
    @BindView(R.id.btn_clear_error_topic)
    Button btnClearErrorTopic;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.sw_switch)
    SwitchView swSwitch;

    /**
     * Read from the "subject" intent extra in initData and sent with every request and every
     * practice launch. It stays null when the extra is absent.
     */
    String subject;


    /**
     * Request parameters shared by every query method. Each method clears it first, so keys from
     * an earlier request, such as time or query_type, are not carried into the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * 1 selects wrong-answer mode and any other value selects favourites. It is set from the
     * Tab2Menu index and read by initType, the today click and jumpToExercise.
     */
    private int menuIndex = 1;
    ChapterAdapter<TopicChapterErrorBean> chapterAdapter;
    /**
     * Scratch list of question ids handed to ExerciseActivity, cleared by each method that fills
     * it. It is declared as a List but created as an ArrayList, which is what lets the
     * (ArrayList<String>) casts for putStringArrayListExtra succeed.
     */
    List<String> ids = new ArrayList<>();

    //错题列表信息
    private List<CollectTopicBean> errorTopicList = new ArrayList<>();
    //收藏问题列表
    private List<CollectTopicBean> collectTopicList = new ArrayList<>();

    //各章节错题数量
    private List<TopicChapterErrorBean> topicChapterErrorList = new ArrayList<>();

    //各章节收藏题个数
    private List<TopicChapterErrorBean> topicChapterCollectList = new ArrayList<>();

    //错题统计
    private List<TopicChapterErrorBean> topicCountErrorList = new ArrayList<>();



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated Dagger component with this view and injects the presenter that
        // every request method calls through mPresenter.
        DaggerErrorTopicCollectComponent.builder()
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
        // Returns the layout resource for the base activity to use as this screen's content.
        return R.layout.activity_error_topic_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("错题收藏");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));

        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
        // Loads the first mode's data before the tab listener is attached; menuIndex starts at 1,
        // so this is the wrong-answer mode.
        initType();

        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                menuIndex = index;
                // Switching tabs reruns initType, which relabels the views and requests the data
                // for the new mode.
                initType();
            }
        });

        // Restores the saved toggle state, false when it was never stored. The listener below
        // writes whatever isOpened() reports at click time back under the same key, so the setting
        // survives later visits.
        swSwitch.setOpened(MmkvHelper.getInstance().getMmkv().decodeBool("error_topic_right_to_remove", false));
        swSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swSwitch.isOpened()) {
                    MmkvHelper.getInstance().getMmkv().encode("error_topic_right_to_remove", true);
                } else {
                    MmkvHelper.getInstance().getMmkv().encode("error_topic_right_to_remove", false);
                }
            }
        });

        // Creates chapterAdapter, which onQueryQuestionByCondition fills when chapter results
        // arrive.
        initBottomAdapter();
    }

    @OnClick({R.id.tv_page_title, R.id.tv_today, R.id.tv_all, R.id.ll_error_one, R.id.ll_error_two,
            R.id.ll_error_three, R.id.ll_error_more_than_three, 2131297661, R.id.btn_clear_error_topic})
    @SingleClick
    public void onViewClicked(View view) {
        // The page title acts as a back button. Today sends a dated query whose callback launches
        // practice, while all and the four bucket rows go through jumpToExercise with a type from
        // 0 to 4.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_today:
                if (menuIndex == 1) {
                    // Passing a non-empty date makes the request tag 1, so the callback launches
                    // practice instead of updating the total.
                    getErrorTopicList(CommonUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
                } else {
                    getCollectTopicList(CommonUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd"));
                }
                break;
            case R.id.tv_all:
                jumpToExercise(0);
                break;
            case R.id.ll_error_one:
                jumpToExercise(1);
                break;
            case R.id.ll_error_two:
                jumpToExercise(2);
                break;
            case R.id.ll_error_three:
                jumpToExercise(3);
                break;
            case R.id.ll_error_more_than_three:
                jumpToExercise(4);
                break;
            case R.id.btn_clear_error_topic:
                doDeleteAll();
                break;
        }
    }

    private void initBottomAdapter() {
        // Starts with no data; setNewInstance in onQueryQuestionByCondition later supplies either
        // the wrong-answer or the favourite chapter list.
        chapterAdapter = new ChapterAdapter<>(R.layout.item_chapter_error, null);
        rvChapter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, RecyclerView.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
        rvChapter.addItemDecoration(gridItemDecoration);
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Builds the id list from the tapped chapter's comma-separated ids; for example
                // "12,15,20" yields three ids. An empty ids string leaves the list empty, and
                // practice is still launched with it.
                ids.clear();
                if (!TextUtils.isEmpty(chapterAdapter.getData().get(position).getIds())) {
                    for (int i = 0; i < chapterAdapter.getData().get(position).getIds().split(",").length; i++) {
                        ids.add(chapterAdapter.getData().get(position).getIds().split(",")[i]);
                    }
                }
                Intent intent = new Intent(ErrorTopicCollectActivity.this, ExerciseActivity.class);
                intent.putExtra("subject", subject);
                intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
                launchActivity(intent);
            }
        });
    }

    /**
     * Relabels the header and shows or hides the wrong-answer-only views (bucket row, clear
     * button, settings row), then fires this mode's requests. In wrong-answer mode three requests
     * go out: the full list with tag 0, the count buckets with tag 1 and the chapter breakdown
     * with tag 2.
     */
    private void initType() {
        if (menuIndex == 1) {
            tvTopicType.setText("我的错题");
            tvToday.setText("今日错题");
            tvAll.setText("全部错题");
            llErrorSum.setVisibility(View.VISIBLE);
            btnClearErrorTopic.setVisibility(View.VISIBLE);
            llSet.setVisibility(View.VISIBLE);
            getErrorTopicList("");
            getErrorTopicListByChapter(1);
            getErrorTopicListByChapter(2);
        } else {
            tvTopicType.setText("我的收藏");
            tvToday.setText("今日收藏");
            tvAll.setText("全部收藏");
            llErrorSum.setVisibility(View.GONE);
            btnClearErrorTopic.setVisibility(View.GONE);
            llSet.setVisibility(View.GONE);
            getCollectTopicList("");
            getCollectTopicListByChapter();
        }
    }

    /**
     * An empty time fetches the whole list with tag 0, which sets the total and caches
     * errorTopicList. A date restricts the query and uses tag 1, which makes
     * onQueryErrexerciseList2 launch practice.
     */
    private void getErrorTopicList(String time) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        mPresenter.queryErrexerciseList2(CommonUtil.toRequestBody(true, map), TextUtils.isEmpty(time) ? 0 : 1);
    }

    /**
     * type 1 asks for query_type count and type 2 for chapter. The same number is passed as the
     * tag, so onQueryQuestionByCondition knows whether to fill the buckets or the chapter list.
     */
    private void getErrorTopicListByChapter(int type) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (type == 1) {
            map.put("query_type", "count");
        } else {
            map.put("query_type", "chapter");
        }
        mPresenter.queryErrQuestionByCondition(CommonUtil.toRequestBody(true, map), type);
    }

    /**
     * Uses query_type count but tag 3; the tag 3 branch of onQueryQuestionByCondition puts the
     * result into the chapter list.
     */
    private void getCollectTopicListByChapter() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("query_type", "count");

        mPresenter.queryCollExerciseList2ByCondition(CommonUtil.toRequestBody(true, map), 3);
    }

    /**
     * Follows the same date rule as getErrorTopicList, and its result is handled by
     * onQueryCollectExercises.
     */
    private void getCollectTopicList(String time) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        if (!TextUtils.isEmpty(time)) {
            map.put("time", time);
        }
        mPresenter.queryCollectExercises(CommonUtil.toRequestBody(true, map), TextUtils.isEmpty(time) ? 0 : 1);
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
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Every practice launch in this class goes through here.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onQueryCollectExercises(List<CollectTopicBean> list, int type) {
        // Tag 0 answers the undated query: it shows the total and caches the list for the all
        // entry. Any other tag answers the today query: it copies each exercise id as a string and
        // opens practice, or shows a message when the list is empty.
        if (type == 0) {
            tvTopicNum.setText(String.valueOf(list.size()));
            collectTopicList = list;
        } else {
            if (list.size() > 0) {
                ids.clear();
                for (int i = 0; i < list.size(); i++) {
                    ids.add(String.valueOf(list.get(i).getExerciseid()));
                }
                Intent intent = new Intent(ErrorTopicCollectActivity.this, ExerciseActivity.class);
                intent.putExtra("subject", subject);
                intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
                launchActivity(intent);
            } else {
                showMessage("您未有收藏！");
            }
        }

    }

    @Override
    public void onQueryErrexerciseList2(List<CollectTopicBean> list, int type) {
        // Handles tags the same way as onQueryCollectExercises, but caches errorTopicList, which
        // jumpToExercise and doDeleteAll also read.
        if (type == 0) {
            tvTopicNum.setText(String.valueOf(list.size()));
            errorTopicList = list;
        } else {
            if (list.size() > 0) {
                ids.clear();
                for (int i = 0; i < list.size(); i++) {
                    ids.add(String.valueOf(list.get(i).getExerciseid()));
                }
                Intent intent = new Intent(ErrorTopicCollectActivity.this, ExerciseActivity.class);
                intent.putExtra("subject", subject);
                intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
                launchActivity(intent);
            } else {
                showMessage("您未有错题！");
            }
        }

    }

    @Override
    public void onQueryQuestionByCondition(List<TopicChapterErrorBean> list, int type) {
        // Tag 1 feeds the bucket counts, tag 2 the wrong-answer chapter list and tag 3 the
        // favourite chapter list. Both chapter tags share one adapter, so the chapter list that
        // arrived last is the one shown. A null or empty chapter list hides the RecyclerView.
        if (type == 1) {
            topicCountErrorList = list;
            initErrorSumStyle();
        } else if (type == 2) {
            topicChapterErrorList = list;
            if (topicChapterErrorList != null && topicChapterErrorList.size() > 0) {
                chapterAdapter.setNewInstance(topicChapterErrorList);
                chapterAdapter.notifyDataSetChanged();
                rvChapter.setVisibility(View.VISIBLE);
            } else {
                rvChapter.setVisibility(View.GONE);
            }
        } else if (type == 3) {
            topicChapterCollectList = list;
            if (topicChapterCollectList != null && topicChapterCollectList.size() > 0) {
                chapterAdapter.setNewInstance(topicChapterCollectList);
                chapterAdapter.notifyDataSetChanged();
                rvChapter.setVisibility(View.VISIBLE);
            } else {
                rvChapter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteAllErrorRecor() {
        // After everything is deleted, initType reloads the counts, buckets and chapters for the
        // current mode.
        initType();
    }


    private void initErrorSumStyle() {
        // Each entry groups ids by how many times they were answered wrong, and a bucket's text is
        // the number of its comma-separated ids. A null or empty list resets all four buckets to
        // 0.
        if (topicCountErrorList != null && topicCountErrorList.size() > 0) {
            int moreThanThreeNum = 0;
            for (int i = 0; i < topicCountErrorList.size(); i++) {
                if (topicCountErrorList.get(i).getErrCount() == 1) {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        tvErrorOneNum.setText(String.valueOf(topicCountErrorList.get(i).getIds().split(",").length));
                    }
                } else if (topicCountErrorList.get(i).getErrCount() == 2) {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        tvErrorTwoNum.setText(String.valueOf(topicCountErrorList.get(i).getIds().split(",").length));
                    }
                } else if (topicCountErrorList.get(i).getErrCount() == 3) {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        tvErrorThreeNum.setText(String.valueOf(topicCountErrorList.get(i).getIds().split(",").length));
                    }
                } else {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        // Any count other than 1, 2 or 3 adds to one running total. For example, a
                        // count 4 entry with "1,2" and a count 5 entry with "3" show 3.
                        moreThanThreeNum += topicCountErrorList.get(i).getIds().split(",").length;
                        tvErrorMoreThanThreeNum.setText(String.valueOf(moreThanThreeNum));
                    }
                }
            }
        } else {
            tvErrorOneNum.setText("0");
            tvErrorTwoNum.setText("0");
            tvErrorThreeNum.setText("0");
            tvErrorMoreThanThreeNum.setText("0");
        }
    }

    private void doDeleteAll() {
        // ids is filled from errorTopicList only to test whether there is anything to delete. The
        // delete request itself sends openid, subject and rankType, not the ids.
        ids.clear();
        for (int i = 0; i < errorTopicList.size(); i++) {
            ids.add(String.valueOf(errorTopicList.get(i).getExerciseid()));
        }
        CommonDialog commonDialog = new CommonDialog(ErrorTopicCollectActivity.this, "提示", "您确定要清空错题吗,清空后无法还原哦~",
                "取消", "确定", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {

            }
        }, new CommonDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                // Dismisses the dialog before sending; onDeleteAllErrorRecor then refreshes the
                // screen through initType.
                dialog.dismiss();
                map.clear();
                map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                map.put("subject", subject);
                map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));

                mPresenter.deleteAllErrRecond(CommonUtil.toRequestBody(true, map));
            }
        });

        // The confirmation is shown only when the cached list from the last undated query has at
        // least one entry.
        if (ids.size() > 0) {
            commonDialog.show();
        } else {
            showMessage("当前没有错题！");
        }
    }

    private void jumpToExercise(int type) {
        // Cleared first because handelErrorTopic appends to ids rather than replacing it.
        ids.clear();
        switch (type) {
            case 0:
                // Type 0 uses the cached full list of the current mode; types 1 to 4 take ids from
                // the count buckets.
                if (menuIndex == 1) {
                    for (int i = 0; i < errorTopicList.size(); i++) {
                        ids.add(String.valueOf(errorTopicList.get(i).getExerciseid()));
                    }
                } else {
                    for (int i = 0; i < collectTopicList.size(); i++) {
                        ids.add(String.valueOf(collectTopicList.get(i).getExerciseid()));
                    }
                }

                break;
            case 1:
                handelErrorTopic(1);
                break;
            case 2:
                handelErrorTopic(2);
                break;
            case 3:
                handelErrorTopic(3);
                break;
            case 4:
                handelErrorTopic(4);
                break;
        }


        // An empty selection shows a message instead of opening ExerciseActivity.
        if (ids.size() > 0) {
            Intent intent = new Intent(ErrorTopicCollectActivity.this, ExerciseActivity.class);
            intent.putExtra("subject", subject);
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        } else {
            showMessage("您未有错题！");
        }
    }

    /**
     * Appends the ids of every entry whose count equals errornum, or is at least 4 when errornum
     * is 4, and does not clear ids first. For example, entries with count 2 holding "7,9" and "11"
     * add the ids 7, 9 and 11.
     */
    private void handelErrorTopic(int errornum) {
        if (errornum == 4) {
            for (int i = 0; i < topicCountErrorList.size(); i++) {
                if (topicCountErrorList.get(i).getErrCount() >= errornum) {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        for (int j = 0; j < topicCountErrorList.get(i).getIds().split(",").length; j++) {
                            ids.add(topicCountErrorList.get(i).getIds().split(",")[j]);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < topicCountErrorList.size(); i++) {
                if (topicCountErrorList.get(i).getErrCount() == errornum) {
                    if (!TextUtils.isEmpty(topicCountErrorList.get(i).getIds())) {
                        for (int j = 0; j < topicCountErrorList.get(i).getIds().split(",").length; j++) {
                            ids.add(topicCountErrorList.get(i).getIds().split(",")[j]);
                        }
                    }
                }
            }
        }
    }
}
