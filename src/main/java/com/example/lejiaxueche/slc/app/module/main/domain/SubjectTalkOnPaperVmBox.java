/*
 * Backs a subject's written-exam page for a learner. On `initData`, and whenever the global rank
 * type changes, it reloads progress from a local database, statistics from the remote
 * `MainService`, and two entrance lists, and publishes them through observable fields the view
 * binds to. Click handlers either open an activity directly or post single-shot events
 * (`exerciseAnswerActivityLd`, `showContinueToAnswerLd`, `switchQuestionBankOf`) for the view to
 * act on. The featured-bank entry chains a VIP check into a VIP exam list before opening the
 * exercise screen. The rank-type listener is registered at construction and must be removed in
 * `clear`.
 */
package com.example.lejiaxueche.slc.app.module.main.domain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.slc.code.domain.BundleBuilder;
import android.slc.code.vm.SingleLiveEvent;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SimpleObserver;
import android.slc.rx.SimpleSingleObserver;
import android.slc.rx.SlcRxJavaUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.ErrorTopicCollectActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamDataAnalysisActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.example.lejiaxueche.mvp.ui.activity.SelectedTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.SpecialTrainActivity;
import com.example.lejiaxueche.mvp.ui.activity.TrainByChapterActivity;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.entity.wb.WbItem;
import com.example.lejiaxueche.slc.app.appbase.domain.vmbox.BaseDataChangeVmBox;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.main.data.config.ConstantsMain;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.LitePalService;
import com.example.lejiaxueche.slc.app.module.main.data.repository.local.MainLocalService;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainService;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses share the fields, refresh logic and navigation below; `subject` stays 0 until
 * `initData` is called.
 */
public abstract class SubjectTalkOnPaperVmBox extends BaseDataChangeVmBox {
    /**
     * Both boxes come from the global `GlobalDataVm` singleton, so this class reads the same user
     * and rank-type state as other screens.
     */
    protected final UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;
    protected final MainVmBox mainVmBox = GlobalDataVm.getInstance().mainVmBox;

    /**
     * 科目
     */
    protected int subject;

    /**
     * 考试类型，跟随全局的 rankTypeOf
     */
    protected int rankType;
    /**
     * 执行中的默认为： 1
     */
    protected int nationalOrLocal = ConstantsMain.Value.VALUE_RIDE_HAILING_COUNTRY;

    /**
     * ************************* ObservableData ************************
     */

    /**
     * 练习题量
     */
    public final ObservableField<String> exerciseCountTopicOf = new ObservableField<>("0");
    /**
     * 共计题量
     */
    public final ObservableField<String> totalCountTopicOf = new ObservableField<>("0");
    /**
     * 模考平均分
     */
    public final ObservableField<String> averageScoreOf = new ObservableField<>("0");
    /**
     * Number of simulated exams taken, converted from `getScoreCount` in
     * `refreshTopicInformation`; stays "0" until a request succeeds.
     */
    public final ObservableField<String> completeExamOf = new ObservableField<>("0");
    /**
     * Total and today's wrong-answer counts, both filled as strings from the same remote response.
     */
    public final ObservableField<String> errCountOf = new ObservableField<>("0");
    public final ObservableField<String> todayErrCountOf = new ObservableField<>("0");
    /**
     * Keeps the whole response so the view can bind fields not copied into the string fields
     * above.
     */
    public final ObservableField<ExamDataAnalysisBean> examDataAnalysisBeanOf = new ObservableField<>();
    /**
     * 序号/总题数 【当前题库进度序号/当前题库总题数】
     */
    public final ObservableField<String> fullExamQuestionBankSituationOf = new ObservableField<>("0/0");
    /**
     * 当前题库的进度
     */
    protected final ObservableField<DBTopicItem> dbTopicItemOf = new ObservableField<>();
    /**
     * 真题考试入口列表
     */
    protected final ObservableField<List<WbItem>> trueExamEntranceListOf = new ObservableField<>(new ArrayList<>());
    /**
     * The list instance set here is never replaced; refreshes clear and refill it in place and
     * then call `notifyChange`.
     */
    protected final ObservableField<List<WbItem>> mockExamEntranceListOf = new ObservableField<>(new ArrayList<>());

    /**
     * ************************* LiveData ************************
     */
    protected final SingleLiveEvent<Bundle> exerciseAnswerActivityLd = new SingleLiveEvent<>();
    /**
     * When the exercise screen returns, progress and statistics are reloaded, because answering
     * questions moves the stored done index.
     */
    public final ActivityResultCallback<Void> exerciseAnswerResultCallback = r -> refreshTopicInformation();
    /**
     * Carries the 1-based question number at which the user can resume, for the view to offer a
     * continue-or-restart choice.
     */
    protected final SingleLiveEvent<Integer> showContinueToAnswerLd = new SingleLiveEvent<>();
    /**
     * Payload-free event; the observing view decides how to switch question banks.
     */
    protected final SingleLiveEvent<Void> switchQuestionBankOf = new SingleLiveEvent<>();
    /**
     * Builds an `ExerciseActivity` intent from the supplied bundle; the result is ignored, so the
     * callback above always receives null.
     */
    public final ActivityResultContract<Bundle, Void> exerciseAnswerActivityContract = new ActivityResultContract<Bundle, Void>() {
        @Override
        public Intent createIntent(Context context, Bundle input) {
            Intent intent = new Intent(context, ExerciseActivity.class);
            intent.putExtras(input);
            return intent;
        }

        @Override
        public Void parseResult(int resultCode, Intent intent) {
            return null;
        }
    };

    /**
     * ************************* FUNCTION ************************
     */

    protected final Observable.OnPropertyChangedCallback rankTypeChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Reads the new rank type before refreshing, so every query in `refresh` already uses
            // the changed value.
            rankType = mainVmBox.rankTypeOf.get();
            refresh();
        }
    };

    /**
     * 读取当前考试类型，并监听其变化
     */
    {
        // Runs at construction, before any constructor body, so `rankType` is valid from the
        // start; the listener is removed again in `clear`, otherwise the global field would keep
        // referencing this box.
        rankType = mainVmBox.rankTypeOf.get();
        mainVmBox.rankTypeOf.addOnPropertyChangedCallback(rankTypeChangedCallback);
    }

    /**
     * Must be called once after construction; the remote and local queries depend on `subject`.
     */
    public void initData(int subject) {
        this.subject = subject;

        refresh();
    }

    public LiveData<Bundle> getExerciseAnswerActivityLd() {
        return exerciseAnswerActivityLd;
    }

    public Observable getTrueExamEntranceListOf() {
        return trueExamEntranceListOf;
    }

    public List<WbItem> getTrueExamEntranceList() {
        return trueExamEntranceListOf.get();
    }

    public Observable getMockExamEntranceListOf() {
        return mockExamEntranceListOf;
    }

    public List<WbItem> getMockEntranceList() {
        return mockExamEntranceListOf.get();
    }

    public LiveData<Integer> getShowContinueToAnswerLd() {
        return showContinueToAnswerLd;
    }

    public LiveData<Void> getSwitchQuestionBankLd() {
        return switchQuestionBankOf;
    }

    @Override
    public void refresh() {
        refreshTopicInformation();

        refreshExamEntrance();
    }

    /**
     * 刷新 顶部的题目信息
     */
    public void refreshTopicInformation() {
        // Prevents overlapping local queries; the flag is reset in both `onNext` and `onError`.
        if (!isQueryTopicInfo) {
            isQueryTopicInfo = true;
            LitePalService.queryTrueExamScheduleByRankTypeAndSubject(rankType, subject, 1)
                    .compose(bindToLifecycle())
                    .subscribe(new SimpleObserver<DBTopicItem>() {
                        @Override
                        public void onNext(DBTopicItem dbTopicItem) {
                            super.onNext(dbTopicItem);
                            dbTopicItemOf.set(dbTopicItem);
                            // The done index is zero-based, so it is shown plus one: a done index
                            // of 4 with 100 questions shows "5/100".
                            fullExamQuestionBankSituationOf.set((dbTopicItem.getDoneIndex() + 1) + "/" + dbTopicItem.getTotalSize());

                            isQueryTopicInfo = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            isQueryTopicInfo = false;
                        }
                    });
        }

        // The statistics request is not guarded by the flag above, so it is sent on every call;
        // all parameters are sent as strings.
        SlcNu.getInstance().create(MainService.class)
                .getExamDataAnalysis(
                        SlcParam.newBuilder()
                                .put("openid", GlobalDataVm.getInstance().userVmBox.getUser().getOpenId())
                                .put("subject", String.valueOf(subject))
                                .put("rankType", String.valueOf(rankType))
                                .build()
                )
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new SlcObserver<ExamDataAnalysisBean>() {
                    @Override
                    protected void onSucceed(SlcEntity<ExamDataAnalysisBean> data) {
                        ExamDataAnalysisBean examDataAnalysisBean = data.getData();

                        exerciseCountTopicOf.set(examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount());
                        totalCountTopicOf.set(examDataAnalysisBean.getExamStuExerciseDto().getTotalCount());
                        // An empty average score is shown as "0" rather than an empty label.
                        averageScoreOf.set(StringUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getAvgScore()) ? "0" : examDataAnalysisBean.getExam2SimulDto().getAvgScore());
                        completeExamOf.set(String.valueOf(examDataAnalysisBean.getExam2SimulDto().getScoreCount()));
                        errCountOf.set(String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getErrCount()));
                        todayErrCountOf.set(String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount()));

                        examDataAnalysisBeanOf.set(examDataAnalysisBean);
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * Set while the local progress query is in flight; read only by `refreshTopicInformation`.
     */
    protected boolean isQueryTopicInfo;

    /**
     * 刷新 考试入口列表
     */
    public void refreshExamEntrance() {

        // The true-exam entrance list depends on the rank type, while the mock list below does
        // not.
        MainLocalService.getTrueExamEntranceList(rankType)
                .compose(bindToLifecycle())
                .subscribe(new SimpleSingleObserver<List<WbItem>>() {
                    @Override
                    public void onSuccess(List<WbItem> wbItems) {
                        super.onSuccess(wbItems);
                        // Refills the existing list object, so the field's value never changes and
                        // `notifyChange` is required for bound views to update.
                        getTrueExamEntranceList().clear();
                        getTrueExamEntranceList().addAll(wbItems);
                        trueExamEntranceListOf.notifyChange();
                    }
                });


        // Mock entrances are loaded with the same clear-and-refill pattern, independent of
        // `rankType`.
        MainLocalService.getMockExamEntranceList()
                .compose(SlcRxJavaUtils.applyOsAndroidSchedulers())
                .subscribe(new SimpleSingleObserver<List<WbItem>>() {
                    @Override
                    public void onSuccess(List<WbItem> wbItems) {
                        super.onSuccess(wbItems);
                        getMockEntranceList().clear();
                        getMockEntranceList().addAll(wbItems);
                        mockExamEntranceListOf.notifyChange();
                    }
                });
    }

    /**
     * 查看 分析报告。 跳转到
     */
    public void browseAnalysisReport() {
        // The subject is passed as a serializable String, matching the other screens opened from
        // this class.
        startActivity(
                ExamDataAnalysisActivity.class,
                BundleBuilder.create()
                        .putSerializable("subject", String.valueOf(subject))
                        .build()
        );
    }

    /**
     * 点击了考试入口列表项
     */
    public void onItemClickExamEntrance(WbItem wbItem) {
        // Routes by the item's code string; unknown codes fall through to `default` and do
        // nothing.
        switch (wbItem.getItemCode()) {
            case "special_training"/*专项训练*/:
                startActivity(
                        SpecialTrainActivity.class,
                        BundleBuilder.create()
                                .putSerializable("subject", String.valueOf(subject))
                                .build()
                );
                break;
            case "icon_skills"/*图标技法*/:
                startActivity(ImageSkillActivity.class);
                break;

            case "featured_question_bank"/*精选考题库*/:
                // The featured bank does not open directly; access depends on the VIP check.
                queryIfVipExerciseUser();
                break;

            case "chapter_exercises"/*章节练习*/:
                startActivity(
                        TrainByChapterActivity.class,
                        BundleBuilder.create()
                                .putSerializable("subject", String.valueOf(subject))
                                .build()
                );
                break;

            // Opens the exercise screen with a `random` flag instead of a topic list or saved
            // index.
            case "random_practice"/*随机训练*/:
                startActivity(ExerciseActivity.class,
                        BundleBuilder.create()
                                .putSerializable("subject", String.valueOf(subject))
                                .putSerializable("random", true)
                                .build()
                );
                break;


            case "answering_skills"/*答题技巧*/:
                startActivity(
                        AnswerSkillActivity.class,
                        BundleBuilder.create()
                                .putSerializable("subject", String.valueOf(subject))
                                .build()
                );
                break;


            case "wrong_title_collection"/*错题集*/:
                startActivity(
                        ErrorTopicCollectActivity.class,
                        BundleBuilder.create()
                                .putSerializable("subject", String.valueOf(subject))
                                .build()
                );
                break;
            case "switch_question_bank":
                // Only emits the event; the actual switching is left to the observer.
                switchQuestionBankOf.call();
                break;
            default:
                break;
        }
    }


    /**
     * 判断是否是 VIP用户，用于打开精选考题库
     */
    public void queryIfVipExerciseUser() {
        // The loading dialog is not auto-dismissed because success may chain into
        // `getListVipExam`; each final branch therefore calls `dismissDialog` itself.
        SlcNu.getInstance().create(MainService.class)
                .queryIfVipExerciseUser(
                        SlcParam.newBuilder()
                                .put("openid", userVmBox.getUser().getOpenId())
                                .build()
                )
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                        new SlcObserver<Boolean>(
                                SlcCallbackConfig
                                        .newBuilder()
                                        .showDialog(true)
                                        .setIsAutoDismissDialog(false)
                                        .build()
                        ) {
                            @Override
                            protected void onSucceed(SlcEntity<Boolean> data) {
                                // VIP users get their exam list fetched first; non-VIP users are
                                // sent to `SelectedTopicActivity` instead.
                                if (data.getData()) {
                                    getListVipExam();
                                } else {
                                    dismissDialog();
                                    startActivity(SelectedTopicActivity.class);
                                }
                            }

                            @Override
                            protected void onFailed(long errorCode, String errorMessage) {
                                dismissDialog();
                            }
                        }
                );
    }

    /**
     * 获取 VIP用户的考试列表
     */
    private void getListVipExam() {

        // Unlike the other requests, `rank_type` is put as an int rather than a String.
        SlcNu.getInstance().create(MainService.class)
                .listVipExam(
                        SlcParam.newBuilder()
                                .put("subject", String.valueOf(subject))
                                .put("rank_type", rankType)
                                .build()
                )
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new SlcObserver<List<VipExerciseBean>>() {
                    @Override
                    protected void onSucceed(SlcEntity<List<VipExerciseBean>> data) {
                        // The dialog is closed before deciding what to open; an empty or null list
                        // opens nothing.
                        dismissDialog();

                        List<VipExerciseBean> vipExerciseBeanList = data.getData();
                        if (CollectionUtils.isNotEmpty(vipExerciseBeanList)) {
                            ArrayList<String> ids = new ArrayList<>();
                            // Collects the exam ids in response order; they are passed as
                            // `topicList` to the exercise screen.
                            CollectionUtils.forAllDo(vipExerciseBeanList, (index, item) -> ids.add(item.getId()));
                            startActivity(
                                    ExerciseActivity.class,
                                    BundleBuilder.create()
                                            .putSerializable("subject", String.valueOf(subject))
                                            .putStringArrayList("topicList", ids)
                                            .build()
                            );
                        }
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Returns 0 when no progress is loaded. For the ride-hailing rank type, `nationalOrLocal`
     * chooses between the national and local done index; every other rank type uses
     * `getDoneIndex`.
     */
    private int getCurrentProblemIndex() {
        DBTopicItem dbTopicItem = dbTopicItemOf.get();
        if (dbTopicItem == null) {
            return 0;
        }
        if (rankType == ConstantsMain.Value.VALUE_RANK_TYPE_RIDE_HAILING) {
            return nationalOrLocal == ConstantsMain.Value.VALUE_RIDE_HAILING_COUNTRY ? dbTopicItem.getDoneIndex() : dbTopicItem.getLocalDoneIndex();
        } else {
            return dbTopicItem.getDoneIndex();
        }
    }

    /**
     * 准备 开逐题练习，判断是否有已开始的进度，如果没有就直接跳转到 刷题页面，有的话就需要选择
     */
    public void prepareShowRealExamBank() {
        // An empty or missing bank shows a toast and starts nothing.
        DBTopicItem dbTopicItem = dbTopicItemOf.get();
        if (dbTopicItem == null || dbTopicItem.getTotalSize() == 0) {
            // 显示 开始答题时题库为空！
            ToastUtils.showShort(R.string.main_label_start_problem_question_bank_null_hint);
            return;
        }
        // Index 0 starts from the beginning immediately. Otherwise the 1-based number is posted: a
        // current index of 9 posts 10, and the view then calls `showRealExamBank` with the user's
        // choice.
        if (getCurrentProblemIndex() == 0) {
            showRealExamBank(false);
        } else {
            showContinueToAnswerLd.setValue(getCurrentProblemIndex() + 1);
        }
    }

    /**
     * 是否是 继续答题，
     * {@code true} 继续之前的进度
     * {@code false} 重头开始
     */
    public void showRealExamBank(boolean continueToAnswer) {
        // 启动逐题练习
        BundleBuilder bundleBuilder = BundleBuilder.create()
                .putString("subject", String.valueOf(subject))
                // 记录当前刷题进度
                .putBoolean("need_record_index", true)
                .putInt("index", continueToAnswer ? getCurrentProblemIndex() : 0);
        // Only the ride-hailing rank type needs the national/local selector passed on.
        if (rankType == ConstantsMain.Value.VALUE_RANK_TYPE_RIDE_HAILING) {
            bundleBuilder.putInt("onLineType", nationalOrLocal);
        }
        // The bundle goes out as an event rather than through `startActivity`, leaving the launch
        // to the observer.
        exerciseAnswerActivityLd.setValue(bundleBuilder.build());
    }

    /**
     * 模考通
     */
    public boolean showMockExamBank() {
        // Returns false after the empty-bank toast and true once the pre-exam screen has been
        // started.
        DBTopicItem dbTopicItem = dbTopicItemOf.get();
        if (dbTopicItem == null || dbTopicItem.getTotalSize() == 0) {
            // 显示 开始答题时题库为空！
            ToastUtils.showShort(R.string.main_label_start_problem_question_bank_null_hint);
            return false;
        }

        // Subject is passed with `putString` here, whereas most other entries use
        // `putSerializable`.
        BundleBuilder bundleBuilder = BundleBuilder.create().putString("subject", String.valueOf(subject));
        if (rankType == ConstantsMain.Value.VALUE_RANK_TYPE_RIDE_HAILING) {
            bundleBuilder.putInt("onLineType", nationalOrLocal);
        }
        startActivity(PreExamActivity.class, bundleBuilder.build());
        return true;
    }

    /**
     * ************************* 重写的方法，实现响应的需求 ************************
     */
    @Override
    public void clear() {
        super.clear();
        // Must run to detach from the global rank-type field registered in the initializer.
        mainVmBox.rankTypeOf.removeOnPropertyChangedCallback(rankTypeChangedCallback);
    }
}
