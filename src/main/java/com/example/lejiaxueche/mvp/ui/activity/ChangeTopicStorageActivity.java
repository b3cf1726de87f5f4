/*
 * Lets the user pick a question bank by vehicle type, saves the choice as the integer rank_type in
 * MMKV, and caches that bank's subject-one questions in LitePal. The confirm button maps the grid
 * position to a rank_type and asks the presenter for the server exam version. onGetExamVersion
 * then decides whether to download, and the download callbacks update a DBTopicItem row and start
 * a thread that replaces the cached TopicItemDetail rows. That thread posts message 1 to the
 * handler, which requests update info. onQueryRankInfo shows the counts and a dialog that posts
 * two NoticeEvents and closes the screen. All requests share one map field, which is cleared
 * before each use.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.CarTypeBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerChangeTopicStorageComponent;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.example.lejiaxueche.mvp.presenter.ChangeTopicStoragePresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CarTypeAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.EventBus;

/**
 * Receives the presenter's results through the ChangeTopicStorageContract.View overrides below.
 */
public class ChangeTopicStorageActivity extends BaseActivity<ChangeTopicStoragePresenter> implements ChangeTopicStorageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_car_type)
    RecyclerView rvCarType;
    /**
     * Holds the selected grid position, which the btn_sure branch reads through getIndex().
     */
    CarTypeAdapter carTypeAdapter;
    /**
     * Holds ten entries in a fixed order; the position, not the name, decides which rank_type
     * onViewClicked writes.
     */
    private List<CarTypeBean> carTypeBeans;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_current_type)
    TextView tvCurrentType;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_child)
    TextView tvHintChild;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    /**
     * Built once in initMenu and shown by onQueryRankInfo after a bank has finished loading.
     */
    private CommonDialog commonDialog;
    private LoadingDialog loadingDialog;
    /**
     * Timestamp taken in onResume and sent with the report in onPause.
     */
    private String enterTime;
    /**
     * Shared by every request builder; each one clears it first, so an earlier request's keys
     * never leak into the next body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Last downloaded question list; the exercise callbacks set it before starting
     * refreshRunnable, which reads it on the worker thread.
     */
    private List<TopicItemDetail> topicItemDetails;
    /**
     * Server version from onGetExamVersion, written into the DBTopicItem rows when the questions
     * arrive.
     */
    private String examVersion;
    private DBTopicItem dbTopicItem;
    /**
     * True only after confirming grid position 7; that choice keeps the previous rank_type and
     * leads to a "敬请期待" toast instead of a download.
     */
    private boolean isNoTopic = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // dependencies, including the presenter used below.
        DaggerChangeTopicStorageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Colours the status bar to match the toolbar and gives it dark icons; fitsSystemWindows
        // keeps the content out from under the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_change_topic_storage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setText("题库设置");
        // Shows the first two characters of the saved city, or of the default "合肥" when no city is
        // stored.
        tvLocation.setText(
                MmkvHelper.getInstance().getMmkv()
                        .decodeString("city", "合肥")
                        .substring(0, 2)
        );
        toolbar.setBackgroundColor(
                ArmsUtils.getColor(this, R.color.colorPrimary)
        );
        // The label first reflects the stored type, and then the grid and the dialog are built.
        setRankType();
        initMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the time the screen entered the foreground, so each resume/pause pair yields one
        // report.
        AnalysisReportManager.getInstance().report(this, "A020409", enterTime);
    }

    /**
     * Turns the stored rank_type into the current-type label; for example, 7 gives "客运". With no
     * stored value it uses 1, and values outside 1 to 10 leave the text unchanged.
     */
    private void setRankType() {
        switch (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)) {
            case 1:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "小车")
                );
                break;
            case 2:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "货车")
                );
                break;
            case 3:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "客车")
                );
                break;
            case 4:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "摩托车")
                );
                break;
            case 5:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "出租车")
                );
                break;
            case 6:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "货运")
                );
                break;
            case 7:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "客运")
                );
                break;
            case 8:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "危险品")
                );
                break;
            case 9:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "教练员")
                );
                break;
            case 10:
                tvCurrentType.setText(
                        String.format(getResources().getString(R.string.car_type), "网约车")
                );
                break;
            default:
                break;
        }
    }

    private void initMenu() {
        // Completion dialog: its button posts events with codes 5 and then 1 to EventBus
        // subscribers, then finishes the activity and dismisses the dialog.
        commonDialog = new CommonDialog(this, "提示", "题库加载完成，即将返回驾考界面", new CommonDialog.OnKnownClick() {
            @Override
            public void onClick(Dialog dialog) {
                EventBus.getDefault().post(new NoticeEvent(5));
                EventBus.getDefault().post(new NoticeEvent(1));
                killMyself();
                dialog.dismiss();
            }
        }, true);
        // Creating the list or clearing the existing one keeps a repeated call from duplicating
        // entries.
        if (carTypeBeans == null) {
            carTypeBeans = new ArrayList<>();
        } else {
            carTypeBeans.clear();
        }
        // The first four entries use type 0 with an icon and licence classes; the last six use
        // type 1 with no icon and no subtitle. With four columns, the ten items fill rows of 4, 4
        // and 2.
        carTypeBeans.add(new CarTypeBean(0, R.drawable.qiche,
                "小车", "C1/C2/C3"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.huoche,
                "货车", "A2/B2"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.daba,
                "客车", "A1/A3/B1"));
        carTypeBeans.add(new CarTypeBean(0, R.drawable.motuo,
                "摩托车", "D/E/F"));
        carTypeBeans.add(new CarTypeBean(1,
                0, "客运", ""));
        carTypeBeans.add(new CarTypeBean(1,
                0, "货运", ""));
        carTypeBeans.add(new CarTypeBean(1,
                0, "危险品", ""));
        carTypeBeans.add(new CarTypeBean(1,
                0, "教练员", ""));
        carTypeBeans.add(new CarTypeBean(1,
                0, "出租车", ""));
        carTypeBeans.add(new CarTypeBean(1,
                0, "网约车", ""));
        carTypeAdapter = new CarTypeAdapter(this, carTypeBeans);
        rvCarType.setLayoutManager(new GridLayoutManager(this, 4));
        rvCarType.setAdapter(carTypeAdapter);
        carTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only records the selection; nothing is saved until btn_sure is pressed.
                carTypeAdapter.setIndex(position);
            }
        });
    }

    /**
     * Shows the loading animation and names the subject being refreshed: 1 shows the subject-one
     * text, and any other value shows the subject-four text.
     */
    @Override
    public void onLoading(int subject) {
        Glide.with(this).load(R.drawable.icon_loading).into(ivMark);
        if (subject == 1) {
            tvHintChild.setText("正在更新科目一题库");
        } else {
            tvHintChild.setText("正在更新科目四题库");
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_location, R.id.btn_sure})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            // The click is consumed with no action.
            case R.id.tv_location:

                break;
            case R.id.btn_sure:
                // Grid positions map to rank_type values that differ from position + 1. For
                // example, position 4 ("客运") stores 7 and position 8 ("出租车") stores 5, which
                // matches the labels in setRankType. Each branch also sends its own analytics
                // code.
                switch (carTypeAdapter.getIndex()) {
                    case 0:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 1);
                        AnalysisReportManager.getInstance().report(this, "A020410", null);
                        break;
                    case 1:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 2);
                        AnalysisReportManager.getInstance().report(this, "A020411", null);
                        break;
                    case 2:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 3);
                        AnalysisReportManager.getInstance().report(this, "A020412", null);
                        break;
                    case 3:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 4);
                        AnalysisReportManager.getInstance().report(this, "A020413", null);
                        break;
                    case 4:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 7);
                        AnalysisReportManager.getInstance().report(this, "A020414", null);
                        break;
                    case 5:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 6);
                        AnalysisReportManager.getInstance().report(this, "A020415", null);
                        break;
                    case 6:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 8);
                        AnalysisReportManager.getInstance().report(this, "A020416", null);
                        break;
                    case 7:
                        // Stores nothing, so the previous rank_type stays; isNoTopic then blocks
                        // the download in the later steps.
                        isNoTopic = true;
                        AnalysisReportManager.getInstance().report(this, "A020417", null);
                        break;
                    case 8:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 5);
                        AnalysisReportManager.getInstance().report(this, "A020418", null);
                        break;
                    case 9:
                        isNoTopic = false;
                        MmkvHelper.getInstance().getMmkv().encode("rank_type", 10);
                        AnalysisReportManager.getInstance().report(this, "A020419", null);
                        break;
                    // An index outside 0 to 9 changes nothing here but still triggers the version
                    // check below.
                    default:
                        break;
                }
                // The label refresh and the version check run for every position, including 7.
                setRankType();
                getExamVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the presenter for the user's exam type, sending only the openid.
     */
    private void getRankType() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryExamType(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Builds the body from openid, module id, subject, stored rank_type and query_type. rank_type
     * 1 goes to getCertainExercises and every other type to getCommonExercises; with isNoTopic
     * set, neither is called and a toast appears. The callers here always pass "顺序" and subject 1.
     */
    private void getExercise(String query_type, int subject) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("query_type", query_type);
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            if (!isNoTopic) {
                mPresenter.getCertainExercises(CommonUtil.toRequestBody(true, map), subject);
            } else {
                showMessage("敬请期待");
            }
        } else {
            if (!isNoTopic) {
                mPresenter.getCommonExercises(CommonUtil.toRequestBody(true, map), subject);
            } else {
                showMessage("敬请期待");
            }
        }
    }

    /**
     * Same body as getExercise, but it ignores isNoTopic and picks between the special endpoints
     * by whether rank_type is 1.
     */
    private void getSpecialExercise(String query_type, int subject) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("query_type", query_type);
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            mPresenter.getSpecialExercise(CommonUtil.toRequestBody(true, map), subject);
        } else {
            mPresenter.getSpecialCommonExercise(CommonUtil.toRequestBody(true, map), subject);
        }
    }

    /**
     * Sends only the stored rankType, and passes the map itself rather than a body from
     * CommonUtil.toRequestBody.
     */
    private void getExamVersion() {
        map.clear();
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.queryExamVersion(map);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Keeps the list for refreshRunnable, then records it in the DBTopicItem row for the stored
     * rank_type and this subject. It creates the row if none exists; otherwise it updates only the
     * first match's version and size. For example, 1000 questions for rank 1, subject 1, with no
     * row, save a new row with totalSize 1000.
     */
    @Override
    public void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        this.topicItemDetails = topicItemDetails;
        List<DBTopicItem> dbTopicItems = LitePal
                .where("rank_type=?and subject=?",
                        MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "",
                        subject + "")
                .find(DBTopicItem.class);
        if (dbTopicItems.size() == 0) {
            saveToTopicStorage(topicItemDetails, subject);
        } else {
            dbTopicItems.get(0).setExamVersion(examVersion);
            dbTopicItems.get(0).setTotalSize(topicItemDetails.size());
            dbTopicItems.get(0).save();
        }
        // The refresh thread starts in both cases, so the question rows themselves are written off
        // the main thread.
        new Thread(refreshRunnable).start();
    }

    private void queryUpdateInfo() {
        map.clear();
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.queryRankInfo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Same handling as onGetCertainExercises, reached for rank types other than 1.
     */
    @Override
    public void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        this.topicItemDetails = topicItemDetails;
        List<DBTopicItem> dbTopicItems = LitePal
                .where("rank_type=?and subject=?",
                        MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "",
                        subject + "")
                .find(DBTopicItem.class);
        if (dbTopicItems.size() == 0) {
            saveToTopicStorage(topicItemDetails, subject);
        } else {
            dbTopicItems.get(0).setExamVersion(examVersion);
            dbTopicItems.get(0).setTotalSize(topicItemDetails.size());
            dbTopicItems.get(0).save();
        }
        new Thread(refreshRunnable).start();
    }

    /**
     * Deletes this rank and subject's special items on the calling thread, then saves the new ones
     * on a new thread. A null or empty list leaves the table cleared for that pair.
     */
    @Override
    public void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject) {
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?",
                MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "",
                String.valueOf(subject));
        if (specialItemBeans != null && specialItemBeans.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(specialItemBeans);
                }
            }).start();
        }
    }

    /**
     * Same handling as onGetSpecialExercise, for the non-1 rank types.
     */
    @Override
    public void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject) {
        LitePal.deleteAll(SpecialItemBean.class, "rankType=?and subject=?",
                MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "",
                String.valueOf(subject));
        if (specialItemBeans != null && specialItemBeans.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LitePal.saveAll(specialItemBeans);
                }
            }).start();
        }
    }

    /**
     * The new row starts at the progress stored under done_topic_index (default 0) and takes the
     * examVersion field, so onGetExamVersion must have run first.
     */
    private void saveToTopicStorage(List<TopicItemDetail> topicItemDetails, int subject) {
        DBTopicItem dbTopicItemNew = new DBTopicItem();
        dbTopicItemNew.setRank_type(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        dbTopicItemNew.setSubject(subject);
        dbTopicItemNew.setTotalSize(topicItemDetails.size());
        dbTopicItemNew.setExamVersion(examVersion);
        dbTopicItemNew.setDoneIndex(MmkvHelper.getInstance().getMmkv().decodeInt("done_topic_index", 0));
        dbTopicItemNew.save();
    }

    /**
     * Looks up the subject-one row for the stored rank_type, then downloads unless the cached
     * version matches. For example, if MMKV already holds a version and the row holds the same
     * string the server sent, no download happens and update info is requested directly.
     */
    @Override
    public void onGetExamVersion(String examVersion) {
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=? and subject=?",
                MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "1").find(DBTopicItem.class);
        if (dbTopicItems.size() > 0) {
            dbTopicItem = dbTopicItems.get(0);
        } else {
            dbTopicItem = null;
        }
        this.examVersion = examVersion;
        // The MMKV copy is only written while it is empty; after that, the row's version decides
        // whether to download, not MMKV.
        if (TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("examVersion", ""))) {
            MmkvHelper.getInstance().getMmkv().encode("examVersion", examVersion);
            getExercise("顺序", 1);
        } else {
            // A missing cached row or an empty server version forces a download.
            if (dbTopicItem == null || TextUtils.isEmpty(examVersion)) {
                getExercise("顺序", 1);
            } else {
                if (!TextUtils.equals(dbTopicItem.getExamVersion(), examVersion)) {
                    // The row takes the new version once the downloaded questions arrive, so the
                    // next visit with the same version skips the download.
                    getExercise("顺序", 1);
                } else {
                    // Versions match: skip the download and go straight to update info, unless
                    // position 7 was chosen.
                    if (!isNoTopic) {
                        hideLoading();
                        queryUpdateInfo();
                    } else {
                        hideLoading();
                        showMessage("敬请期待");
                    }
                }
            }
        }
    }

    /**
     * Main-thread receiver for refreshRunnable; it returns early once onDestroy has cleared the
     * field.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (handler == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 means the cached questions are saved: hide loading, fetch update info,
                // and send openid and rankType through setExamType.
                case 1:
                    hideLoading();
                    queryUpdateInfo();
                    // queryUpdateInfo's body was already built from the map, so clearing it here
                    // does not affect that request.
                    map.clear();
                    map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
                    map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
                    mPresenter.setExamType(CommonUtil.toRequestBody(true, map));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A null or empty list shows nothing and leaves the dialog closed.
     */
    @Override
    public void onQueryRankInfo(List<TopicStorageBean> topicStorageBeans) {
        if (topicStorageBeans != null && topicStorageBeans.size() > 0) {
            Glide.with(this).load(R.drawable.icon_finish).into(ivMark);
            // Splits update_time on "/": "8/15" gives "已更新至8月15日交警指定题库". The value must contain at
            // least one "/".
            tvHintChild.setText("已更新至" + topicStorageBeans.get(0).getUpdate_time().split("/")[0]
                    + "月" + topicStorageBeans.get(0).getUpdate_time().split("/")[1] + "日交警指定题库");
            tvSum.setVisibility(View.VISIBLE);
            // The second count comes from the second entry, and a single entry shows "0". For
            // example, counts 1000 and 1500 fill topic_sum with "1000" and "1500".
            if (topicStorageBeans.size() > 1) {
                tvSum.setText(
                        String.format(getResources().getString(R.string.topic_sum), String.valueOf(topicStorageBeans.get(0).getCount()),
                                String.valueOf(topicStorageBeans.get(1).getCount()))
                );
            } else {
                tvSum.setText(String.format(getResources().getString(R.string.topic_sum), String.valueOf(topicStorageBeans.get(0).getCount()),
                        "0")
                );
            }
            // Relabels the button once loading is done, and then the dialog offers the way back.
            btnSure.setText("开始驾考");
            commonDialog.show();
        }
    }

    /**
     * A non-empty answer replaces the stored rank_type; it must parse as an int, or parseInt
     * throws NumberFormatException.
     */
    @Override
    public void onGetExamType(String examType) {
        if (!TextUtils.isEmpty(examType)) {
            MmkvHelper.getInstance().getMmkv().encode("rank_type", Integer.parseInt(examType));
        }
    }

    /**
     * Runs on a worker thread: it removes all subject-one questions cached for the stored
     * rank_type, saves topicItemDetails, then signals the handler.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=1",
                    MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "");
            LitePal.saveAll(topicItemDetails);
            // Reading the field once into a local keeps the null check and the send on the same
            // reference if onDestroy clears the field meanwhile.
            Handler current = handler;
            if (current != null) {
                current.sendEmptyMessage(1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping queued messages and nulling the field keeps message 1 from reaching the
        // finished activity; a refresh thread that is still running sees null and sends nothing.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
