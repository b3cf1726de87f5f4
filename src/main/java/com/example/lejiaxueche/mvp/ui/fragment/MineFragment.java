/*
 * Shows the user's profile tab: avatar, name, days since joining, balance, points, coupon and
 * prize counts, and a four-step exam progress chart. It also routes taps on its items to other
 * screens. A refresh runs on onResume, when the fragment is shown again, or when setData receives
 * a Message with what 4. Each refresh step fills the shared map field, turns it into a request
 * body and passes it to the presenter. The presenter answers through the on... callbacks, which
 * update the views and cache values such as schoolId, integral, availableBalance and the coupon
 * list that later clicks read.
 */
package com.example.lejiaxueche.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;
import com.example.lejiaxueche.app.data.bean.TrainingScoreBean;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMineComponent;
import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.example.lejiaxueche.mvp.presenter.MinePresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.activity.ContractActivity;
import com.example.lejiaxueche.mvp.ui.activity.CouponListActivity;
import com.example.lejiaxueche.mvp.ui.activity.EditBasicInfoActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyIntegralActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyPrizeActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyScoreActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyTravelActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyWalletActivity;
import com.example.lejiaxueche.mvp.ui.activity.OfficialAccountActivity;
import com.example.lejiaxueche.mvp.ui.activity.SettingActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignInActivity;
import com.example.lejiaxueche.mvp.ui.activity.BindDrivingSchoolActivity;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BindSchoolDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GeneralItemsLayout;
import com.example.lejiaxueche.mvp.ui.widget.ProcessChart;
import com.example.lejiaxueche.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cv_head)
    RoundImageView cvHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.line_mid)
    LinearLayout lineMid;
    @BindView(R.id.ll_fun_value)
    LinearLayout llFunValue;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_prize)
    LinearLayout llPrize;
    @BindView(R.id.tv_fun_value)
    TextView tvFunValue;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_activity_tag)
    ImageView tvActivityTag;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.rl_task_center)
    RelativeLayout rlTaskCenter;
    @BindView(R.id.rl_invite_bonus)
    RelativeLayout rlInviteBonus;
    @BindView(R.id.rl_points)
    RelativeLayout rlPoints;
    @BindView(R.id.task)
    TextView task;
    @BindView(R.id.invite)
    TextView invite;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.rv_normal_menus)
    RecyclerView rvNormalMenus;
    @BindView(R.id.ll_my_score)
    GeneralItemsLayout llMyScore;
    @BindView(R.id.ll_training_contact)
    GeneralItemsLayout llTrainingContact;
    @BindView(R.id.ll_secret)
    GeneralItemsLayout llSecret;
    @BindView(R.id.ll_custom_service)
    GeneralItemsLayout llCustomService;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.process)
    ProcessChart process;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_close_advertisement)
    TextView tvCloseAdvertisement;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_my_driving_school)
    TextView tvMyDrivingSchool;
    @BindView(R.id.tv_my_travel)
    TextView tvMyTravel;

    /**
     * Set only by onQuerySignUpInfoNew when the response has signUp true; while null or empty,
     * refreshes skip the balance, score and exam requests and the travel item offers to bind a
     * school instead of opening.
     */
    private String schoolId;
    private String school_name;

    private NormalMenuAdapter normalMenuAdapter;
    private List<NormalMenuBean> normalMenuBeans;
    /**
     * Non-null only when the last coupon response had at least one entry; the coupon click passes
     * it on as Serializable, or shows a toast when it is null.
     */
    private List<CouponListBean> couponListBeans;
    /**
     * Kept from the last non-empty score response and never cleared, so an empty or null response
     * leaves older scores in place; onGetExamProcess reads it to print a passed subject's score.
     */
    private List<TrainingScoreBean> trainingScoreBeans;
    private SignInBean signInBeans;
    /**
     * Raw balance text from the last balance response, forwarded to the wallet screen; null until
     * a response arrives.
     */
    private String availableBalance;
    /**
     * Shared scratch map for every request: each builder clears it before filling, so builders
     * must run one at a time and the body must be made by toRequestBody before the next builder
     * clears the map.
     */
    private Map<String, Object> map = new HashMap<>();
    private String startTime;
    private String endTime;
    /**
     * Point count as text from onGetUserIntegral, passed to MyIntegralActivity from both point
     * entries; null before the first response.
     */
    private String integral;
    /**
     * Either the stored nick name or the name from the sign-up response, whichever was set last;
     * the contract screen receives it.
     */
    private String userName;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Binds this fragment as the contract view and injects mPresenter; nothing below may call
        // mPresenter before this has run.
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.example.lejiaxueche.R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
        tvTitle.setText("我的");
        tvPageTitle.setVisibility(View.GONE);
        // The menu grid is built once here; the refresh paths never rebuild it.
        initMenus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the chart to 未开始 at step 0, so a student without a school or without exam records
        // does not keep stale progress from an earlier visit.
        initProgressView();
        // decodeString returns "123456" when no open_id is stored, so equality with it means no
        // open_id, and every user-specific request is skipped.
        if (!TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"), "123456")) {
            // schoolId here holds whatever an earlier onQuerySignUpInfoNew stored; on the first
            // display it is still null, so the school-bound requests wait for a later refresh
            // after the sign-up response has arrived.
            if(!TextUtils.isEmpty(schoolId)){
                initWithdrawal();//查询可用余额接口
                // Scores are requested before the exam process; onGetExamProcess can print a
                // passed score only if onGetScore has already filled trainingScoreBeans.
                initGetScore();
                initExamProcess();
            } else {
                initProgressView();
            }
            getStuInfo();
            querySignUpInfoNew();
            initIntegral();
            initTime();
        }
        // Coupons and prizes are requested even when no open_id is stored.
        initUserCoupon();
        getWinner();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void querySignUpInfoNew() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Asks for this user's coupons, keyed by open_id and the stored login phone; couponStatus is
     * sent as the integer 1 while queryStatus is the string "1". The answer arrives in
     * onSuccessCoupon.
     */
    private void initUserCoupon() {
        map.clear();
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("couponStatus", 1);
        map.put("holderTel", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        map.put("queryStatus", "1");
        mPresenter.queryUserCouponList(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Shows the avatar URL cached in MMKV; onSuccessGetStuInfo can later replace it with a URL
     * from the server.
     */
    private void getStuInfo() {
        Glide.with(mContext).load(MmkvHelper.getInstance().getMmkv().decodeString("avatarUrl", ""))
                .placeholder(R.drawable.ic_def_user_icon).into(cvHead);
    }

    @Override
    public void onSuccessGetStuInfo(JSONObject jsonObject) {
        // A null response, or one without an avatarUrl key, leaves the avatar set by getStuInfo.
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.containsKey("avatarUrl")) {
            Glide.with(mContext).load(jsonObject.getString("avatarUrl"))
                    .placeholder(R.drawable.ic_def_user_icon).into(cvHead);
        }
    }

    /**
     * 在乐驾的第几天
     */
    private void initTime() {
        // The day count comes back through onGetLoginDays.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 12314);
        mPresenter.getLoginDays(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetLoginDays(int message) {
        // For example, a message of 15 shows 在乐驾的第15天.
        String s = "在乐驾的第" + message + "天";
        tvTime.setText(s);
    }

    /**
     * Fragments switched with show/hide do not get onResume, so this repeats the same refresh
     * whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initProgressView();
            if (!TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"), "123456")) {
                if(!TextUtils.isEmpty(schoolId)){
                    initWithdrawal();//查询可用余额接口
                    initGetScore();
                    initExamProcess();
                } else {
                    initProgressView();
                }
                getStuInfo();
                querySignUpInfoNew();
                initIntegral();
                initTime();
            }
            initUserCoupon();
            getWinner();
        }
    }

    private void getWinner() {
        map.clear();
        // Asks for prizes of giftType 1 for the stored open_id; unlike the other requests the
        // open_id falls back to an empty string. The list arrives in onGetWinner.
        map.put("activityId", "");
        map.put("openId", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("giftType", "1");
        mPresenter.getWinner(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetWinner(List<MyPrizeBean> myPrizeBeans) {
        // The label is the list size, e.g. three prizes show 3 and an empty list shows 0.
        if (!myPrizeBeans.isEmpty()) {
            tvPrize.setText("" + myPrizeBeans.size());
        } else {
            tvPrize.setText("0");
        }
    }

    /*
     *@描述 查询可用余额
     */
    private void initWithdrawal() {
        map.clear();
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getAvailableBalance(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetAvailableBalance(String message) {
        availableBalance = message + "";
        // A numeric zero in any spelling, such as "0.00", is shown as a plain 0; other values keep
        // the server's text, so "12.50" stays "12.50".
        if (Double.parseDouble(message) == 0.0) {
            tvWallet.setText("0");
        } else {
            tvWallet.setText("" + availableBalance);
        }
    }

    /*
     *@描述 查询积分
     */
    private void initIntegral() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getUserIntegral(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetUserIntegral(int message) {
        // Also cached as text so both point entries can pass it to MyIntegralActivity.
        tvPoints.setText("" + message);
        integral = message + "";
    }

    /*
     *@描述 考试详情
     */
    private void initExamProcess() {
        map.clear();
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        mPresenter.getExamProcess(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetExamProcess(List<DrivingExamProcessBean> drivingExamProcessBeans) {
        // current holds the subject of the previous entry; the chart step moves only when the new
        // subject is higher, e.g. entries 1, 2, 3 move it to 1, 2 then 3, while 3 followed by 1
        // leaves it at 3.
        int current = 0;
        for (int i = 0; i < drivingExamProcessBeans.size(); i++) {
            // The subject arrives as "1" to "4"; any other value matches no case and the entry is
            // ignored.
            String status = drivingExamProcessBeans.get(i).getSubject();
            String stuStatus = drivingExamProcessBeans.get(i).getStuStatus();
            // Stays null when a pass has no matching score entry, so the column shows no score
            // text.
            String score = null;
            switch (status) {
                case "1": //科目一
                    if (current < 1) {
                        process.setProcess(4, 1);
                    }
                    current = 1;
                    // On a pass, the score is taken from the cached score entry with the same
                    // subject; if several match, the last one wins, e.g. a score of 92 shows 92分.
                    if (TextUtils.equals(stuStatus, "科一考试合格")) {
                        if (trainingScoreBeans != null && trainingScoreBeans.size() > 0) {
                            for (int m = 0; m < trainingScoreBeans.size(); m++) {
                                if (TextUtils.equals(trainingScoreBeans.get(m).getSubject(), status)) {
                                    score = trainingScoreBeans.get(m).getScore() + "分";
                                }
                            }
                        }
                    } else if (TextUtils.equals(stuStatus, "科一考试不合格")) {
                        // A failed exam is labelled 面壁中; any other status counts as in progress
                        // (进行中).
                        score = "面壁中";
                    } else {
                        score = "进行中";
                    }
                    // Overwrites the 未开始 title that initProgressView put in column 1.
                    process.setTitle(1, "科一", score);
                    break;
                // Subjects 2 to 4 repeat subject 1's logic with their own pass and fail texts,
                // chart step and column.
                case "2": //科目二
                    if (current < 2) {
                        process.setProcess(4, 2);
                    }
                    current = 2;
                    if (TextUtils.equals(stuStatus, "科二考试合格")) {
                        if (trainingScoreBeans != null && trainingScoreBeans.size() > 0) {
                            for (int m = 0; m < trainingScoreBeans.size(); m++) {
                                if (TextUtils.equals(trainingScoreBeans.get(m).getSubject(), status)) {
                                    score = trainingScoreBeans.get(m).getScore() + "分";
                                }
                            }
                        }
                    } else if (TextUtils.equals(stuStatus, "科二考试不合格")) {
                        score = "面壁中";
                    } else {
                        score = "进行中";
                    }
                    process.setTitle(2, "科二", score);
                    break;
                case "3": //科目三
                    if (current < 3) {
                        process.setProcess(4, 3);
                    }
                    current = 3;
                    if (TextUtils.equals(stuStatus, "科三考试合格")) {
                        if (trainingScoreBeans != null && trainingScoreBeans.size() > 0) {
                            for (int m = 0; m < trainingScoreBeans.size(); m++) {
                                if (TextUtils.equals(trainingScoreBeans.get(m).getSubject(), status)) {
                                    score = trainingScoreBeans.get(m).getScore() + "分";
                                }
                            }
                        }
                    } else if (TextUtils.equals(stuStatus, "科三考试不合格")) {
                        score = "面壁中";
                    } else {
                        score = "进行中";
                    }
                    process.setTitle(3, "科三", score);
                    break;
                case "4": //科目四
                    if (current < 4) {
                        process.setProcess(4, 4);
                    }
                    current = 4;
                    if (TextUtils.equals(stuStatus, "科四考试合格")) {
                        if (trainingScoreBeans != null && trainingScoreBeans.size() > 0) {
                            for (int m = 0; m < trainingScoreBeans.size(); m++) {
                                if (TextUtils.equals(trainingScoreBeans.get(m).getSubject(), status)) {
                                    score = trainingScoreBeans.get(m).getScore() + "分";
                                }
                            }
                        }
                    } else if (TextUtils.equals(stuStatus, "科四考试不合格")) {
                        score = "面壁中";
                    } else {
                        score = "进行中";
                    }
                    process.setTitle(4, "科四", score);
                    break;
            }
        }
    }

    /*
     *@描述 查询成绩
     */
    private void initGetScore() {
        map.clear();
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        mPresenter.getTrainingScore(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetScore(List<TrainingScoreBean> trainingScoreBeansList) {
        // A null or empty response is ignored, so previously cached scores stay in use.
        if (trainingScoreBeansList != null && trainingScoreBeansList.size() > 0) {
            trainingScoreBeans = trainingScoreBeansList;
        }
    }

    /**
     * Baseline for the chart: four columns 科一 to 科四, all 未开始, step 0 of 4, in the primary color;
     * onGetExamProcess then overwrites only the subjects present in its response.
     */
    private void initProgressView() {
        process.setTitle(1, "科一","未开始");
        process.setTitle(2, "科二","未开始");
        process.setTitle(3, "科三","未开始");
        process.setTitle(4, "科四","未开始");
        process.setProcess(4, 0);
        process.setColor(ArmsUtils.getColor(mContext, R.color.colorPrimary));
    }

    /**
     * 初始化menu
     */
    private void initMenus() {
        // Reuses the list if initMenus runs again; MineFragmentItemClickListener maps positions 0
        // to 3 to screens, so the order of these adds must match it.
        if (normalMenuBeans == null) {
            normalMenuBeans = new ArrayList<>();
        } else {
            normalMenuBeans.clear();
        }

        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_order, "我的订单"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_inviatation, "我的帖子"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_comment, "我的评论"));
        normalMenuBeans.add(new NormalMenuBean(R.drawable.icon_role, "快速入口"));

        normalMenuAdapter = new NormalMenuAdapter<NormalMenuBean>(mContext, R.layout.layout_drving_menu, normalMenuBeans);
        // A span of 4 puts all four entries in a single row.
        rvNormalMenus.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvNormalMenus.setAdapter(normalMenuAdapter);
        normalMenuAdapter.setOnItemClickListener(new MineFragmentItemClickListener(this));
    }

    @Override
    public void onSuccessCoupon(List<CouponListBean> couponListBeans) {
        // The label is the list size, e.g. two coupons show 2; null or empty shows 0 and clears
        // the cache.
        if (couponListBeans != null && couponListBeans.size() > 0) {
            this.couponListBeans = couponListBeans;
            tvCoupon.setText(String.valueOf(couponListBeans.size()));
        } else {
            this.couponListBeans = null;
            tvCoupon.setText("0");
        }
    }

    @Override
    public void onQuerySignUpInfoNew(JSONObject message) {
        // Treated as not signed up when the response is null, has no signUp key, or signUp is
        // false; the stored nick name is then shown.
        if (message == null || !message.containsKey("signUp") || !message.getBoolean("signUp")) {
            userName = MmkvHelper.getInstance().getMmkv().decodeString("nick_name", "");
            // 学员 is prepended only when the name does not already contain it, so a name that
            // already holds it is not doubled; an empty nick name shows just 学员.
            if (userName.contains("学员")) {
                tvUserName.setText(userName);
            } else {
                tvUserName.setText("学员" + userName);
            }
        } else {
            // Stored here for later refreshes and for the travel click, which check it.
            schoolId = message.getString("schoolId");
            school_name = message.getString("schoolName");
            // Without a name key, the label and userName keep their previous values.
            if (message.containsKey("name")) {
                userName = message.getString("name");
                if (userName.contains("学员")) {
                    tvUserName.setText(message.getString("name"));
                } else {
                    tvUserName.setText("学员" + message.getString("name"));
                }
            }
            // No stored stu_id means the school is not bound yet: the bind button shows in place
            // of the school name.
            if (TextUtils.isEmpty(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""))) {
                tvOperation.setVisibility(View.VISIBLE);
                tvMyDrivingSchool.setVisibility(View.GONE);
            } else {
                tvOperation.setVisibility(View.GONE);
                tvMyDrivingSchool.setVisibility(View.VISIBLE);
                tvMyDrivingSchool.setText(school_name);
            }
        }
    }

    /**
     * Only a Message with what 4 triggers a partial refresh of sign-up, score, exam process and
     * prizes; any other object or what value is ignored. Unlike onResume, this path checks neither
     * open_id nor schoolId.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data != null) {
            if (data instanceof Message) {
                Message message = (Message)data;
                switch (message.what) {
                    case 4:
                        querySignUpInfoNew();
                        initGetScore();
                        initExamProcess();
                        getWinner();
                        break;
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.show(mContext, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @SingleClick
    @OnClick({R.id.ll_set, R.id.cv_head, R.id.tv_user_name, R.id.tv_sign_in, R.id.ll_fun_value, R.id.ll_points, R.id.ll_wallet, R.id.ll_coupon, R.id.ll_prize, R.id.rl_task_center, R.id.rl_invite_bonus, R.id.rl_points, R.id.tv_close_advertisement, R.id.tv_my_travel,
            R.id.ll_my_score, R.id.ll_training_contact, R.id.ll_custom_service, R.id.tv_attention, R.id.ll_secret, R.id.tv_operation})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cv_head:
            case R.id.tv_user_name:
                intent = new Intent(mContext, EditBasicInfoActivity.class);
                // Passes the name as displayed, including any 学员 prefix added in
                // onQuerySignUpInfoNew.
                intent.putExtra("name", tvUserName.getText().toString().trim());
                launchActivity(intent);
                break;
            case R.id.ll_set: //设置
                launchActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.ll_wallet: //我的钱包
                intent = new Intent(getActivity(), MyWalletActivity.class);
                intent.putExtra("availableBalance", availableBalance);
                launchActivity(intent);
                break;
            case R.id.tv_sign_in://签到
                // Logs an analytics event before opening the sign-in screen.
                AnalysisReportManager.getInstance().report(mContext, "A040400", null);
                Intent i = new Intent(mContext, SignInActivity.class);
                launchActivity(i);
                break;
            case R.id.ll_fun_value: //粉丝值
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.ll_points:
                intent = new Intent(getActivity(), MyIntegralActivity.class);
                intent.putExtra("integral", integral);
                launchActivity(intent);
                break;
            case R.id.ll_coupon: //优惠券
                // Opens the list only when the last coupon response had entries, passing the
                // cached list and type "2"; otherwise a toast says there are no coupons.
                if (couponListBeans != null && couponListBeans.size() > 0) {
                    intent = new Intent(mContext, CouponListActivity.class);
                    intent.putExtra("couponList", (Serializable)this.couponListBeans);
                    intent.putExtra("type", "2");
                    launchActivity(intent);
                } else {
                    showMessage("暂无优惠券");
                }
                break;
            case R.id.ll_prize://我的奖品
                launchActivity(new Intent(getActivity(), MyPrizeActivity.class));
                break;
            case R.id.rl_task_center://任务中心
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.rl_points://积分
                intent = new Intent(getActivity(), MyIntegralActivity.class);
                intent.putExtra("integral", integral);
                launchActivity(intent);
                break;
            case R.id.rl_invite_bonus://邀请有奖
                ToastUtil.normal(mContext, "敬请期待~");
                break;
            case R.id.tv_close_advertisement: //关闭广告
                // Only hides the banner; nothing is stored, so the choice is not remembered.
                llAttention.setVisibility(View.GONE);
                break;
            case R.id.tv_attention: //广告
                launchActivity(new Intent(mContext, OfficialAccountActivity.class));
                break;
            case R.id.tv_my_travel://我的行程
                // Travel is gated on schoolId from the sign-up response, while score and contract
                // below are gated on the stored stu_id, so the two checks can give different
                // answers.
                if (TextUtils.isEmpty(schoolId)) {
                    //去绑定
                    CommonDialog dialog = new CommonDialog(getActivity(), "提示",
                            "检测到您暂时还未绑定驾校，需要现在去绑定吗？",
                            "取消", "绑定",
                            new CommonDialog.OnCancelClick() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            launchActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    launchActivity(new Intent(getActivity(), MyTravelActivity.class));
                }
                break;
            case R.id.tv_operation:
                //前往绑定
                BindSchoolDialog bindSchoolDialog = new BindSchoolDialog(getActivity(), new BindSchoolDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), BindDrivingSchoolActivity.class);
                        intent.putExtra("type", "0");
                        launchActivity(intent);
                    }
                });
                bindSchoolDialog.show();
                break;
            case R.id.ll_my_score: //我的成绩
                // An empty stored stu_id means no bound school; the dialog's confirm button opens
                // BindDrivingSchoolActivity with type "0".
                if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""), "")) {
                    CommonDialog dialog = new CommonDialog(getActivity(), "提示",
                            "检测到您暂时还未绑定驾校，需要现在去绑定吗？",
                            "取消", "绑定",
                            new CommonDialog.OnCancelClick() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            launchActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    launchActivity(new Intent(getActivity(), MyScoreActivity.class));
                }
                break;
            case R.id.ll_training_contact://培训合同
                // Same stu_id check as for scores; a bound student gets the contract screen
                // instead.
                if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""), "")) {
                    CommonDialog dialog = new CommonDialog(getActivity(), "提示",
                            "检测到您暂时还未绑定驾校，需要现在去绑定吗？",
                            "取消", "绑定",
                            new CommonDialog.OnCancelClick() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            launchActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    // The contract screen receives the cached name and schoolId, the ID card
                    // number stored in MMKV, and type "1".
                    intent = new Intent(getActivity(), ContractActivity.class);
                    intent.putExtra("userName", userName);
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("idCard", MmkvHelper.getInstance().getMmkv().decodeString("stu_idCard", ""));//身份证
                    intent.putExtra("type", "1");
                    launchActivity(intent);
                }
                break;
            case R.id.ll_custom_service: //在线客服
                // Logs an analytics event before opening the customer-service chat page in
                // WebActivity.
                AnalysisReportManager.getInstance().report(mContext, "A041600", null);
                intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
            case R.id.ll_secret:
                toWebActivity("http://www.app-vendor.example/privacy.html");
                break;
        }
    }

    /**
     * Opens WebActivity with is_url true and the title APP隐私政策.
     */
    private void toWebActivity(String url) {
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("webUrl", "http://www.driving-school.example/privacy.html");
        intent.putExtra("is_url", true);
        intent.putExtra("title", "APP隐私政策");
        launchActivity(intent);
    }

}
