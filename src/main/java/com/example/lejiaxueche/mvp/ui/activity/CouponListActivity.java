/*
 * Shows a list of coupons and, depending on the "type" extra, either lets the user pick one coupon
 * to hand back to the caller or lets them act on coupons they already hold. A coupon list passed
 * in the intent is shown directly; for type "2" with no list, coupons are fetched through the
 * presenter. Its callbacks (onSuccessCoupon, onQueryIfVip, onGetProductVideo,
 * onQuerySignUpInfoNew, onUseSuccess) fill in the list and the flags that handleOnClick reads. In
 * pick mode a row click toggles a single selection, and the confirm button posts a
 * SelectedCouponEvent before closing. In the other mode a row's child click routes by category id
 * to another screen or to marking the coupon used, after which the list is reloaded.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCouponListComponent;
import com.example.lejiaxueche.mvp.contract.CouponListContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.presenter.CouponListPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CouponListAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * @description: 优惠券列表
 **/
public class CouponListActivity extends BaseActivity<CouponListPresenter> implements CouponListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Coupons passed in by the caller. It stays null when the intent has no "couponList" extra,
     * and it is handed to the adapter as its initial data.
     */
    private List<CouponListBean> list;
    CouponListAdapter couponListAdapter;
    /**
     * Reused for every presenter request body; the builders that call clear() first drop the keys
     * left by the previous request.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Mode selector read from the intent. When it is absent it stays null, which makes every
     * TextUtils.equals check false and selects the child-click adapter layout.
     */
    private String type;
    @BindView(R.id.iv_default)
    TextView ivDefault;
    /**
     * Together with couponId, couponListBean, timeType and deductionRule, this is selection state
     * set by the pick-mode row click. An empty or null couponId means nothing is selected.
     */
    private double couponPrice;
    private String couponId;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * These flags are set by async callbacks only when type is "2". Until a response arrives both
     * stay false, so handleOnClick treats the user as not having bought the video or VIP.
     */
    private boolean isBuy = false;
    private boolean isVIP = false;
    /**
     * Bound school, filled in by onQuerySignUpInfoNew. It stays null when the user has no sign-up,
     * which sends CCID001 clicks to the bind-school dialog.
     */
    private String schoolId;
    private String school_name;
    /**
     * Taken in onResume and sent with the report in onPause, so each report is paired with the
     * most recent resume time.
     */
    private String enterTime;
    private CouponListBean couponListBean;
    private String timeType;
    private String deductionRule;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCouponListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.toolbar)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_choose_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.transparent));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("选择优惠券");
        // Unchecked cast: the extra is assumed to be a serialized List of CouponListBean.
        if (getIntent().getSerializableExtra("couponList") != null) {
            list = (List<CouponListBean>) getIntent().getSerializableExtra("couponList");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // The bottom bar with the discount text and confirm button appears for types 1, 3, 4, 5
        // and 6. Type 6 still gets the child-click layout in initAdapter.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "3") || TextUtils.equals(type, "4") ||
                TextUtils.equals(type, "5") || TextUtils.equals(type, "6")) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // A non-empty passed list wins even for type "2". Only type "2" with no list loads coupons
        // from the server, and that branch leaves the placeholder and list visibility as they are.
        if (list != null && list.size() > 0) {
            ivDefault.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(type, "2")) {
            initUserCoupon();
        } else {
            ivDefault.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        }
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
        // These lookups rerun every time the screen resumes, including after returning from a
        // screen launched here, so handleOnClick sees the latest isVIP, isBuy and schoolId.
        if (TextUtils.equals(type, "2")) {
            queryIfVIpInfo();
            initGetProductVideo();
            querySignUpInfoNew();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A040600", enterTime);
    }

    private void queryIfVIpInfo() {
        map.clear();
        // Falls back to "123456" when no open_id is stored, so the request is still sent.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.queryIfVipExerciseUser(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQueryIfVip(boolean state) {
        isVIP = state;
    }

    /**
     * 查询是否已购买考场视频
     */
    private void initGetProductVideo() {
        map.clear();
        map.put("productType", "7");//看考场视频
        map.put("status", "1");//视频状态
        map.put("siteName", "军源(原八一)科目三考场");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getProductVideo(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetProductVideo(ProductVideoBean data) {
        // Only the exact string "1" counts as bought; any other value, including null, sets isBuy
        // to false.
        isBuy = TextUtils.equals(data.getIsBuy(), "1");
    }

    /**
     * 查询用户绑定的驾校
     */
    private void querySignUpInfoNew() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onQuerySignUpInfoNew(JSONObject jsonObject) {
        // The signUp flag must be present and true. Otherwise schoolId and school_name keep their
        // previous values.
        if (jsonObject != null && jsonObject.containsKey("signUp") && jsonObject.getBoolean("signUp")) {
            schoolId = jsonObject.getString("schoolId");
            school_name = jsonObject.getString("schoolName");
        }
    }

    private void initUserCoupon() {
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("couponStatus", 1);//使用状态 1：未使用 2：已使用
        // Results arrive in onSuccessCoupon. onUseSuccess calls this again to reload the list
        // after a coupon is used.
        mPresenter.queryUserCouponList(CommonUtil.toRequestBody(false, map));
    }

    private void initAdapter() {
        // Types 1, 3, 4 and 5 use whole-row clicks to select a coupon. Every other type, including
        // null and "6", uses the child-click layout routed through handleOnClick.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "3") || TextUtils.equals(type, "4") ||
                TextUtils.equals(type, "5")) {
            couponListAdapter = new CouponListAdapter(this, type, R.layout.item_coupon_list, list);
            rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvCoupon.setAdapter(couponListAdapter);
            couponListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Reset first, so a click that deselects leaves the price at 0 and the id
                    // empty, and btn_sure then posts nothing.
                    couponPrice = 0;
                    couponId = "";
                    // Tapping the selected row clears every selection, while tapping any other row
                    // selects only that row and copies its fields into the activity. At most one
                    // coupon is therefore selected at a time.
                    if (couponListAdapter.getData().get(position).isSelected()) {
                        for (int i = 0; i < couponListAdapter.getData().size(); i++) {
                            couponListAdapter.getData().get(i).setSelected(false);
                        }
                    } else {
                        for (int i = 0; i < couponListAdapter.getData().size(); i++) {
                            if (i == position) {
                                couponPrice = couponListAdapter.getData().get(position).getCouponMoney();
                                couponId = couponListAdapter.getData().get(position).getId();
                                deductionRule = couponListAdapter.getData().get(position).getDeductionRule();
                                timeType = couponListAdapter.getData().get(position).getTimeType();
                                couponListBean = couponListAdapter.getData().get(position);
                                couponListAdapter.getData().get(position).setSelected(true);
                            } else {
                                couponListAdapter.getData().get(i).setSelected(false);
                            }
                        }
                    }
                    couponListAdapter.setPos(position);
                    // Amounts from 0 up to below 1 print raw: 0.5 shows "优惠 ¥0.5" and a deselect
                    // shows "优惠 ¥0.0". Other amounts, such as 12 or a negative value, are passed
                    // to roundByScale with scale 0.
                    if (couponPrice >= 0 && couponPrice < 1) {
                        tvCoupon.setText("优惠 ¥" + couponPrice);
                    } else {
                        tvCoupon.setText("优惠 ¥" + BigDecimalUtils.roundByScale(couponPrice, 0));
                    }
                }
            });
        } else {
            couponListAdapter = new CouponListAdapter(this, type, R.layout.item_coupon_list_from_mine, list);
            rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvCoupon.setAdapter(couponListAdapter);
            couponListAdapter.setOnItemChildClickListener(new CouponItemChildClickListener(this));
        }
    }

    /**
     * categoryId must be non-null, since a switch on a null String throws NullPointerException;
     * unknown ids do nothing. Only CCID001 and CCID010 use position, to read the clicked coupon.
     */
    final void handleOnClick(String categoryId, int position) {
        switch (categoryId) {
            case "CCID001"://报名预约
                // With a bound school, the coupon applies only if CommonUtil.isFind matches
                // schoolId against the coupon's restrictShop value. Without a bound school, the
                // user is offered the bind-school screen instead.
                if (!TextUtils.isEmpty(schoolId)) {
                    if (CommonUtil.isFind(schoolId, couponListAdapter.getData().get(position).getRestrictShop())) {
                        Intent intent = new Intent(CouponListActivity.this, SignUpNowActivity.class);
                        intent.putExtra("school_id", schoolId);
                        intent.putExtra("school_name", school_name);
                        launchActivity(intent);
                    } else {
                        showMessage("您绑定的驾校不参与此活动");
                    }
                } else {
                    new CommonDialog(CouponListActivity.this, "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？", "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(CouponListActivity.this, BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            launchActivity(intent);
                        }
                    }).show();
                }
                break;
            case "CCID008"://看考场
                if (isBuy) {
                    ToastUtil.normal(CouponListActivity.this, "检测到您已购买看考场视频，无需再次购买");
                } else {
                    launchActivity(new Intent(CouponListActivity.this, WatchExamRoomActivity.class));
                }
                break;
            case "CCID009"://VIP题库
                if (isVIP) {
                    ToastUtil.normal(CouponListActivity.this, "检测到您已购买VIP题库，无需再次购买");
                } else {
                    launchActivity(new Intent(CouponListActivity.this, SelectedTopicActivity.class));
                }
                break;
            case "CCID004"://实战模拟
            case "CCID012":
                launchActivity(new Intent(CouponListActivity.this, PracticalCombatActivity.class));
                break;
            case "CCID010":
                // doUseOperation runs only from the dialog's confirm button; cancel just dismisses
                // it.
                new CommonDialog(CouponListActivity.this, "提示", "确认使用优惠券，点击使用后无法撤销", "取消", "使用", new CommonDialog.OnCancelClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }, new CommonDialog.OnOKClick() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        doUseOperation(position);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.btn_sure:
                // Nothing is posted when no coupon is selected, but the screen closes either way.
                // Type "5" receives the whole selected bean; other types get the price, id and
                // deduction rule.
                if (!TextUtils.isEmpty(couponId)) {
                    if (TextUtils.equals(type, "5")) {
                        EventBus.getDefault().post(new SelectedCouponEvent(couponListBean));
                    } else {
                        EventBus.getDefault().post(new SelectedCouponEvent(couponPrice, couponId, deductionRule));
                    }
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the used status for the coupon at pos, and onUseSuccess then reloads the list. Pos is
     * read when the dialog is confirmed, so the data must not have changed since the click.
     */
    private void doUseOperation(int pos) {
        map.clear();
        map.put("couponStatus", 2);//使用状态(1:未使用 2:已使用)
        map.put("couponId", couponListAdapter.getData().get(pos).getId());
        map.put("holderName", couponListAdapter.getData().get(pos).getHolderName());
        map.put("holderTel", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        mPresenter.useCoupon(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onUseSuccess(boolean isSuccess) {
        if (isSuccess) {
            initUserCoupon();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccessCoupon(List<CouponListBean> data) {
        // A non-empty result replaces the adapter's data wholesale. An empty or null result shows
        // the placeholder and hides the list but keeps the old adapter data.
        if (data != null && data.size() > 0) {
            couponListAdapter.setNewInstance(data);
            couponListAdapter.notifyDataSetChanged();
        } else {
            ivDefault.setVisibility(View.VISIBLE);
            rvCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message or intent fails here with an exception instead of being passed on.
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
}
