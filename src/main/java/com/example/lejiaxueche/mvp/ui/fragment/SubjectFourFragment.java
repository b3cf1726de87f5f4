/*
 * Drives the subject-four study page: two 2-column menu grids, a short list of tip posts, a
 * statistics panel, and a sequential-practice button that shows progress as "done/total". A
 * NoticeEvent of type 4 rebuilds the menus, refreshes progress from the local LitePal tables and
 * calls requestData, which sends the exam-version, statistics and tip-post requests through the
 * presenter. Results come back through the SubjectFourContract.View callbacks. onGetExamVersion
 * compares the server version with the cached DBTopicItem row and refetches the topic bank when
 * needed. The fetch callbacks rewrite the DBTopicItem and TopicItemDetail tables and then call
 * setTotalTopics again, which updates the button. The request builders share one map, and the
 * progress index, the cached rows, the exam version and a pay flag persist across these callbacks.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSubjectFourComponent;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.SubjectFourPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.BookingProcessActivity;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.example.lejiaxueche.mvp.ui.activity.ErrorTopicCollectActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExamDataAnalysisActivity;
import com.example.lejiaxueche.mvp.ui.activity.ExerciseActivity;
import com.example.lejiaxueche.mvp.ui.activity.H5AgentActivity;
import com.example.lejiaxueche.mvp.ui.activity.ImageSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.PreExamActivity;
import com.example.lejiaxueche.mvp.ui.activity.SecretActivity;
import com.example.lejiaxueche.mvp.ui.activity.SelectedTopicActivity;
import com.example.lejiaxueche.mvp.ui.activity.SpecialTrainActivity;
import com.example.lejiaxueche.mvp.ui.activity.TrainByChapterActivity;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.SecretAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.PrePayProductDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

public class SubjectFourFragment extends BaseFragment<SubjectFourPresenter> implements SubjectFourContract.View {

    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;
    @BindView(R.id.btn_practice)
    Button btnPractice;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.rv_subject_one_secret)
    RecyclerView rvSubjectOneSecret;
    @BindView(R.id.tv_datas_more)
    TextView tvDatasMore;
    @BindView(R.id.tv_my_error_practices)
    TextView tvMyErrorPractices;
    @BindView(R.id.tv_new_error_num)
    TextView tvNewErrorNum;
    @BindView(R.id.ll_my_error_practices)
    LinearLayout llMyErrorPractices;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    @BindView(R.id.ll_average_score)
    LinearLayout llAverageScore;
    @BindView(R.id.tv_finish_exam_times)
    TextView tvFinishExamTimes;
    @BindView(R.id.tv_total_practice)
    TextView tvTotalPractice;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_subject_one_more)
    TextView tvSubjectOneMore;

    /**
     * Created in initData; showLoading and hideLoading dereference it, so neither may run before
     * initData.
     */
    private LoadingDialog loadingDialog;
    /**
     * Rebuilt in place by initMenus. The order of items is what handleJumpOperation dispatches on,
     * so reordering entries changes which screen each tile opens.
     */
    private List<NormalMenuBean> practiceList;
    private List<NormalMenuBean> examList;
    private NormalMenuAdapter practiceMenuAdapter, examMenuAdapter;
    /**
     * Progress label built as done index plus one, a slash, then the total; doneIndex 9 with 1300
     * topics gives "10/1300".
     */
    private String practiceTotal;

    /**
     * Starts with null data and is filled only by onGetSecret.
     */
    SecretAdapter secretAdapter;
    private String averageScore;

    public static SubjectFourFragment newInstance() {
        return new SubjectFourFragment();
    }

    /**
     * Dagger injects mPresenter here, so every mPresenter call in this class depends on this
     * running first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSubjectFourComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_four, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must exist before initMenus or any request path calls showLoading.
        loadingDialog = new LoadingDialog(mContext);

        tvSubject.setText("科目四秘籍");
        initMenus();

    }

    /**
     * Runs from initData and again on NoticeEvent type 4, so it clears and refills the lists and
     * builds new adapters each time. When rank_type is 1 the practice grid gets four tiles;
     * otherwise it gets only two, and practice positions 2 and 3 cannot be clicked.
     */
    private void initMenus() {

        if (practiceList == null) {
            practiceList = new ArrayList<>();
        } else {
            practiceList.clear();
        }
        practiceList.add(new NormalMenuBean(R.drawable.main_ic_special_training, "专项训练"));
        practiceList.add(new NormalMenuBean(R.drawable.main_ic_icon_skills, "图标技巧"));
        // rank_type falls back to 1 when nothing is stored, so the four-tile practice layout is
        // the default.
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            practiceList.add(new NormalMenuBean(R.drawable.main_ic_vip_gif, "精选题库"));
            practiceList.add(new NormalMenuBean(R.drawable.main_ic_chapter_exercises, "章节练习"));
        }


        if (examList == null) {
            examList = new ArrayList<>();
        } else {
            examList.clear();
        }

        // Positions 0 to 3 here match the type-1 branches of handleJumpOperation in this order.
        examList.add(new NormalMenuBean(R.drawable.main_ic_random_practice, "随机练习"));
        examList.add(new NormalMenuBean(R.drawable.main_ic_answering_skills, "答题技巧"));
        examList.add(new NormalMenuBean(R.drawable.main_ic_wrong_title_collection, "错题收藏"));
        examList.add(new NormalMenuBean(R.drawable.main_switch_question_bank, "切换题库"));

        practiceMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(mContext, R.layout.layout_drving_menu, practiceList);
        rvPractice.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPractice.setAdapter(practiceMenuAdapter);
        practiceMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Type 0 marks the practice grid; the adapter position selects the branch.
                handleJumpOperation(0, position);
            }
        });

        examMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(mContext, R.layout.layout_drving_menu, examList);
        rvExam.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvExam.setAdapter(examMenuAdapter);
        examMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                handleJumpOperation(1, position);
            }
        });

        // Null data gives an empty list until onGetSecret supplies posts.
        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectOneSecret.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvSubjectOneSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                intent.putExtra("subject", "4");
                // The postId comes from the adapter's current data at the clicked position, so it
                // reflects the latest list set by onGetSecret.
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });
    }

    /**
     * Set true only when a non-VIP user is sent to SelectedTopicActivity. A later NoticeEvent of
     * type 7 consumes it once and re-checks VIP status, so only a purchase started from this page
     * triggers the re-check.
     */
    private boolean isPayInCurrentPage;

    /**
     * type: 0; practice-section; 1:exam section
     */
    final void handleJumpOperation(int type, int position) {
        Intent intent;
        switch (position) {
            case 0:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A021202", null);
                    intent = new Intent(mContext, SpecialTrainActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A021206", null);
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "4");
                    intent.putExtra("random", true);
                    launchActivity(intent);
                }
                break;
            case 1:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A021204", null);
                    intent = new Intent(mContext, ImageSkillActivity.class);
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A021207", null);
                    intent = new Intent(mContext, AnswerSkillActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                }
                break;
            case 2:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A021203", null);
                    // The outcome arrives in onQueryIfVip, which either loads the VIP topic ids or
                    // opens SelectedTopicActivity.
                    queryIfVIpInfo();
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A021208", null);
                    intent = new Intent(mContext, ErrorTopicCollectActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                }
                break;
            case 3:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A021205", null);
                    intent = new Intent(mContext, TrainByChapterActivity.class);
                    intent.putExtra("subject", "4");
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A021209", null);
                    launchActivity(new Intent(mContext, ChangeTopicStorageActivity.class));
                }
                break;
        }
    }

    /**
     * Loads the DBTopicItem rows for the current rank_type and subject 4 into dbTopicItems. While
     * the first-exercise flag is still true (its default), progress is taken from the server
     * through queryMemory, and onQueryMemory fills the button. Otherwise it is read from the first
     * local row. With no rows the button text and index stay as they were, and loading is not
     * hidden here.
     */
    private void setTotalTopics() {
        dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), "4").find(DBTopicItem.class);
        if (MmkvHelper.getInstance().getMmkv().decodeBool("isFirst_doExercise4", true)) {
            queryMemory();
        } else {
            if (dbTopicItems.size() > 0) {
                // Java evaluates left to right, so doneIndex + 1 is integer addition before the
                // string join; doneIndex 0 with totalSize 1200 gives "1/1200".
                practiceTotal = dbTopicItems.get(0).getDoneIndex() + 1 + "/" + dbTopicItems.get(0).getTotalSize();
                btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
                // index keeps the zero-based value, not the displayed one, because btn_practice
                // adds one only for the prompt text.
                index = String.valueOf(dbTopicItems.get(0).getDoneIndex());
                hideLoading();
            }
        }
    }

    /**
     * Shared by every request builder except getExamVersion. Each builder clears it first so keys
     * from an earlier request are not carried into the next body.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Zero-based progress stored as a string. It is set by setTotalTopics or onQueryMemory and
     * parsed with Integer.parseInt when the practice button is clicked.
     */
    String index;

    /**
     * Asks the server for the saved sequential-practice position; the reply goes to onQueryMemory.
     */
    private void queryMemory() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", 4);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("topicTypes", "sx");
        mPresenter.queryMemory(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // Rejects a null message before it reaches the toast helper.
        checkNotNull(message);
        ToastUtil.normal(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.btn_exam, R.id.btn_practice, R.id.tv_datas_more, R.id.tv_subject_one_more,
              R.id.iv_guide, R.id.iv_book, R.id.iv_query, R.id.ll_data_analysis})
    @SingleClick
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_exam:
                AnalysisReportManager.getInstance().report(mContext, "A021211", null);
                intent = new Intent(mContext, PreExamActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.btn_practice:
                AnalysisReportManager.getInstance().report(mContext, "A021201", null);
                // Empty button text means progress was never loaded, so index may be unset and
                // parsing it below would fail; the method stops with a message instead.
                if (TextUtils.isEmpty(btnPractice.getText().toString())) {
                    showMessage("暂未获取到题库，请切换题库后再试");
                    return;
                }
                // The dialog is built before deciding whether to show it. Its cancel action starts
                // the exercise without an index, which begins from the start, and its OK action
                // resumes at index. With index "9" the prompt shows 10.
                CommonDialog commonDialog = new CommonDialog(getActivity(),
                        "提示",
                        String.format(getResources().getString(R.string.exercise_hint), String.valueOf(Integer.parseInt(index) + 1)),
                        "取消", "确定",
                        new CommonDialog.OnCancelClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                Intent intent = new Intent(mContext, ExerciseActivity.class);
                                intent.putExtra("subject", "4");
                                intent.putExtra("need_record_index", true);
                                launchActivity(intent);
                            }
                        },
                        new CommonDialog.OnOKClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent(mContext, ExerciseActivity.class);
                                intent.putExtra("subject", "4");
                                intent.putExtra("need_record_index", true);
                                intent.putExtra("index", Integer.parseInt(index));
                                launchActivity(intent);
                            }
                        });
                // Index "0" means nothing has been done yet, so the exercise opens directly
                // without asking.
                if (TextUtils.equals(index, "0")) {
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "4");
                    intent.putExtra("need_record_index", true);
                    launchActivity(intent);
                } else {
                    commonDialog.show();
                }
                break;
            case R.id.tv_subject_one_more:
                intent = new Intent(mContext, SecretActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.ll_data_analysis:
            case R.id.tv_datas_more:
                intent = new Intent(mContext, ExamDataAnalysisActivity.class);
                intent.putExtra("subject", "4");
                launchActivity(intent);
                break;
            case R.id.iv_guide:
                intent = new Intent(mContext, BookingProcessActivity.class);
                launchActivity(intent);
                break;
            case R.id.iv_book:
                intent = new Intent(mContext, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://ah.122.gov.cn/drv/apply/v201705/normalbd/index");
                intent.putExtra("is_url", true);
                // These two branches call the fragment's own startActivity rather than
                // launchActivity, and both open the same web page with is_url true.
                startActivity(intent);
                break;
            case R.id.iv_query:
                intent = new Intent(mContext, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://ah.122.gov.cn/drv/apply/v201705/normalbd/index");
                intent.putExtra("is_url", true);
                startActivity(intent);
                break;
        }
    }

    @Subscriber
    public void onEvent(Object o) {
        if (o instanceof NoticeEvent) {
            if (((NoticeEvent) o).type == 4) {
                // The local progress is refreshed and the menus are rebuilt for the current
                // rank_type before requestData sends the network requests.
                setTotalTopics();
                initMenus();
                requestData();
            } else if (((NoticeEvent) o).type == 7) {
                // The flag is cleared before the query, so repeated type-7 events cause at most
                // one re-check per purchase started here.
                if (isPayInCurrentPage) {
                    isPayInCurrentPage = false;
                    queryIfVIpInfo();
                }
            }
        }
    }

    /**
     * Shows loading before the three requests. hideLoading is reached only through
     * onGetExamVersion and setTotalTopics, not through the statistics or tip-post replies.
     */
    private void requestData() {
        showLoading();
        getExamVersion();
        getExamDataAnalysis();
        getSecret();
    }

    private void getExamDataAnalysis() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", 4);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requests the first page of tip posts, limited to three entries; the result goes to
     * onGetSecret.
     */
    private void getSecret() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0034");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Only the stored openid is sent; the verdict arrives in onQueryIfVip.
     */
    private void queryIfVIpInfo() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    private List<String> ids = new ArrayList<>();

    /**
     * Fetches the VIP topic list for subject 4 and the current rank_type; the reply goes to
     * onListVipExam.
     */
    private void getListVipExam() {
        map.clear();
        map.put("subject", "4");
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    /**
     * rank_type 1 goes to getCertainExercises and any other value to getCommonExercises. Both pass
     * subject through, and it comes back in the matching callback.
     */
    private void getExercise(String query_type, int subject) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("query_type", query_type);
        if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1) {
            mPresenter.getCertainExercises(CommonUtil.toRequestBody(true, map), subject);
        } else {
            mPresenter.getCommonExercises(CommonUtil.toRequestBody(true, map), subject);
        }
    }

    /**
     * Requests active products of types 1, 5 and 6; the reply goes to onQueryProductListNew.
     */
    private void getProductList() {
        map.clear();
        map.put("status", "1");
        map.put("productType", "1,5,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryIfVip(boolean isValid) {
        // A valid VIP goes straight to loading the VIP topic ids; anyone else is sent to the
        // selection page and marked for the type-7 re-check.
        if (isValid) {
            getListVipExam();
        } else {
            isPayInCurrentPage = true;
            launchActivity(new Intent(mContext, SelectedTopicActivity.class));
        }

    }

    @Override
    public void onQueryProductListNew(List<ProductBean> products) {
        // A null or empty product list shows nothing.
        if (products != null && products.size() > 0) {
            new XPopup.Builder(mContext)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PrePayProductDialog(mContext, products))
                    .show();
        }
    }

    @Override
    public void onListVipExam(List<VipExerciseBean> exercises) {
        // ids is cleared only when a non-empty list arrives. After a null or empty reply it keeps
        // its earlier contents, and the exercise opens with those ids if there are any.
        if (exercises != null && exercises.size() > 0) {
            ids.clear();
            for (int i = 0; i < exercises.size(); i++) {
                ids.add(exercises.get(i).getExerciseid());
            }
        }
        if (ids.size() > 0) {
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("subject", "4");
            // The cast holds because ids is created as an ArrayList.
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        }
    }

    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataBean) {
        // An empty average score is shown as "0".
        if (TextUtils.isEmpty(examDataBean.getExam2SimulDto().getAvgScore())) {
            averageScore = "0";
        } else {
            averageScore = examDataBean.getExam2SimulDto().getAvgScore();
        }

        tvAverageScore.setText(averageScore);
        tvFinishExamTimes.setText("完成考试" + examDataBean.getExam2SimulDto().getScoreCount() + "次");
        tvMyErrorPractices.setText(String.valueOf(examDataBean.getExam2StuErrDto().getErrCount()));
        tvNewErrorNum.setText("今日新增" + examDataBean.getExam2StuErrDto().getTodayErrCount() + "个");
        tvDone.setText(examDataBean.getExamStuExerciseDto().getExerciseCount());
        tvTotalPractice.setText("共" + examDataBean.getExamStuExerciseDto().getTotalCount() + "题");
    }

    @Override
    public void onGetSecret(List<SecretBean> secret) {
        if (secret != null && secret.size() > 0) {
            // A null or empty reply leaves the previously shown posts in place.
            secretAdapter.setNewInstance(secret);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQueryMemory(String memory) {
        // An empty reply means no saved position, so progress starts at "0". Any other value must
        // be numeric because it is parsed below.
        if (TextUtils.isEmpty(memory)) {
            index = "0";
        } else {
            index = memory;
        }

        // Clearing the first-exercise flag makes later setTotalTopics calls read progress from the
        // local row instead of asking the server again.
        MmkvHelper.getInstance().getMmkv().encode("isFirst_doExercise4", false);
        if (dbTopicItems.size() > 0) {
            // The server position is written into the local row so later refreshes use it. Memory
            // "24" with totalSize 1300 shows "25/1300".
            dbTopicItems.get(0).setDoneIndex(Integer.parseInt(index));
            dbTopicItems.get(0).save();
            practiceTotal = Integer.parseInt(index) + 1 + "/" + dbTopicItems.get(0).getTotalSize();
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
        }
    }

    private List<TopicItemDetail> dbTopicItemDetails;
    /**
     * Filled by setTotalTopics and read again by onQueryMemory, so onQueryMemory relies on
     * setTotalTopics having run first.
     */
    private List<DBTopicItem> dbTopicItems;
    /**
     * Set only when the fragment becomes visible; onGetExamVersion compares its stored version
     * with the server's.
     */
    private DBTopicItem dbTopicItem;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // This takes the first subject-4 row for the rank type.
            List<DBTopicItem> dbTopics = LitePal.where("rank_type=? and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "4").find(DBTopicItem.class);
            if (dbTopics.size() > 0) {
                dbTopicItem = dbTopics.get(0);
            }
            AnalysisReportManager.getInstance().report(mContext, "A021200", null);
        }
    }

    /**
     * Uses the stored row for this rank_type and subject if one exists. With no row,
     * saveToTopicStorage creates one; otherwise the existing row takes the current examVersion and
     * the new topic count. The detail rows are then replaced on a background thread, and
     * setTotalTopics refreshes the button from the updated row.
     */
    @Override
    public void onGetCertainExercises(List<TopicItemDetail> exercisesDetails, int subject) {
        dbTopicItemDetails = exercisesDetails;
        List<DBTopicItem> dbTopics = LitePal.where("rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", subject + "").find(DBTopicItem.class);
        if (dbTopics.size() == 0) {
            saveToTopicStorage(exercisesDetails, subject);
        } else {
            dbTopics.get(0).setExamVersion(examVersion);
            dbTopics.get(0).setTotalSize(exercisesDetails.size());
            dbTopics.get(0).save();
        }

        // Replace the stored topics of this rank type and subject off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", String.valueOf(subject));
                LitePal.saveAll(exercisesDetails);
            }
        }).start();

        setTotalTopics();
    }

    /**
     * Same handling as onGetCertainExercises, for the reply to getCommonExercises.
     */
    @Override
    public void onGetCommonExercises(List<TopicItemDetail> exercisesDetails, int subject) {
        dbTopicItemDetails = exercisesDetails;
        List<DBTopicItem> dbTopics = LitePal.where("rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", subject + "").find(DBTopicItem.class);
        if (dbTopics.size() == 0) {
            saveToTopicStorage(exercisesDetails, subject);
        } else {
            dbTopics.get(0).setExamVersion(examVersion);
            dbTopics.get(0).setTotalSize(exercisesDetails.size());
            dbTopics.get(0).save();
        }

        // Replace the stored topics of this rank type and subject off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", String.valueOf(subject));
                LitePal.saveAll(exercisesDetails);
            }
        }).start();

        setTotalTopics();
    }

    /**
     * Creates the first row for this rank_type and subject. Its done index is seeded from the
     * stored "done_topic_index" value, or 0 when that value is absent.
     */
    private void saveToTopicStorage(List<TopicItemDetail> exercisesDetails, int subject) {
        DBTopicItem dbTopicItemNew = new DBTopicItem();
        dbTopicItemNew.setRank_type(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        dbTopicItemNew.setSubject(subject);
        dbTopicItemNew.setTotalSize(exercisesDetails.size());
        dbTopicItemNew.setExamVersion(examVersion);
        dbTopicItemNew.setDoneIndex(MmkvHelper.getInstance().getMmkv().decodeInt("done_topic_index", 0));
        dbTopicItemNew.save();
    }

    /**
     * Set by onGetExamVersion and written into DBTopicItem rows when topics are saved.
     */
    private String examVersion;

    private void getExamVersion() {
        // A local map is used here instead of the shared field, and it is passed as a map rather
        // than a request body.
        Map<String, Object> map = new HashMap<>();
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.queryExamVersion(map);
    }

    @Override
    public void onGetExamVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            hideLoading();
            return;
        }
        examVersion = version;
        // A null dbTopicItem means the fragment has not been shown with a stored row, so the topic
        // bank is fetched unconditionally.
        if (dbTopicItem == null || TextUtils.isEmpty(version)) {
            getExercise("顺序", 4);
        } else {
            // A changed exam version fetches the topics again, and the row takes the new version
            // once they arrive. An unchanged version fetches only when no subject-4 row exists for
            // this rank type.
            if (!TextUtils.equals(dbTopicItem.getExamVersion(), version)) {
                getExercise("顺序", 4);
            } else {
                List<DBTopicItem> dbTopics = LitePal.where("rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "4").find(DBTopicItem.class);
                if (dbTopics.size() == 0) {
                    getExercise("顺序", 4);
                } else {
                    hideLoading();
                }
            }
        }
    }
}
