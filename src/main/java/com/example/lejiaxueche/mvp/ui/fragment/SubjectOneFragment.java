/*
 * Builds the subject-one home screen: two 2-column menus (practice and exam), a short secret list,
 * data-analysis figures and a practice button labelled with progress. A NoticeEvent of type 1
 * recounts progress, rebuilds the menus and calls requestData. requestData asks the presenter for
 * the exam version, the analysis and the secret list. onGetExamVersion decides whether to download
 * the question bank again, and the download callbacks store rows through LitePal before recounting
 * with setTotalTopics. The fields map, index and type are shared between the request builders,
 * callbacks and click handlers. Clicks pass through a SingleClick advice that drops rapid repeat
 * taps.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.example.lejiaxueche.app.utils.click.SingleClickAspect;
import com.example.lejiaxueche.app.utils.click.XClickUtil;
import com.example.lejiaxueche.di.component.DaggerSubjectOneComponent;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
import com.example.lejiaxueche.mvp.model.bean.exam.DBTopicItem;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.SubjectOnePresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.activity.AnswerSkillActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.activity.BookingProcessActivity;
import com.example.lejiaxueche.mvp.ui.activity.ChangeTopicStorageActivity;
import com.example.lejiaxueche.mvp.ui.activity.ClassHoursActivity;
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
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.litepal.LitePal;
import org.simple.eventbus.Subscriber;

public class SubjectOneFragment extends BaseFragment<SubjectOnePresenter> implements SubjectOneContract.View {

    @BindView(R.id.btn_practice)
    Button btnPractice;
    @BindView(R.id.btn_exam)
    Button btnExam;
    @BindView(R.id.iv_class_hour)
    ImageView ivClassHour;
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;
    @BindView(R.id.rv_exam)
    RecyclerView rvExam;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_total_practice)
    TextView tvTotalPractice;
    @BindView(R.id.tv_datas_more)
    TextView tvDatasMore;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_finish_exam_times)
    TextView tvFinishExamTimes;
    @BindView(R.id.tv_my_error_practices)
    TextView tvMyErrorPractices;
    @BindView(R.id.tv_new_error_num)
    TextView tvNewErrorNum;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.rv_subject_one_secret)
    RecyclerView rvSubjectOneSecret;
    @BindView(R.id.tv_subject_one_more)
    TextView tvSubjectOneMore;
    @BindView(R.id.ll_transport)
    LinearLayout llTransport;
    @BindView(R.id.ll_data_analysis)
    LinearLayout llDataAnalysis;
    @BindView(R.id.ll_average_score)
    LinearLayout llAverageScore;
    @BindView(R.id.ll_my_error_practices)
    LinearLayout llMyErrorPractices;
    @BindView(R.id.ll_done)
    LinearLayout llDone;
    /**
     * The list object is kept across initMenus calls and cleared rather than replaced. Positions
     * in it are what handleJumpOperation switches on.
     */
    private List<NormalMenuBean> practiceList;
    private List<NormalMenuBean> examList;
    private NormalMenuAdapter practiceMenuAdapter;
    private NormalMenuAdapter examMenuAdapter;
    private SecretAdapter secretAdapter;
    /**
     * Created in initData; showLoading and hideLoading use it directly, so neither may run before
     * initData.
     */
    private LoadingDialog loadingDialog;
    private String averageScore;
    /**
     * Filled by setTotalTopics and read later by onQueryMemory, which relies on setTotalTopics
     * having assigned it before queryMemory was sent.
     */
    private List<DBTopicItem> dbTopicItems;
    /**
     * Text "done/total", where done is the zero-based index plus one; doneIndex 4 with totalSize
     * 1500 gives "5/1500".
     */
    private String practiceTotal;
    private DBTopicItem dbTopicItem;
    /**
     * Set by onGetExamVersion and written into the DBTopicItem row by the exercise-download
     * callbacks, so a later version check can compare against it.
     */
    private String examVersion;
    private List<TopicItemDetail> dbTopicItemDetails;
    /**
     * Shared request map. Each builder clears it before filling it, so keys from an earlier
     * request do not carry into the next one.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Set when a non-VIP user is sent to SelectedTopicActivity. A later NoticeEvent of type 7 then
     * rechecks VIP status once and clears it.
     */
    private boolean isPayInCurrentPage;


    public static SubjectOneFragment newInstance() {
        return new SubjectOneFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSubjectOneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subject_one, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog must exist before initMenus or any callback can call hideLoading.
        loadingDialog = new LoadingDialog(mContext);
        tvSubject.setText("科目一秘籍");

        //初始化菜单
        initMenus();

    }

    /**
     * Rebuilds both menus, their adapters and the secret list from scratch; it runs from initData
     * and again on each NoticeEvent of type 1. The practice menu has 2 entries, or 4 when
     * rank_type is 1; the exam menu has 4 in every case.
     */
    private void initMenus() {

        setOnlineCarViewStyle();

        if (practiceList == null) {
            practiceList = new ArrayList<>();
        } else {
            practiceList.clear();
        }
        practiceList.add(new NormalMenuBean(R.drawable.main_ic_special_training, "专项训练"));
        practiceList.add(new NormalMenuBean(R.drawable.main_ic_icon_skills, "图标技巧"));

        // rank_type falls back to 1 when nothing is stored, so a fresh install gets the four-entry
        // practice menu.
        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
        if (rank_type == 1) {
            practiceList.add(new NormalMenuBean(R.drawable.main_ic_vip_gif, "精选题库"));
            practiceList.add(new NormalMenuBean(R.drawable.main_ic_chapter_exercises, "章节练习"));
        }
        if (examList == null) {
            examList = new ArrayList<>();
        } else {
            examList.clear();
        }
        examList.add(new NormalMenuBean(R.drawable.main_ic_random_practice, "随机练习"));
        examList.add(new NormalMenuBean(R.drawable.main_ic_answering_skills, "答题技巧"));
        examList.add(new NormalMenuBean(R.drawable.main_ic_wrong_title_collection, "错题收藏"));
        examList.add(new NormalMenuBean(R.drawable.main_switch_question_bank, "切换题库"));


        practiceMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(mContext, R.layout.layout_drving_menu, practiceList);
        rvPractice.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPractice.setAdapter(practiceMenuAdapter);
        // The listener passes category 0 to handleJumpOperation, together with the item position.
        practiceMenuAdapter.setOnItemClickListener(new SubjectOneFragment$1(this));

        examMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(mContext, R.layout.layout_drving_menu, examList);
        rvExam.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvExam.setAdapter(examMenuAdapter);
        // The listener passes category 1 to handleJumpOperation, together with the item position.
        examMenuAdapter.setOnItemClickListener(new SubjectOneFragment$2(this));

        // Starts with no data; onGetSecret fills it once the request from getSecret answers.
        secretAdapter = new SecretAdapter(mContext, null);
        rvSubjectOneSecret.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvSubjectOneSecret.setAdapter(secretAdapter);
        secretAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //科目一秘籍列表
                Intent intent = new Intent(mContext, H5AgentActivity.class);
                intent.putExtra("is_url", false);
                intent.putExtra("subject", "1");
                // The position indexes the adapter's current data, so the post opened is the row
                // that was tapped.
                intent.putExtra("postId", secretAdapter.getData().get(position).getPostId());
                intent.putExtra("title", "学车秘籍");
                launchActivity(intent);
            }
        });
    }

    /**
     * Picks one of three header layouts from rank_type. For 10, both region tabs show and the
     * selected tab is drawn in the primary colour: type 1 colours the country tab, any other value
     * the local tab. For 6, the transport row shows and its icon is loaded into ivClassHour. Any
     * other rank_type hides all three.
     */
    private void setOnlineCarViewStyle() {
        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
        if (rank_type == 10) {
            tvCountry.setVisibility(View.VISIBLE);
            tvLocal.setVisibility(View.VISIBLE);
            llTransport.setVisibility(View.GONE);
            tvCountry.setTextColor(type == 1 ? ArmsUtils.getColor(mContext, R.color.colorPrimary) : ArmsUtils.getColor(mContext, R.color.textColor_333333));
            tvLocal.setTextColor(type == 1 ? ArmsUtils.getColor(mContext, R.color.textColor_333333) : ArmsUtils.getColor(mContext, R.color.colorPrimary));
        } else if (rank_type == 6) {
            tvCountry.setVisibility(View.GONE);
            tvLocal.setVisibility(View.GONE);
            llTransport.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_transport).into(ivClassHour);
        } else {
            tvCountry.setVisibility(View.GONE);
            tvLocal.setVisibility(View.GONE);
            llTransport.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a menu tap by position first and category second. Example: category 0, position 2
     * sends the VIP query, and the screen change happens later in onQueryIfVip; category 1,
     * position 2 opens the error collection. Positions outside 0 to 3 do nothing. Practice
     * positions 2 and 3 exist only when initMenus added four entries, that is when rank_type is 1.
     */
    final void handleJumpOperation(int type, int position) {
        Intent intent;
        //type用来区分大类，0-练习，1-考试，二者为并列关系
        switch (position) {
            case 0:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A020200", null);
                    intent = new Intent(mContext, SpecialTrainActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A020402", null);
                    intent = new Intent(mContext, ExerciseActivity.class);
                    intent.putExtra("subject", "1");
                    // The random flag makes this entry differ from the plain sequential
                    // ExerciseActivity launch used by the practice button.
                    intent.putExtra("random", true);
                    launchActivity(intent);
                }
                break;

            case 1:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A020400", null);
                    intent = new Intent(mContext, ImageSkillActivity.class);
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A020403", null);
                    intent = new Intent(mContext, AnswerSkillActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                }
                break;

            case 2:
                if (type == 0) {
                    //精选题库
                    queryIfVIpInfo();
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A020404", null);
                    intent = new Intent(mContext, ErrorTopicCollectActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                }
                break;

            case 3:
                if (type == 0) {
                    AnalysisReportManager.getInstance().report(mContext, "A020401", null);
                    intent = new Intent(mContext, TrainByChapterActivity.class);
                    intent.putExtra("subject", "1");
                    launchActivity(intent);
                } else {
                    AnalysisReportManager.getInstance().report(mContext, "A020405", null);
                    launchActivity(new Intent(mContext, ChangeTopicStorageActivity.class));
                }
                break;
        }
    }

    /**
     * Uses a local map rather than the shared field. requestData calls getExamDataAnalysis and
     * getSecret right after this, and each of them clears the shared map.
     */
    private void getExamVersion() {
        Map<String, Object> map = new HashMap<>();
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.queryExamVersion(map);
    }

    private void queryIfVIpInfo() {
        map.clear();
        // A default open id is sent when none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    /**
     * The answer arrives in onListVipExam, which opens the exercises by id.
     */
    private void getListVipExam() {
        map.clear();
        map.put("subject", "1");
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    private void getProductList() {
        map.clear();
        map.put("status", "1");
        // The product types are sent as one comma-separated string.
        map.put("productType", "1,5,6");
        mPresenter.queryProductListNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryIfVip(boolean isVip) {
        if (isVip) {
            getListVipExam();
        } else {
            isPayInCurrentPage = true; //是否在此界面发起支付
            //跳转到精选题库页面
            launchActivity(new Intent(mContext, SelectedTopicActivity.class));
        }
    }

    @Override
    public void onQueryProductListNew(List<ProductBean> productBeans) {
        // A null or empty product list shows no dialog.
        if (productBeans != null && productBeans.size() > 0) {
            new XPopup.Builder(mContext)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(new PrePayProductDialog(mContext, productBeans))
                    .show();
        }
    }

    @Override
    public void onListVipExam(List<VipExerciseBean> vipExerciseBeans) {
        // Each bean contributes its exercise id, in list order, and the ids go to ExerciseActivity
        // as topicList.
        if (vipExerciseBeans != null && vipExerciseBeans.size() > 0) {
            ids.clear();
            for (int i = 0; i < vipExerciseBeans.size(); i++) {
                ids.add(vipExerciseBeans.get(i).getExerciseid());
            }
        }
        if (ids.size() > 0) {
            Intent intent = new Intent(mContext, ExerciseActivity.class);
            intent.putExtra("subject", "1");
            // The cast holds because ids was created as an ArrayList.
            intent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(intent);
        }
    }

    /**
     * Sets the practice counter from stored rows. rank_type 10 goes to doSpecial. Any other rank
     * type reads the subject-1 DBTopicItem. On first use the server is asked for the last position
     * through queryMemory, and onQueryMemory fills the label. After that the stored doneIndex is
     * used: doneIndex 9 with totalSize 1500 gives "10/1500" and index "9". With no row, the label
     * and the loading dialog are left as they are.
     */
    private void setTotalTopics() {
        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
        if (rank_type == 10) {
            doSpecial();
        } else {
            dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), "1").find(DBTopicItem.class);
            // The flag defaults to true and is set false in onQueryMemory, so the server is asked
            // until one answer has arrived.
            if (MmkvHelper.getInstance().getMmkv().decodeBool("isFirst_doExercise1", true)) {
                queryMemory();
            } else {
                if (dbTopicItems.size() > 0) {
                    practiceTotal = (dbTopicItems.get(0).getDoneIndex() + 1) + "/" + dbTopicItems.get(0).getTotalSize();
                    btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
                    index = String.valueOf(dbTopicItems.get(0).getDoneIndex());
                    hideLoading();
                }
            }
        }
    }

    /**
     * Zero-based position of the last done question, as text. The practice button parses it; "0"
     * starts without the resume dialog.
     */
    String index;

    /**
     * For rank_type 10, the rows with exerciseid above 89999 give the count for the national tab.
     * type 1 shows national progress against that count. Any other type shows local progress
     * against totalSize minus that count. Example: totalSize 1500 and 600 such rows gives "x/600"
     * on the country tab and "y/900" on the local tab. Without a stored summary row (bank not yet
     * downloaded) the counter is left as it is.
     */
    private void doSpecial() {
        dbTopicItemDetails = LitePal.where("rank_type=10 and subject=1 and exerciseid>89999").find(TopicItemDetail.class);
        // This local list shadows the field, so doSpecial never changes the rows that
        // onQueryMemory writes to.
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=? and subject=?", String.valueOf(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1)), "1").find(DBTopicItem.class);
        if (dbTopicItems.isEmpty()) {
            return;
        }
        //全国题库
        if (type == 1) {
            practiceTotal = (dbTopicItems.get(0).getDoneIndex() + 1) + "/" + dbTopicItemDetails.size();
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
            index = String.valueOf(dbTopicItems.get(0).getDoneIndex());
        } else {
            //本县市
            practiceTotal = (dbTopicItems.get(0).getLocalDoneIndex() + 1) + "/" + (dbTopicItems.get(0).getTotalSize() - dbTopicItemDetails.size());
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
            index = String.valueOf(dbTopicItems.get(0).getLocalDoneIndex());
        }

        hideLoading();
    }

    /**
     * Asks the server for the user's last position in subject 1 for the current rank type; the
     * answer goes to onQueryMemory.
     */
    private void queryMemory() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("subject", 1);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("topicTypes", "sx");
        mPresenter.queryMemory(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Static description of onViewClicked's execution, built once in the static block below and
     * reused for every click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    static {
        Factory factory = new Factory("SubjectOneFragment.java", SubjectOneFragment.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.example.lejiaxueche.mvp.ui.fragment.SubjectOneFragment",
                        "android.view.View", "view", "", "void"), 483);
    }

    /**
     * ButterKnife routes clicks on every listed id here. The view is wrapped as the only argument
     * of a new join point and handed to the advice with the aspect instance.
     */
    @OnClick({R.id.tv_country, R.id.tv_subject_one_more, R.id.btn_practice, R.id.iv_class_hour, R.id.btn_exam, R.id.ll_data_analysis, R.id.iv_guide, R.id.iv_book, R.id.iv_query, R.id.tv_datas_more, R.id.tv_local})
    @SingleClick
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击：只有非快速连击时才执行点击逻辑
    private static final void onViewClickedAdvice(SubjectOneFragment subjectOneFragment, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        View clickedView = null;
        // The clicked view is the first View argument; with none, nothing runs.
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                clickedView = (View) obj;
                break;
            }
        }
        if (clickedView != null) {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // The interval comes from the SingleClick annotation on onViewClicked; if that
            // annotation is absent the click is dropped.
            if (!method.isAnnotationPresent(SingleClick.class)) {
                return;
            }
            SingleClick singleClick = method.getAnnotation(SingleClick.class);
            if (!XClickUtil.isFastDoubleClick(clickedView, singleClick.value())) {
                onViewClickedBody(subjectOneFragment, view, proceedingJoinPoint);
            }
        }
    }

    private static final void onViewClickedBody(SubjectOneFragment subjectOneFragment, View view, JoinPoint joinPoint) {
        // Dispatches on the clicked view's id. Branches that launch a screen return at once. The
        // region-tab branches break instead, and the effect is the same because nothing follows
        // the switch.
        switch (view.getId()) {
            case R.id.btn_exam:
                AnalysisReportManager.getInstance().report(subjectOneFragment.mContext, "A020406", null);
                Intent intent = new Intent(subjectOneFragment.mContext, PreExamActivity.class);
                intent.putExtra("subject", "1");
                int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
                if (rank_type == 10) {
                    // Only for rank_type 10 does the exam screen get the current region tab, 1 or
                    // 2.
                    intent.putExtra("onLineType", subjectOneFragment.type);
                }
                subjectOneFragment.launchActivity(intent);
                return;
            case R.id.btn_practice:
                AnalysisReportManager.getInstance().report(subjectOneFragment.mContext, "A020101", null);
                // An empty label is taken to mean no question bank is loaded yet, so a message is
                // shown instead of opening the exercises.
                if (TextUtils.isEmpty(subjectOneFragment.btnPractice.getText().toString())) {
                    subjectOneFragment.showMessage("暂未获取到题库，请切换题库后再试");
                    return;
                }
                // The dialog is built before the index check. It offers two choices: the cancel
                // button starts the exercises without an index extra, and the confirm button
                // resumes at index. The hint shows index plus one, so index "9" reads as 10. index
                // must hold a number here, since it goes through parseInt.
                CommonDialog commonDialog = new CommonDialog(subjectOneFragment.getActivity(), "提示", String.format(subjectOneFragment.getResources().getString(R.string.exercise_hint), String.valueOf(Integer.parseInt(subjectOneFragment.index) + 1)), "取消", "确定", new CommonDialog.OnCancelClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        Intent intent = new Intent(subjectOneFragment.mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "1");
                        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
                        if (rank_type == 10) {
                            intent.putExtra("onLineType", subjectOneFragment.type);
                        }
                        intent.putExtra("need_record_index", true);
                        subjectOneFragment.launchActivity(intent);
                    }
                }, new CommonDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(subjectOneFragment.mContext, ExerciseActivity.class);
                        intent.putExtra("subject", "1");
                        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
                        if (rank_type == 10) {
                            intent.putExtra("onLineType", subjectOneFragment.type);
                        }
                        intent.putExtra("need_record_index", true);
                        // The index is passed zero-based, exactly as stored, together with the
                        // record flag.
                        intent.putExtra("index", Integer.parseInt(subjectOneFragment.index));
                        subjectOneFragment.launchActivity(intent);
                    }
                });
                // With index "0" there is nothing to resume. The exercises start directly and the
                // dialog that was built is never shown.
                if (TextUtils.equals(subjectOneFragment.index, "0")) {
                    Intent intent2 = new Intent(subjectOneFragment.mContext, ExerciseActivity.class);
                    intent2.putExtra("subject", "1");
                    int rank_type2 = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
                    if (rank_type2 == 10) {
                        intent2.putExtra("onLineType", subjectOneFragment.type);
                    }
                    intent2.putExtra("need_record_index", true);
                    subjectOneFragment.launchActivity(intent2);
                    return;
                }
                commonDialog.show();
                return;
            case R.id.iv_book:
                Intent intent3 = new Intent(subjectOneFragment.mContext, H5InteractActivity.class);
                intent3.putExtra("webUrl", "https://ah.122.gov.cn/drv/apply/v201705/normalbd/index");
                intent3.putExtra("is_url", true);
                subjectOneFragment.startActivity(intent3);
                return;
            case R.id.iv_class_hour:
                // An empty stored id card, which is also the default, counts as no school bound.
                // That case opens the binding prompt; otherwise the class-hours screen opens.
                if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_idCard", ""), "")) {
                    new CommonDialog(subjectOneFragment.getActivity(), "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(subjectOneFragment.getActivity(), BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            subjectOneFragment.launchActivity(intent);
                        }
                    }).show();
                    return;
                } else {
                    subjectOneFragment.launchActivity(new Intent(subjectOneFragment.getActivity(), ClassHoursActivity.class));
                    return;
                }
            case R.id.iv_guide:
                subjectOneFragment.launchActivity(new Intent(subjectOneFragment.mContext, BookingProcessActivity.class));
                return;
            case R.id.iv_query:
                Intent intent4 = new Intent(subjectOneFragment.mContext, H5InteractActivity.class);
                intent4.putExtra("webUrl", "https://ah.122.gov.cn/drv/apply/v201705/normalbd/index");
                intent4.putExtra("is_url", true);
                subjectOneFragment.startActivity(intent4);
                return;
            case R.id.ll_data_analysis:
            case R.id.tv_datas_more:
                Intent intent5 = new Intent(subjectOneFragment.mContext, ExamDataAnalysisActivity.class);
                intent5.putExtra("subject", "1");
                subjectOneFragment.launchActivity(intent5);
                return;
            case R.id.tv_country:
                // type must be set before both calls, because setOnlineCarViewStyle colours the
                // tabs from it and doSpecial picks the national or local count from it.
                subjectOneFragment.type = 1;
                subjectOneFragment.setOnlineCarViewStyle();
                subjectOneFragment.doSpecial();

                break;
            case R.id.tv_local:
                // Any value other than 1 counts as the local tab in setOnlineCarViewStyle and
                // doSpecial.
                subjectOneFragment.type = 2;
                subjectOneFragment.setOnlineCarViewStyle();
                subjectOneFragment.doSpecial();
                break;
            case R.id.tv_subject_one_more:
                AnalysisReportManager.getInstance().report(subjectOneFragment.mContext, "A020408", null);
                Intent intent6 = new Intent(subjectOneFragment.mContext, SecretActivity.class);
                intent6.putExtra("subject", "1");
                subjectOneFragment.launchActivity(intent6);
                return;
            default:
                return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //科目一页面显示上报
            AnalysisReportManager.getInstance().report(mContext, "A020100", null);
        }
    }

    @Override
    public void setData(Object data) {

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
        // A null message or intent is rejected before it reaches the toast or the activity start.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Receives every posted object and acts only on NoticeEvent. Type 1 recounts from stored rows,
     * rebuilds the menus, then fetches fresh data. Type 7 acts only after this page started a
     * payment. The flag is cleared before the query, so a repeated event does not query twice.
     */
    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof NoticeEvent) {
            if (((NoticeEvent) object).type == 1) {
                setTotalTopics();
                initMenus();
                requestData();
            } else if (((NoticeEvent) object).type == 7 && isPayInCurrentPage) {
                isPayInCurrentPage = false;
                queryIfVIpInfo();
            }
        }
    }

    /**
     * Shows loading first. It is dismissed by onGetExamVersion when there is nothing to download,
     * or by the counter update after a download.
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
        map.put("subject", 1);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.getExamDataAnalysis(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requests page 1 with a limit of 3, so the list shows at most three posts.
     */
    private void getSecret() {
        map.clear();
        map.put("parentCode", "PT003");
        map.put("labelCode", "CN0031");
        map.put("sortType", "3");
        map.put("keywords", "");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("postType", "1");
        mPresenter.getSecret(CommonUtil.toRequestBody(true, map));
    }

    /**
     * rank_type 1 uses the certain-exercises request and every other rank type the common one.
     * Both pass subject through so the callback can find the right summary row.
     */
    private void getExercise(String query_type, int subject) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X034");
        map.put("subject", subject);
        map.put("rankType", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        map.put("query_type", query_type);
        int rank_type = MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1);
        if (rank_type == 1) {
            mPresenter.getCertainExercises(CommonUtil.toRequestBody(true, map), subject);
        } else {
            mPresenter.getCommonExercises(CommonUtil.toRequestBody(true, map), subject);
        }
    }

    @Override
    public void onGetExamDataAnalysis(ExamDataAnalysisBean examDataAnalysisBean) {
        if (TextUtils.isEmpty(examDataAnalysisBean.getExam2SimulDto().getAvgScore())) {
            averageScore = "0";
        } else {
            averageScore = examDataAnalysisBean.getExam2SimulDto().getAvgScore();
        }
        tvAverageScore.setText(averageScore);
        tvFinishExamTimes.setText("完成考试" + examDataAnalysisBean.getExam2SimulDto().getScoreCount() + "次");
        tvMyErrorPractices.setText(String.valueOf(examDataAnalysisBean.getExam2StuErrDto().getErrCount()));
        tvNewErrorNum.setText("今日新增" + examDataAnalysisBean.getExam2StuErrDto().getTodayErrCount() + "个");
        tvDone.setText(examDataAnalysisBean.getExamStuExerciseDto().getExerciseCount());
        tvTotalPractice.setText("共" + examDataAnalysisBean.getExamStuExerciseDto().getTotalCount() + "题");
    }

    @Override
    public void onGetSecret(List<SecretBean> secretBeans) {
        // A null or empty answer keeps the list already shown.
        if (secretBeans != null && secretBeans.size() > 0) {
            secretAdapter.setNewInstance(secretBeans);
            secretAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQueryMemory(String lastIndex) {
        if (TextUtils.isEmpty(lastIndex)) {
            index = "0";
        } else {
            index = lastIndex;
        }
        // The flag is cleared even when no summary row exists, so the server is not asked again
        // after one answer.
        MmkvHelper.getInstance().getMmkv().encode("isFirst_doExercise1", false);
        if (dbTopicItems.size() > 0) {
            dbTopicItems.get(0).setDoneIndex(Integer.parseInt(index));
            dbTopicItems.get(0).save();
            practiceTotal = (Integer.parseInt(index) + 1) + "/" + dbTopicItems.get(0).getTotalSize();
            btnPractice.setText(String.format(getResources().getString(R.string.practice), practiceTotal));
        }
    }

    @Override
    public void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        dbTopicItemDetails = topicItemDetails;
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "" + subject).find(DBTopicItem.class);
        if (dbTopicItems.size() == 0) {
            saveToTopicStorage(topicItemDetails, subject);
        } else {
            dbTopicItems.get(0).setExamVersion(examVersion);
            // The total becomes the size of the downloaded list, which is the denominator of the
            // counter.
            dbTopicItems.get(0).setTotalSize(topicItemDetails.size());
            dbTopicItems.get(0).save();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                LitePal.saveAll(topicItemDetails);
            }
        }).start();

        setTotalTopics();
    }

    @Override
    public void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject) {
        dbTopicItemDetails = topicItemDetails;
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "" + subject).find(DBTopicItem.class);
        if (dbTopicItems.size() == 0) {
            saveToTopicStorage(topicItemDetails, subject);
        } else {
            dbTopicItems.get(0).setExamVersion(examVersion);
            dbTopicItems.get(0).setTotalSize(topicItemDetails.size());
            dbTopicItems.get(0).save();
        }

        // A final local, so the background thread can post to the button.
        final Button practice = btnPractice;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Delete and save run in this order on one background thread, so the table ends up
                // holding only the new list. The counters, which doSpecial reads from that table,
                // are set once it holds it.
                LitePal.deleteAll(TopicItemDetail.class, "rank_type=?and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", String.valueOf(subject));
                LitePal.saveAll(topicItemDetails);
                practice.post(new Runnable() {
                    @Override
                    public void run() {
                        setTotalTopics();
                    }
                });
            }
        }).start();
    }

    /**
     * Creates the per-rank, per-subject summary row the first time details are stored. Its
     * starting doneIndex comes from the stored done_topic_index, which is 0 when unset.
     */
    private void saveToTopicStorage(List<TopicItemDetail> topicItemDetails, int subject) {
        //第一次保存topicDetails时保存DBTopicItem
        DBTopicItem dbTopicItemNew = new DBTopicItem();
        dbTopicItemNew.setRank_type(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        dbTopicItemNew.setSubject(subject);
        dbTopicItemNew.setTotalSize(topicItemDetails.size());
        dbTopicItemNew.setExamVersion(examVersion);
        dbTopicItemNew.setDoneIndex(MmkvHelper.getInstance().getMmkv().decodeInt("done_topic_index", 0));
        dbTopicItemNew.save();
    }

    @Override
    public void onGetExamVersion(String examVersion) {
        if (TextUtils.isEmpty(examVersion)) {
            hideLoading();
            return;
        }
        this.examVersion = examVersion;
        // Takes the subject-1 row for the rank type.
        List<DBTopicItem> dbTopicItems = LitePal.where("rank_type=? and subject=?", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) + "", "1").find(DBTopicItem.class);
        if (dbTopicItems.size() > 0) {
            // The field keeps any earlier row when this query is empty. That is why the
            // same-version branch checks the list size again before deciding there is nothing to
            // download.
            dbTopicItem = dbTopicItems.get(0);
        }
        if (dbTopicItem != null && !TextUtils.isEmpty(examVersion)) {
            if (!TextUtils.equals(dbTopicItem.getExamVersion(), examVersion)) {
                //删除所有表TopicItemDetail表，因为版本不一样了，需要重新下载了
                LitePal.deleteAll(TopicItemDetail.class);
                //删除所有表DBTopicItem表
                LitePal.deleteAll(DBTopicItem.class);
                LitePal.deleteDatabase("db_ljkj"); //直接删除数据库
                getExercise("顺序", 1);
            } else {
                if (dbTopicItems.size() == 0) {//数据库表没有相关数据
                    getExercise("顺序", 1);
                } else {
                    hideLoading();
                }
            }
        } else {//数据清理后表中没有相关数据
            getExercise("顺序", 1);
        }
    }

    /**
     * Selected region tab for rank_type 10: 1 is national and any other value local. It starts at
     * 1, so the national tab is selected first. It is read by setOnlineCarViewStyle, doSpecial and
     * the exam and practice launches.
     */
    int type = 1;
}
