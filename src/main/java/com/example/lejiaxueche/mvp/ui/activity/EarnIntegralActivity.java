/*
 * Runs the earn-points screen: it shows a fixed question and answer, reloads the list of point
 * tasks each time the screen resumes, and sends each tapped task to another screen, a dialog or a
 * web page based on the task id. On creation it also asks the presenter for a survey and for
 * sign-up info, and the View callbacks keep the results for later taps: a prepared survey dialog
 * and a school id. Every request clears and refills the same shared map field, so that map always
 * holds the parameters of the most recently built request. EventBus events award points after a
 * share, query VIP status again after a payment started here, and reload the task list once three
 * survey answers are in. The VIP path runs as a chain: queryIfVIpInfo, then onQueryIfVip, then
 * getListVipExam, then onListVipExam.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.app.data.bean.PicBean;
import com.example.lejiaxueche.app.data.bean.SurveyBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerEarnIntegralComponent;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.example.lejiaxueche.mvp.presenter.IntegralPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.adapter.IntegralAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SurveyDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the View half of the earn-points contract: the presenter is injected into mPresenter,
 * and it reports back through the overridden callbacks below.
 */
public class EarnIntegralActivity extends BaseActivity<IntegralPresenter> implements EarnIntegralContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    private IntegralAdapter integralAdapter;
    /**
     * Shared parameter map for every request; each request method clears it first, because
     * requests use different key sets (for example "openId" in the survey query but "openid"
     * elsewhere).
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Created only when onQuerySurvey delivers results, and shown only from the BP00010 task
     * branch.
     */
    private SurveyDialog surveyDialog;
    /**
     * Counts survey submits that had an option chosen; it moves the dialog to the next question
     * and, at exactly 3, posts NoticeEvent(15).
     */
    private int answeredCount = 0;
    /**
     * Set by onComplete; once it is non-null, the survey task shows this text instead of the
     * survey dialog.
     */
    private String message;
    /**
     * Reset on every resume and sent with the page report on pause, so each report covers one
     * visible period.
     */
    private String enterTime;

    /**
     * Lottery entries with type strings "0", "1" and "2", filled once in initTextView; the BP00014
     * branch picks one of them at random.
     */
    private List<PicBean> picBeans = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects this activity, which fills mPresenter; every request
        // method below depends on it.
        DaggerEarnIntegralComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets up the status bar before returning the layout resource id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Runs once per creation: the survey and sign-up queries are not repeated on resume,
        // unlike the task list.
        tvPageTitle.setText("赚积分");
        /* 初始化问答文本 */
        initTextView();
        /* 查询调查问卷 */
        querySurvey();
        querySignUpInfoNew();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stamped on each resume so the matching onPause report carries the time this visit
        // started.
        enterTime = TimeUtil.dateToStrMore(new Date());
        /* 获取积分信息 */
        initIntegral();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the page report with the entry time recorded in the last onResume.
        AnalysisReportManager.getInstance().report(this,"A040800",enterTime);
    }

    private void initTextView() {
        String Question = "Q：积分有什么作用呢?";
        SpannableString QspannableString = new SpannableString(Question);
        // The span covers indices 0 to 2, the two-character "Q：" prefix; EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge uncoloured.
        QspannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvQuestion.setText(QspannableString);
        String Answer = "A：积分的作用主要有3类。\n一，兑换考试秘籍，答题技巧等；\n二，参加平台的各项活动，部分活动需要积分才有资格参与；\n三，兑换礼品，一些精选的，可爱的纪念品。";
        SpannableString AspannableString = new SpannableString(Answer);
        AspannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAnswer.setText(AspannableString);
        // These type strings are read back in BP00014, where "0", "1" and "2" map to the
        // turntable, card-flip and egg pages.
        picBeans.add(new PicBean(R.drawable.turn, "0"));
        picBeans.add(new PicBean(R.drawable.fan, "1"));
        picBeans.add(new PicBean(R.drawable.egg, "2"));
    }

    private void initIntegral() {
        map.clear();
        // When no open_id is stored, an empty string is sent.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getIntegral(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取到积分信息
     * @param integralBeans
     */
    @Override
    public void onGetIntegral(List<IntegralBean> integralBeans) {
        // A new adapter is made on every result, so the click listener below is attached to each
        // fresh adapter.
        integralAdapter = new IntegralAdapter(this, integralBeans);
        rvIntegral.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 每次 onResume 都会刷新列表，分割线只添加一次
        if (rvIntegral.getItemDecorationCount() == 0) {
            GridItemDecoration decoration = new GridItemDecoration(this, 1);
            decoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider));
            rvIntegral.addItemDecoration(decoration);
        }
        rvIntegral.setAdapter(integralAdapter);
        integralAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data, and that item's id picks the branch in
                // onJump.
                onJump(integralAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * 查询调查问卷
     */
    private void querySurvey() {
        map.clear();
        map.put("type", "1");
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        // Sends the platform name plus the OS release string, for example "Android 13".
        map.put("phone", "Android " + android.os.Build.VERSION.RELEASE);
        map.put("openId", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.querySurvey(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 查询到调查问卷
     *
     * @param surveyBeans
     */
    @Override
    public void onQuerySurvey(final List<SurveyBean> surveyBeans) {
        // The dialog is only built here; it stays hidden until the user taps the survey task.
        surveyDialog = new SurveyDialog(this, surveyBeans, new SurveyDialog.OnCommitClick() {
            @Override
            public void onClick(Dialog dialog, String surveyId, String selectOne, String itemId, String itemContent) {
                // Returning before answeredCount++ means a submit with no option chosen is not counted as an
                // answer.
                if (itemContent == null) {
                    ToastUtil.normal(EarnIntegralActivity.this, "必须选择一个选项");
                    return;
                }
                answeredCount++;
                // Maps selectOne to a type: "0" becomes 0, "1" becomes 2, "2" becomes 1, and
                // anything else stays -1. For example, selectOne "2" gives type 1 and is
                // submitted, while "1" gives type 2 and is counted but neither advances the dialog
                // nor commits.
                int type = -1;
                switch (selectOne) {
                    case "0":
                        type = 0;
                        break;
                    case "1":
                        type = 2;
                        break;
                    case "2":
                        type = 1;
                        break;
                }
                if (type == 0 || type == 1) {
                    // answeredCount has already been incremented, so it is the index of the next question.
                    // With 3 questions, the third answer makes answeredCount equal 3, which is greater than 2,
                    // so the dialog closes instead of moving on.
                    if (answeredCount > surveyBeans.size() - 1) {
                        dialog.dismiss();
                    } else {
                        surveyDialog.setQuestionIndex(answeredCount);
                    }
                    // The commit comes after the index change, so the dialog has already moved on
                    // or closed when the request goes out.
                    commitSurvey(surveyId, selectOne, itemId, itemContent);
                }
            }
        });
    }

    @Override
    public void onComplete(String message) {
        // Any non-null text stored here turns later survey taps into a toast.
        this.message = message;
    }

    /**
     * 提交调查问卷
     *
     * @param surveyId
     * @param selectOne
     * @param itemId
     * @param itemContent
     */
    private void commitSurvey(String surveyId, String selectOne, String itemId, String itemContent) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        map.put("phone", "Android " + android.os.Build.VERSION.RELEASE);
        map.put("surveyId", surveyId);
        map.put("selectOne", selectOne);
        // The single chosen option is nested as one JSON object under "surveyReplyEntities".
        JSONObject surveyReplyEntities = new JSONObject();
        surveyReplyEntities.put("itemId", itemId);
        surveyReplyEntities.put("itemContent", itemContent);
        map.put("surveyReplyEntities", surveyReplyEntities);
        mPresenter.commitSurvey(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 提交结果，获得积分时提示
     */
    @Override
    public void commitResult(int point) {
        // A reply of zero points gives no toast.
        if (point != 0) {
            showMessage("任务完成，获得" + point + "积分");
        }
        // Only the exact count 3 posts the event, and onEvent handles it by reloading the task
        // list; a fourth answer would not post again.
        if (answeredCount == 3) {
            EventBus.getDefault().post(new NoticeEvent(15));
        }
    }

    /**
     * 查询报名信息
     */
    private void querySignUpInfoNew() {
        map.clear();
        // Unlike most requests here, this one falls back to "123456" when no open_id is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    private String schoolId;

    /**
     * 查询到是否有信息
     *
     * @param jsonObject
     */
    @Override
    public void onQuerySignUpInfoNew(JSONObject jsonObject) {
        // schoolId is set only when "signUp" is present and true; otherwise it keeps its earlier
        // value, which is null on a fresh activity, and BP00005 then offers to bind a school.
        if (jsonObject != null) {
            if (jsonObject.containsKey("signUp")) {
                if (jsonObject.getBoolean("signUp")) {
                    schoolId = jsonObject.getString("schoolId");
                }
            }
        }
    }

    private void addPoint() {
        map.clear();
        // The business id matches the share task id BP00004, whose branch opens the share dialog.
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int point) {
        // The success dialog appears only when the reply carries a non-zero number of points.
        if (point != 0) {
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
        }
    }

    /**
     * No loading indicator is shown for any request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any toast is attempted.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The back row closes the screen without passing any result.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Takes every posted object and dispatches on its runtime type; events of any other type are
     * ignored.
     */
    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof ShareSuccessEvent) {
            int key = ((ShareSuccessEvent) object).key;
            // Only key 1 awards share points; other keys do nothing.
            if (key == 1) {
                addPoint();
            }
        } else if (object instanceof NoticeEvent) {
            NoticeEvent noticeEvent = (NoticeEvent) object;
            // Type 7 counts only while a purchase started from this page is pending; the flag is
            // cleared first so that a repeated type 7 event does not query again.
            if (noticeEvent.type == 7 && isPayInCurrentPage) {
                isPayInCurrentPage = false;
                queryIfVIpInfo();
            } else if (noticeEvent.type == 15) {
                // Type 15 is the event commitResult posts after three survey answers; it reloads
                // the task list.
                initIntegral();
            }
        }
    }

    /**
     * Has no default branch, so an unknown task id does nothing.
     */
    private void onJump(String typeId) {
        switch (typeId) {
            case "BP00001":
                AnalysisReportManager.getInstance().report(this,"A020406",null);
                Intent roadIntent = new Intent(this, PreExamActivity.class);
                roadIntent.putExtra("subject", "1");
                // A stored rank_type of 10 adds the online-type extra; with no stored value the
                // default is 1, so no extra is added.
                if (MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 10) {
                    roadIntent.putExtra("onLineType", 1);
                }
                launchActivity(roadIntent);
                break;
            case "BP00002":
                AnalysisReportManager.getInstance().report(this, "A040400", null);
                Intent signIntent = new Intent(this, SignInActivity.class);
                launchActivity(signIntent);
                break;
            case "BP00003":
                Intent studyIntent = new Intent(this, MainActivity.class);
                studyIntent.putExtra("switchto", 2);
                launchActivity(studyIntent);
                break;
            case "BP00004":
                //微信分享

                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this).
                            enableDrag(false).
                            isDestroyOnDismiss(true).
                            asCustom(new RecommendDialog(this, "4")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case "BP00005":
                //评价驾校
                if (!TextUtils.isEmpty(schoolId)) {
                    Intent launchIntent = new Intent(this, WriteSchoolEvaluateActivity.class);
                    launchIntent.putExtra("school_id", schoolId);
                    launchActivity(launchIntent);
                } else {
                    new CommonDialog(this, "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            // This screen is finished before the bind screen starts, so returning
                            // from binding does not land back here.
                            killMyself();
                            Intent i = new Intent(EarnIntegralActivity.this, BindDrivingSchoolActivity.class);
                            i.putExtra("type", "0");
                            launchActivity(i);
                        }
                    }).show();
                }

                break;
            case "BP00006":
                showMessage("敬请期待~");
                break;
            case "BP00007":
                Intent simulateIntent = new Intent(this, MainActivity.class);
                simulateIntent.putExtra("switchto", 2);
                launchActivity(simulateIntent);
                break;
            case "BP00008":
                launchActivity(new Intent(this, PublishTopicActivity.class));
                break;
            case "BP00009":
                // A car-type notice comes first, and the VIP query runs only when the user
                // confirms.
                new CommonDialog(this, "提示", "仅适用于C1/C2/C3车型", "取消", "确定",
                        new CommonDialog.OnCancelClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new CommonDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        queryIfVIpInfo();
                    }
                }).show();
                break;
            case "BP00010":
                //问卷调查
                if (message == null) {
                    surveyDialog.show();
                } else {
                    showMessage(message);
                }
                break;
            case "BP00011":
                launchActivity(new Intent(this, PracticalCombatActivity.class));
                break;
            case "BP00012":
                Intent sendPictureIntent = new Intent(this, MainActivity.class);
                sendPictureIntent.putExtra("switchto", 11);
                launchActivity(sendPictureIntent);
                break;
            case "BP00013":
                showMessage("活动抽奖，具体获得积分以实际为准。");
                break;
            case "BP00014":
                //随机进入一个抽奖活动
                Intent h5Intent = new Intent(this, H5InteractActivity.class);
                // nextInt returns a value from 0 up to size - 1; with the three entries from
                // initTextView that is 0, 1 or 2.
                int random = new Random().nextInt(picBeans.size());
                String type = picBeans.get(random).getType();
                int index = -1;
                // Translates the entry's type string into a branch index; any string other than
                // "0", "1" or "2" leaves -1, and then nothing is launched.
                switch (type) {
                    case "0":
                        index = 0;
                        break;
                    case "1":
                        index = 1;
                        break;
                    case "2":
                        index = 2;
                        break;
                }
                switch (index) {
                    case 0:
                        //转盘
                        AnalysisReportManager.getInstance().report(this, "A050100", null);
                        // The stored open id and nick name are appended to the query string as
                        // they are stored.
                        h5Intent.putExtra("webUrl", "https://h5.app.example/h5Activities/fanfanle/#/integral/turntable?subSys=android&originOpenid="
                                + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        h5Intent.putExtra("is_url", true);
                        launchActivity(h5Intent);
                        break;
                    case 1:
                        //翻牌
                        AnalysisReportManager.getInstance().report(this, "A050200", null);
                        h5Intent.putExtra("webUrl", "https://h5.app.example/h5Activities/fanfanle/#/integral/flop?subSys=android&originOpenid="
                                + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        h5Intent.putExtra("is_url", true);
                        launchActivity(h5Intent);
                        break;
                    case 2:
                        //砸金蛋
                        AnalysisReportManager.getInstance().report(this, "A050300", null);
                        h5Intent.putExtra("webUrl", "https://h5.app.example/h5Activities/fanfanle/#/integral/egg?subSys=android&originOpenid="
                                + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                        h5Intent.putExtra("is_url", true);
                        launchActivity(h5Intent);
                        break;
                }
                break;
            case "BP00016":
                // Opens the web page with only the open id appended, and sends no analytics
                // report.
                Intent finetuneIntent = new Intent(this, H5InteractActivity.class);
                finetuneIntent.putExtra("webUrl", "https://h5.app.example/h5Activities/wyc/#/xsjd/index?subSys=android&originOpenid="
                        + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                finetuneIntent.putExtra("is_url", true);
                launchActivity(finetuneIntent);
                break;
        }
    }

    private void queryIfVIpInfo() {
        map.clear();
        // Uses the same "123456" fallback as the sign-up query when no open_id is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 查询到是否VIP及做题
     *
     * @param isVip
     */
    @Override
    public void onQueryIfVip(boolean isVip) {
        // A VIP user is asked whether to go straight to the questions. Anyone else is sent to the
        // purchase screen with isPayInCurrentPage set, so the type 7 event that follows runs this
        // query again.
        if (isVip) {
            new CommonDialog(this, "提示", "检测到您已购买VIP题库，是否直接去做题？",
                    "否", "是", new CommonDialog.OnCancelClick() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            }, new CommonDialog.OnOKClick() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    getListVipExam();
                }
            }).show();
        } else {
            isPayInCurrentPage = true;
            launchActivity(new Intent(this, SelectedTopicActivity.class));
        }
    }

    private void getListVipExam() {
        map.clear();
        map.put("subject", "1");
        // rank_type is sent as an int, with 1 when nothing is stored.
        map.put("rank_type", MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1));
        mPresenter.listVipExam(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Ids are kept across calls and cleared only when a new non-empty list arrives.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Becomes true when this page sends a non-VIP user to buy, and is reset by the first type 7
     * event that follows.
     */
    private boolean isPayInCurrentPage = false;

    /**
     * 获取到VIP题目
     * @param vipExerciseBeans
     */
    @Override
    public void onListVipExam(List<VipExerciseBean> vipExerciseBeans) {
        // A null or empty result skips the refill, so the size check below then sees whatever ids
        // remain from an earlier call.
        if (vipExerciseBeans != null && vipExerciseBeans.size() > 0) {
            ids.clear();
            for (int i = 0; i < vipExerciseBeans.size(); i++) {
                ids.add(vipExerciseBeans.get(i).getExerciseid());
            }
        }
        if (ids.size() > 0) {
            Intent ratersIntent = new Intent(this, ExerciseActivity.class);
            ratersIntent.putExtra("subject", "1");
            // The cast holds because ids is created as an ArrayList.
            ratersIntent.putStringArrayListExtra("topicList", (ArrayList<String>) ids);
            launchActivity(ratersIntent);
        }
    }
}
