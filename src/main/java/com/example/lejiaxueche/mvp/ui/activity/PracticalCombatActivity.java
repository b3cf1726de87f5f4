/*
 * Drives a two-tab screen. The first tab lists practice packages grouped by type, plus a paged
 * list of replies that can be liked. The second tab shows one long-distance training activity with
 * its sign-up count, fee lines and earlier reviews. Each init or add helper clears the shared
 * request map, fills it and calls the presenter, and the matching on callback from
 * PracticalCombatContract.View fills the views. initData fetches the progress check, the practice
 * list and the first reply page together, while the second tab refetches its data each time it is
 * selected. The practice list is assembled only after one item reply per listed type has arrived.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.data.bean.CityPracticeBean;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.bean.TrainingSignUpBean;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPracticalCombatComponent;
import com.example.lejiaxueche.mvp.contract.PracticalCombatContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.presenter.PracticalCombatPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.EvaluateAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.LabelAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.PracticeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.PreviousReviewAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.TrainingStuPicAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.PromptDialog;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * Description:趣实战
 **/
public class PracticalCombatActivity extends BaseActivity<PracticalCombatPresenter> implements PracticalCombatContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_city_training)
    LinearLayout llCityTraining;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_tour)
    ImageView ivTour;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_sign_up)
    LinearLayout llSignUp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_long_training)
    LinearLayout llLongTraining;
    @BindView(R.id.ll_register_sign)
    LinearLayout llRegisterSign;
    @BindView(R.id.rv_sign_up_pic)
    RecyclerView rvSignUpPic;
    @BindView(R.id.rv_practice)
    RecyclerView rvPractice;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_insurance)
    TextView tvInsurance;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_routeDesc)
    TextView tvRouteDesc;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv_previous_review)
    RecyclerView rvPreviousReview;
    @BindView(R.id.tv_tourCarType)
    TextView tvTourCarType;
    @BindView(R.id.tv_objects)
    TextView tvObjects;
    @BindView(R.id.tv_collectionSite)
    TextView tvCollectionSite;
    @BindView(R.id.rv_feeDesc)
    RecyclerView rvFeeDesc;
    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Scratch request map shared by nearly every request builder. Each builder clears it first, so
     * its contents only hold from filling it until the presenter call.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Separate map used only by initPreviousReview, so the clears of map made by other builders
     * never touch it.
     */
    private Map<String, Object> hashMap = new HashMap<>();
    /**
     * Direction of the last like request, read by onHandleAgree when the reply arrives; true means
     * a like was added.
     */
    private boolean isAgree;
    /**
     * Adapter row of the most recent like tap; onHandleAgree updates whichever row this holds when
     * its reply arrives.
     */
    private int agreePos;
    private TrainingStuPicAdapter studentIconAdapter;
    /**
     * Activity details from the last training-content reply. It stays null until then, and both
     * sign-up click handlers check for that before opening the sign-up page.
     */
    private LongDistanceTrainingBean longDistanceTrainingBean;
    private PreviousReviewAdapter previousReviewAdapter;
    private LoadingDialog loadingDialog;
    /**
     * One adapter instance kept for the activity's life; each completed list load calls setList on
     * it again instead of creating a new one.
     */
    private PracticeAdapter practiceAdapter = new PracticeAdapter();
    /**
     * Buckets for item replies, one per type label matched in onGetPracticeItem. A bucket left
     * empty adds no parent row in generateDatas.
     */
    private List<PracticeItemBean> practiceItemBeans1 = new ArrayList<>();
    private List<PracticeItemBean> practiceItemBeans2 = new ArrayList<>();
    private List<PracticeItemBean> practiceItemBeans3 = new ArrayList<>();
    private List<PracticeItemBean> practiceItemBeans4 = new ArrayList<>();
    private List<PracticeItemBean> practiceItemBeans5 = new ArrayList<>();
    /**
     * Timestamp string taken on each resume and sent with the report on pause, so each report
     * covers one visible stretch of the screen.
     */
    private String enterTime;
    /**
     * Node list reused by generateDatas, which clears and refills it on each call and hands it to
     * the adapter.
     */
    private List<BaseNode> list = new ArrayList<>();
    /**
     * Types returned by the list request, in display order. Its size is the number of item replies
     * onGetPracticeItem waits for.
     */
    private List<PracticeItemBean> practiceItemBeanList = new ArrayList<>();
    /**
     * Sign-up window bounds from the training content, parsed with pattern yyyy-MM-dd HH:mm:ss
     * whenever a sign-up entry is tapped.
     */
    private String startTime;
    private String endTime;
    /**
     * Count of item replies received since the last list reply, compared with the size of
     * practiceItemBeanList to detect that all have arrived.
     */
    private int position = 0;

    private int pageNum = 1; //页码
    /**
     * All reply pages loaded so far: page 1 replaces it and later pages are appended to it.
     */
    private List<SchoolEvaluateBean> schoolEvaluateBeans;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the View and injects mPresenter, which
        // every request helper below relies on.
        DaggerPracticalCombatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar styling is applied first; the returned id is the layout the base activity
        // uses for this screen.
        CommonUtil.setStatusBarGradiant(this);
        return R.layout.activity_practical_combat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The dialog has to exist before reSetUI runs, because reSetUI calls show() on it. It
        // stays up until the progress, list or training-content callback dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        tvTitle.setText("趣实战");
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        initProgress();
        // reSetUI hides both tab bodies and clears both selections, so the first tab is selected
        // and its body shown again explicitly below.
        reSetUI();
        initGetList();
        initPracticeReply();
        //设置第一个按钮被选中
        rbFirst.setSelected(true);
        // Size 15 marks the selected tab, against the size 12 that reSetUI gives both tabs.
        rbFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_15));
        llCityTraining.setVisibility(View.VISIBLE);
        initCityTraining();
        // Pull-to-refresh and load-more both go to this activity, and both reload only the reply
        // list.
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the visit report under a fixed event code, together with the time stored in
        // onResume.
        AnalysisReportManager.getInstance().report(this, "A010900", enterTime);
    }

    /**
     * Asks for the user's progress using the stored open_id, or an empty string if none is stored;
     * the answer arrives in onGetProgress.
     */
    private void initProgress() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getProgress(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Below 100, shows a prompt at most once per calendar day. The day string stored under
     * FIRSTRUNPRACTICETIME is compared with today's, and today's is saved before the dialog opens.
     * At 100 or more, only the loading dialog is dismissed. Example: the stored value is yesterday
     * and progress is 40, so today is written and the prompt appears; a second visit on the same
     * day finds equal strings and shows nothing.
     */
    @Override
    public void onGetProgress(int progress, String orderId) {
        loadingDialog.dismiss();
        if (progress < 100) {
            // Today's string comes from the current time in seconds via stampToTime, while the
            // saved one comes from dateToStr(new Date()). The prompt is suppressed only when the
            // two strings are equal.
            if (!TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString(Constants.FIRSTRUNPRACTICETIME, ""), TimeUtil.dateToStr(TimeUtil.stampToTime(System.currentTimeMillis() / 1000)))) {
                MmkvHelper.getInstance().getMmkv().encode(Constants.FIRSTRUNPRACTICETIME, TimeUtil.dateToStr(new Date()));
                // The confirm callback closes the dialog and opens BookAgainActivity with the
                // order id from the progress reply.
                PromptDialog promptDialog = new PromptDialog(this, "1", dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, BookAgainActivity.class);
                    intent.putExtra("orderId", orderId);
                    launchActivity(intent);
                });
                promptDialog.show();
            }
        }
    }

    /**
     * Requests the practice types with an empty body; onGetPracticeList then sends one item
     * request per type.
     */
    private void initGetList() {
        map.clear();
        mPresenter.queryPracticeList(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Stores the type list and fires one getPracticeItem per entry. With an empty list no item
     * requests go out, so the practice view keeps whatever it showed before.
     */
    @Override
    public void onGetPracticeList(List<PracticeItemBean> data) {
        loadingDialog.dismiss();
        practiceItemBeanList = data;
        // count item responses afresh for each list load
        position = 0;
        for (int i = 0; i < data.size(); i++) {
            initPracticeItem(data.get(i).getPracticeType());
        }
    }

    /**
     * Each call clears map, so each request is built and sent before the next call refills the
     * map.
     */
    private void initPracticeItem(String practiceType) {
        map.clear();
        map.put("practiceType", practiceType);
        mPresenter.getPracticeItem(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Every reply counts toward position, including a null or empty one. The type of the first
     * item picks the bucket, and a label outside the five cases is counted but dropped. Example:
     * three types are listed, two replies carry items and one is empty; position goes 1, 2, 3, and
     * at 3 the list is built from the two filled buckets.
     */
    @Override
    public void onGetPracticeItem(List<PracticeItemBean> practiceItemBeans) {
        position++;
        if (practiceItemBeans != null && practiceItemBeans.size() > 0) {
            switch (practiceItemBeans.get(0).getPracticeType()) {
                case "单学时":
                    practiceItemBeans1 = practiceItemBeans;
                    break;
                case "初步入门":
                    practiceItemBeans2 = practiceItemBeans;
                    break;
                case "无忧上路":
                    practiceItemBeans3 = practiceItemBeans;
                    break;
                case "深度加强":
                    practiceItemBeans4 = practiceItemBeans;
                    break;
                case "20km培训课":
                    practiceItemBeans5 = practiceItemBeans;
                    break;
            }
        }

        // Together, the equality and the size check mean nothing is built when the type list is
        // empty.
        if (position == practiceItemBeanList.size() && practiceItemBeanList.size() > 0) {
            GridItemDecoration gridItemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
            gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(this, R.drawable.stroke_divider));
            // Only the first completed load adds the divider; otherwise each reload through the
            // first tab would stack one more decoration.
            if (rvPractice.getItemDecorationCount() == 0) {
                rvPractice.addItemDecoration(gridItemDecoration);
            }
            practiceAdapter.setList(generateDatas());
            rvPractice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvPractice.setAdapter(practiceAdapter);
            // Both buttons are registered as child click views so the listener receives their
            // taps. The listener is set again on each completed load.
            practiceAdapter.addChildClickViewIds(R.id.btn_book);
            practiceAdapter.addChildClickViewIds(R.id.btn_sign_in);
            practiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The position parameter here shadows the field. The row is read from the
                    // adapter data, which holds parent and child nodes together.
                    PracticeItemBean practiceItemBean = (PracticeItemBean) practiceAdapter.getData().get(position);
                    if (view.getId() == R.id.btn_book) {
                        // For the 单学时 type, Book opens a separate details page and passes only the
                        // type. Every other type passes type, driver type and product id.
                        if (TextUtils.equals(practiceItemBean.getPracticeType(), "单学时")) {
                            Intent intent = new Intent(PracticalCombatActivity.this, SinglePracticalDetailsActivity.class);
                            intent.putExtra("practiceType", practiceItemBean.getPracticeType());
                            launchActivity(intent);
                        } else {
                            Intent intent = new Intent(PracticalCombatActivity.this, PracticalDetailsActivity.class);
                            intent.putExtra("practiceType", practiceItemBean.getPracticeType());
                            intent.putExtra("carType", practiceItemBean.getDriverType());
                            intent.putExtra("productId", practiceItemBean.getProductId());
                            launchActivity(intent);
                        }
                    } else {
                        // Buying requires PayUtil.isWeixinAvilible to pass; otherwise a toast is
                        // shown and nothing opens.
                        if (!PayUtil.isWeixinAvilible(PracticalCombatActivity.this)) {
                            showMessage("请检查是否安装微信");
                        } else {
                            if (TextUtils.equals(practiceItemBean.getPracticeType(), "单学时")) {
                                // The 单学时 type goes to its own confirm page with only way 1 and
                                // the type. Every other type carries the full set of product
                                // fields.
                                Intent intent = new Intent(PracticalCombatActivity.this, SinglePracticalPaySureActivity.class);
                                intent.putExtra("way", 1);
                                intent.putExtra("practiceType", "单学时");
                                launchActivity(intent);
                            } else {
                                Intent intent = new Intent(PracticalCombatActivity.this, PracticalPaySureActivity.class);
                                intent.putExtra("time", practiceItemBean.getPracticeDuration());
                                intent.putExtra("productId", practiceItemBean.getProductId());
                                intent.putExtra("practiceType", practiceItemBean.getPracticeType());
                                intent.putExtra("productName", practiceItemBean.getProductName());
                                intent.putExtra("feeDesc", practiceItemBean.getFeeDesc());
                                intent.putExtra("driverType", practiceItemBean.getDriverType());
                                intent.putExtra("outCarWay", practiceItemBean.getOutCarWay());
                                intent.putExtra("fee", practiceItemBean.getFee());
                                intent.putExtra("timeUnit", practiceItemBean.getTimeUnit());
                                intent.putExtra("way", 1);
                                launchActivity(intent);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Copies each bucket into a new List<BaseNode> so it can serve as a parent's children. A type
     * listed twice yields two parents that share the same children list. Example: types [初步入门,
     * 单学时] with both buckets filled give two parents, 初步入门 first.
     */
    private List<BaseNode> generateDatas() {
        list.clear();
        //首先将其转换为新的数据类型
        List<BaseNode> list1 = new ArrayList<>(practiceItemBeans1);
        List<BaseNode> list2 = new ArrayList<>(practiceItemBeans2);
        List<BaseNode> list3 = new ArrayList<>(practiceItemBeans3);
        List<BaseNode> list4 = new ArrayList<>(practiceItemBeans4);
        List<BaseNode> list5 = new ArrayList<>(practiceItemBeans5);
        // Parent nodes follow the order of practiceItemBeanList, one per type, and each one carries
        // the whole bucket of its type as children. A type whose bucket is empty adds nothing.
        for (int i = 0; i < practiceItemBeanList.size(); i++) {
            // Each inner loop only checks whether the bucket holds any item of this type. The
            // break stops at the first match, so a bucket adds at most one parent per listed
            // entry.
            for (int j = 0; j < practiceItemBeans1.size(); j++) {
                if (TextUtils.equals(practiceItemBeanList.get(i).getPracticeType(), practiceItemBeans1.get(j).getPracticeType())) {
                    CityPracticeBean cityPracticeBean = new CityPracticeBean(list1, practiceItemBeanList.get(i));
                    list.add(cityPracticeBean);
                    break;
                }
            }
            for (int j = 0; j < practiceItemBeans2.size(); j++) {
                if (TextUtils.equals(practiceItemBeanList.get(i).getPracticeType(), practiceItemBeans2.get(j).getPracticeType())) {
                    CityPracticeBean cityPracticeBean = new CityPracticeBean(list2, practiceItemBeanList.get(i));
                    list.add(cityPracticeBean);
                    break;
                }
            }

            for (int j = 0; j < practiceItemBeans3.size(); j++) {
                if (TextUtils.equals(practiceItemBeanList.get(i).getPracticeType(), practiceItemBeans3.get(j).getPracticeType())) {
                    CityPracticeBean cityPracticeBean = new CityPracticeBean(list3, practiceItemBeanList.get(i));
                    list.add(cityPracticeBean);
                    break;
                }
            }

            for (int j = 0; j < practiceItemBeans4.size(); j++) {
                if (TextUtils.equals(practiceItemBeanList.get(i).getPracticeType(), practiceItemBeans4.get(j).getPracticeType())) {
                    CityPracticeBean cityPracticeBean = new CityPracticeBean(list4, practiceItemBeanList.get(i));
                    list.add(cityPracticeBean);
                    break;
                }
            }

            for (int j = 0; j < practiceItemBeans5.size(); j++) {
                if (TextUtils.equals(practiceItemBeanList.get(i).getPracticeType(), practiceItemBeans5.get(j).getPracticeType())) {
                    CityPracticeBean cityPracticeBean = new CityPracticeBean(list5, practiceItemBeanList.get(i));
                    list.add(cityPracticeBean);
                    break;
                }
            }

        }

        return list;
    }

    /**
     * Runs once from initData. The adapter starts with null data until the first reply page
     * arrives, and a tap on a row's child view toggles that row's like.
     */
    private void initCityTraining() {
        //初始化评论、点赞
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evaluateAdapter = new EvaluateAdapter(this, null);
        evaluateAdapter.setPosition(0);
        rvComment.addItemDecoration(new GridItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvComment.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                agreePos = position;
                // "0" means not yet liked, so the tap sends a like; any other value sends an
                // unlike.
                if (TextUtils.equals(evaluateAdapter.getData().get(position).getIsLiked(), "0")) {
                    doAgree(true, evaluateAdapter.getData().get(position));
                } else {
                    doAgree(false, evaluateAdapter.getData().get(position));
                }
            }
        });
    }

    /**
     * Records the direction for onHandleAgree, then sends the evaluation id with fixed module and
     * type fields. City and region are empty strings, and open_id falls back to a fixed default
     * when none is stored.
     */
    private void doAgree(boolean isAgree, SchoolEvaluateBean schoolEvaluateBean) {
        this.isAgree = isAgree;
        map.clear();
        map.put("city", "");
        map.put("region", "");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        map.put("evaluateId", schoolEvaluateBean.getEvaluateId());
        map.put("evaluateType", "TE");
        if (isAgree) {
            mPresenter.insertLikeDataByType(CommonUtil.toRequestBody(true, map));
        } else {
            mPresenter.deleteLikeDataByType(CommonUtil.toRequestBody(true, map));
        }
    }

    /**
     * Requests one page of 10 replies for pageNum. Callers set pageNum first: 1 on refresh and on
     * tab switch, incremented on load-more.
     */
    private void initPracticeReply() {
        map.clear();
        map.put("evaluateOrigin", "1");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("pageNum", pageNum);
        map.put("limit", 10);
        mPresenter.getPracticeReply(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Page 1 replaces the stored list and ends the refresh spinner. A later page is appended and
     * ends load-more; if that page is null or empty, load-more is marked finished and the adapter
     * is left unchanged. Example: page 1 returns 10 rows and page 2 returns 7, so 17 rows show;
     * page 3 returns none and no further loads are offered.
     */
    @Override
    public void onGetPracticeReply(List<SchoolEvaluateBean> schoolEvaluateBeans) {
        if (pageNum == 1) {
            this.schoolEvaluateBeans = schoolEvaluateBeans;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else {
                smrRefresh.autoRefresh();
            }
        } else {
            if (schoolEvaluateBeans == null || schoolEvaluateBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            }
            this.schoolEvaluateBeans.addAll(schoolEvaluateBeans);
            smrRefresh.finishLoadMore();
        }
        // The adapter is pointed at the accumulated list, then redrawn in full.
        evaluateAdapter.setNewInstance(this.schoolEvaluateBeans);
        evaluateAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the fixed car and star images into the second tab, again on every switch to that tab.
     */
    private void initPic() {
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/qiche.png").into(ivCar);
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/lingxing.png").into(ivStar1);
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/lingxing.png").into(ivStar2);
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/lingxing.png").into(ivStar3);
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/lingxing.png").into(ivStar4);
        Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/lingxing.png").into(ivStar5);
    }

    /**
     * Unlike most builders, this one hands the map itself to the presenter rather than a converted
     * request body.
     */
    private void initSignUp(String productId) {
        map.clear();
        map.put("productId", productId);
        mPresenter.getTrainingSignUp(map);
    }

    /**
     * Shows the participant count and at most six avatars. Example: nine URLs arrive, so
     * subList(0, 6) passes the first six, as a view of the original list. The layout manager and
     * adapter are replaced on every reply.
     */
    @Override
    public void onGetTrainingSignUp(TrainingSignUpBean trainingSignUpBean) {
        tvSignUpNum.setText(trainingSignUpBean.getParticipantsCount() + "人报名");
        if (trainingSignUpBean.getAvatarUrlList().size() > 6) {
            studentIconAdapter = new TrainingStuPicAdapter(this, trainingSignUpBean.getAvatarUrlList().subList(0, 6));
        } else {
            studentIconAdapter = new TrainingStuPicAdapter(this, trainingSignUpBean.getAvatarUrlList());
        }
        rvSignUpPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSignUpPic.setHasFixedSize(true);
        rvSignUpPic.setNestedScrollingEnabled(false);
        rvSignUpPic.setAdapter(studentIconAdapter);
    }

    /**
     * Sends an empty-body request; the reply fills the second tab in onGetTrainingContent.
     */
    private void initTrainingContent() {
        map.clear();
        mPresenter.getTrainingContent(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Dismisses the loading dialog and fills the header and rule fields. The sign-up request is
     * chained with this activity's product id, so the count is never requested before the content
     * arrives. tourDays "2" and "1" each load their own banner; any other value leaves ivTour as
     * it was. The bean and its effective and expiry dates are kept for the sign-up clicks.
     */
    @Override
    public void onGetTrainingContent(LongDistanceTrainingBean longDistanceTrainingBean) {
        loadingDialog.dismiss();
        Glide.with(this).load(longDistanceTrainingBean.getTitlePicture()).into(ivFlag);
        if (longDistanceTrainingBean.getActivityRules().getTourDays().equals("2")) {
            Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/erriyou.png").into(ivTour);
        } else if (longDistanceTrainingBean.getActivityRules().getTourDays().equals("1")) {
            Glide.with(this).load("https://img.training.example/miniapp/stu/long_training/yiriyou.png").into(ivTour);
        }
        tvDate.setText(longDistanceTrainingBean.getActivityRules().getStartTime());
        tvTime.setText(longDistanceTrainingBean.getActivityRules().getSignupTime());
        tvDestination.setText(longDistanceTrainingBean.getActivityRules().getDestination());
        tvDistance.setText(longDistanceTrainingBean.getActivityRules().getDistance());
        tvInsurance.setText(longDistanceTrainingBean.getActivityRules().getInsurance());
        tvTourCarType.setText(longDistanceTrainingBean.getActivityRules().getTourCarType());
        tvObjects.setText(longDistanceTrainingBean.getActivityRules().getObjects());
        tvCollectionSite.setText(longDistanceTrainingBean.getActivityRules().getCollectionSite());
        rvFeeDesc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Fee lines go into a vertical list with one row per entry of getFeeDesc().
        rvFeeDesc.setAdapter(new LabelAdapter(this, R.layout.item_long_distance_training, longDistanceTrainingBean.getActivityRules().getFeeDesc()));

        //路线说明
        tvRouteDesc.setText(longDistanceTrainingBean.getRoute().getRouteDesc());
        //路线地图
        Glide.with(this).load(longDistanceTrainingBean.getRoute().getMap()).into(ivMap);
        initSignUp(longDistanceTrainingBean.getProductId());
        this.longDistanceTrainingBean = longDistanceTrainingBean;
        startTime = longDistanceTrainingBean.getEffDate();
        endTime = longDistanceTrainingBean.getExpDate();
    }

    /**
     * Routes taps on the bound views. Both sign-up entries first check that the current time lies
     * between startTime and endTime, and do nothing if longDistanceTrainingBean is still null.
     * ll_register_sign also requires the app check and passes way 1; ll_sign_up checks only the
     * window.
     */
    @SingleClick
    @OnClick({R.id.ll_share, R.id.tv_more, R.id.ll_register_sign, R.id.rbFirst, R.id.rbSecond, R.id.tv_page_title, R.id.ll_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Intent intent1 = new Intent(this, TrainingPreviousMoreActivity.class);
                // The position extra is passed as the string "1", not an int.
                intent1.putExtra("position", "1");
                launchActivity(intent1);
                break;
            case R.id.ll_share:
                AnalysisReportManager.getInstance().report(PracticalCombatActivity.this, "A010904", null);
                if (PayUtil.isWeixinAvilible(this)) {
                    // The share dialog opens with dragging off and is destroyed on dismiss. Points
                    // for a share are claimed separately, in onEvent.
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true).asCustom(new RecommendDialog(this,"2")).show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.ll_register_sign:
                if (TimeUtil.isEffectiveDate(new Date(System.currentTimeMillis()), TimeUtil.strToDate(startTime, "yyyy-MM-dd HH:mm:ss"), TimeUtil.strToDate(endTime, "yyyy-MM-dd HH:mm:ss"))) {
                    if (PayUtil.isWeixinAvilible(this)) {
                        if (longDistanceTrainingBean != null) {
                            Intent intent = new Intent(this, TrainingSignUpActivity.class);
                            intent.putExtra("longDistanceTrainingBean", longDistanceTrainingBean);
                            intent.putExtra("way", 1);
                            launchActivity(intent);
                        }
                    } else {
                        showMessage("请检查是否安装微信");
                    }
                } else {
                    showMessage("报名时间已截止！");
                }
                break;
            case R.id.ll_sign_up:
                AnalysisReportManager.getInstance().report(PracticalCombatActivity.this, "A010903", null);
                if (TimeUtil.isEffectiveDate(new Date(System.currentTimeMillis()), TimeUtil.strToDate(startTime, "yyyy-MM-dd HH:mm:ss"), TimeUtil.strToDate(endTime, "yyyy-MM-dd HH:mm:ss"))) {
                    if (longDistanceTrainingBean != null) {
                        Intent intent = new Intent(this, TrainingSignUpActivity.class);
                        intent.putExtra("longDistanceTrainingBean", longDistanceTrainingBean);
                        launchActivity(intent);
                    }
                } else {
                    showMessage("报名时间已截止！");
                }
                break;
            case R.id.rbFirst:
                // reSetUI shows the loading dialog again, and the list reply then dismisses it.
                // The progress check is not repeated.
                reSetUI();
                // Switching back to the first tab reloads the practice list and the replies from
                // the first page.
                pageNum = 1;
                initGetList();
                initPracticeReply();
                //设置第一个按钮被选中
                rbFirst.setSelected(true);
                rbFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_15));
                llCityTraining.setVisibility(View.VISIBLE);
                break;
            case R.id.rbSecond:
                // Everything for the second tab is fetched again on each selection; the loading
                // dialog shown by reSetUI is closed by onGetTrainingContent.
                reSetUI();
                //设置第二个按钮被选中
                rbSecond.setSelected(true);
                rbSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_15));
                // llBottom is shown only with the second tab; reSetUI hides it again on the next
                // switch.
                llBottom.setVisibility(View.VISIBLE);
                llLongTraining.setVisibility(View.VISIBLE);
                initPic();
                initTrainingContent();
                initPreviousReview();
                break;
            case R.id.tv_page_title:
                // A tap on the page title closes the screen.
                killMyself();
                break;
        }
    }

    /**
     * Claims share points under a fixed business id; the award comes back through addUserPoint.
     */
    private void addPoint() {
        map.clear();
        map.put("businessId", "BP00004");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    //添加积分回调
    @Override
    public void addUserPoint(int point) {
        // Zero points means nothing was awarded, so no dialog is shown.
        if (point!=0){
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this,point);
            shareSuccessDialog.show();
        }
    }

    /**
     * Asks for the first page of five earlier reviews.
     */
    private void initPreviousReview() {
        hashMap.clear();
        hashMap.put("limit", 5);
        hashMap.put("page", 1);
        mPresenter.getPreviousReview(hashMap);
    }

    /**
     * Builds a two-column grid with a new adapter on every second-tab load. A tap first records a
     * click, then opens one of two pages. A row whose postContent is null or empty opens the
     * native review page. A row with content opens the HTML page with that content passed inline
     * (is_url false), and postId is set to the row's product id.
     */
    @Override
    public void onGetPreviousReview(List<PreviousReviewBean> previousReviewBeans) {
        rvPreviousReview.setLayoutManager(new GridLayoutManager(this, 2));
        previousReviewAdapter = new PreviousReviewAdapter(this, R.layout.item_previous_review, previousReviewBeans);
        rvPreviousReview.setAdapter(previousReviewAdapter);
        previousReviewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                addClickNumber(position);
                if (previousReviewAdapter.getData().get(position).getPostContent() == null || previousReviewAdapter.getData().get(position).getPostContent().isEmpty()) {
                    Intent intent = new Intent(PracticalCombatActivity.this, TrainingReviewActivity.class);
                    intent.putExtra("productId", previousReviewAdapter.getData().get(position).getProductId());
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(PracticalCombatActivity.this, H5AgentActivity.class);
                    intent.putExtra("is_url", false);
                    intent.putExtra("data_html", previousReviewAdapter.getData().get(position).getPostContent());
                    intent.putExtra("title", "往期回顾");
                    intent.putExtra("postId", previousReviewAdapter.getData().get(position).getProductId());
                    intent.putExtra("videoUrl", previousReviewAdapter.getData().get(position).getVideoUrl());
                    launchActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the row's product id as postId, whichever page the tap then opens.
     */
    private void addClickNumber(int position) {
        map.clear();
        map.put("postId", previousReviewAdapter.getData().get(position).getProductId());
        mPresenter.addClickNumber(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Sets both tabs to unselected with small text, hides every tab body and shows the loading
     * dialog. Callers then select one tab and show its body.
     */
    private void reSetUI() {
        rbFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_12));
        rbSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_12));
        rbFirst.setSelected(false);
        rbSecond.setSelected(false);
        llCityTraining.setVisibility(View.GONE);
        llLongTraining.setVisibility(View.GONE);

        llBottom.setVisibility(View.GONE);
        loadingDialog.show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message, then shows it as a toast.
     */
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

    /**
     * Applies the reply to the row at agreePos. A like sets isLiked to "1" and adds one to
     * likeNum; an unlike sets "0" and subtracts one. Example: a count of 3 becomes 4 after a like,
     * or 2 after an unlike. The whole list is then redrawn.
     */
    @Override
    public void onHandleAgree() {
        if (isAgree) {
            evaluateAdapter.getData().get(agreePos).setIsLiked("1");//0->未点赞 1->已点赞
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() + 1);
        } else {
            evaluateAdapter.getData().get(agreePos).setIsLiked("0");//0->未点赞 1->已点赞
            evaluateAdapter.getData().get(agreePos).setLikeNum(evaluateAdapter.getData().get(agreePos).getLikeNum() - 1);
        }
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitResult(int point) {
        if (point!=0) {
            showMessage("任务完成，获得" + point + "积分");
        }
    }

    /**
     * Receives event objects through the event bus subscription. Only a ShareSuccessEvent with key
     * 1 claims share points; other keys and other types are ignored.
     */
    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof ShareSuccessEvent) {
            if (((ShareSuccessEvent) event).key == 1) {
                addPoint();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        initPracticeReply();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        initPracticeReply();
    }
}
