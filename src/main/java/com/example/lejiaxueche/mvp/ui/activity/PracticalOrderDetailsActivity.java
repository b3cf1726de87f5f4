/*
 * Shows one practice-driving order and sends the user on to follow-up screens. Setup reads the
 * orderId extra and then sends three requests through the injected presenter: the order, the
 * training progress and the user's points. onResume and pull-to-refresh send the same three
 * requests again. Replies come back through onGetUserOrder and onGetProgress, and both set the
 * refund button's visibility, so whichever reply lands last decides it. The shared map is refilled
 * before every request, and the cached order bean gates the evaluate, buy-again and refund clicks.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.bean.UserPointBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPracticalOrderDetailsComponent;
import com.example.lejiaxueche.mvp.contract.PracticalOrderDetailsContract;
import com.example.lejiaxueche.mvp.presenter.PracticalOrderDetailsPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各类型的练车的订单详情页
 */

public class PracticalOrderDetailsActivity extends BaseActivity<PracticalOrderDetailsPresenter> implements PracticalOrderDetailsContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_practical_title)
    TextView tvPracticalTitle;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_outCarWay)
    TextView tvOutCarWay;

    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.pb_training)
    ProgressBar pbTraining;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_integral_exchange)
    Button btnIntegralExchange;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_training_period)
    TextView tvTrainingPeriod;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_introducer)
    TextView tvIntroducer;
    @BindView(R.id.tv_training_remarks)
    TextView tvTrainingRemarks;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_record)
    TextView tvRecord;

    /**
     * Shared source of every request body; each request method clears it first so that keys such
     * as openid from the progress request do not leak into the order or refund request.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Stays null when the launching Intent has no orderId extra, and is then put into every
     * request map as null.
     */
    private String orderId;
    /**
     * This and carType are copied from each order reply and only read by the buy-again click to
     * fill the next screen's extras.
     */
    private String practiceType;
    private String carType;
    private UserOrderBean userOrderBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPracticalOrderDetailsComponent //如找不到该类,请编译一下项目
               .builder()
               .appComponent(appComponent)
               .view(this)
               .build()
               .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Colours the status bar with the primary colour and dark icons and keeps content clear of
        // the system bars before the layout id is returned for inflation.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_practical_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The coupon row and its divider start hidden here.
        tvTitle.setText("订单详情");
        llCoupon.setVisibility(View.GONE);
        viewCoupon.setVisibility(View.GONE);
        if(getIntent().getStringExtra("orderId")!=null){
            orderId=getIntent().getStringExtra("orderId");
        }
        // These three requests are independent, so their replies may arrive in any order.
        initUserOrder();
        initProgress();
        initIntegral();
        initRefresh();
    }

    @Override
    protected void onResume() {
        // Repeats the three requests each time the screen returns to the foreground, so the data
        // is current after coming back from screens launched from here.
        super.onResume();
        initUserOrder();
        initProgress();
        initIntegral();
    }

    private void initRefresh() {
        smrRefresh.setOnRefreshListener(new OnRefreshListener() {
             @Override
             public void onRefresh(RefreshLayout refreshLayout) {
                 initUserOrder();
                 initProgress();
                 initIntegral();
                 // finishRefresh is called as soon as the three calls return, without waiting for
                 // any reply callback.
                 refreshLayout.finishRefresh();
             }
        });
        smrRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
             @Override
             public void onLoadMore(RefreshLayout refreshLayout) {
                 // The page has nothing to page through, so load-more ends at once and is marked
                 // as having no more data.
                 refreshLayout.finishLoadMore();
                 refreshLayout.finishLoadMoreWithNoMoreData();
             }
        });
    }

    private void initUserOrder() {
        map.clear();
        map.put("orderId", orderId);
        mPresenter.getUserInfo(CommonUtil.toRequestBody(false, map));
    }


    @Override
    public void onGetUserOrder(UserOrderBean userOrderBean) {
        // Kept for the click handlers. Evaluate, buy again and refund all read it, so those clicks
        // do nothing until an order reply has arrived.
        this.userOrderBean = userOrderBean;
        practiceType=userOrderBean.getPracticeType();
        carType=userOrderBean.getDriverType();
        tvName.setText(userOrderBean.getStuName());
        tvPhoneNum.setText(userOrderBean.getStuTel());
        tvPracticalTitle.setText(userOrderBean.getPracticeType());
        // A null or empty driver type hides the car type label instead of showing blank text.
        if(!TextUtils.isEmpty(userOrderBean.getDriverType())){
            tvCarType.setText(userOrderBean.getDriverType());
        }else {
            tvCarType.setVisibility(View.GONE);
        }
        tvOutCarWay.setText(userOrderBean.getOutCarWay());
        tvPrice.setText(""+userOrderBean.getSignupFee());
        tvCostPrice.setText(""+userOrderBean.getSignupFee());
        tvTrainingPeriod.setText(userOrderBean.getPracticeDuration()+userOrderBean.getTimeUnit());
        tvOrderId.setText(userOrderBean.getOrderId());
        tvOrderCreateTime.setText(userOrderBean.getCreateOrderTime());
        tvIntroducer.setText(userOrderBean.getIntroducer());
        // Only the exact value "N" counts as not evaluated; any other value, null included, shows
        // the already-evaluated label.
        if(TextUtils.equals(userOrderBean.getIfEvaluated(),"N")){
            tvEvaluate.setText("评价晒单");
        }else {
            tvEvaluate.setText("已评价");
        }
        // Booking is offered only while minutes remain and the status is "2" (paid) or "5" (refund
        // rejected); for example, leftMinutes 30 with status "3" hides it, and so does leftMinutes
        // 0 with status "2".
        if(userOrderBean.getLeftMinutes()>0&&(userOrderBean.getStatus().equals("2")||userOrderBean.getStatus().equals("5"))) {
            tvBook.setVisibility(View.VISIBLE);
        }else {
            tvBook.setVisibility(View.GONE);
        }
        // Empty remarks leave whatever text the label already holds.
        if(!TextUtils.isEmpty(userOrderBean.getRemarks())){
            tvTrainingRemarks.setText(userOrderBean.getRemarks());
        }

        // For statuses 3 to 5 the refund button's own text is replaced with the status label, and
        // the refund click compares against these labels to avoid sending another request.
        // Statuses 3 and 4 leave the refund button's visibility as it was, and a status outside 0
        // to 5 changes nothing here.
        switch (userOrderBean.getStatus()){
            case "0":
                tvOrderStatus.setText("已核销");
                tvElectric.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;
            case "1":
                tvOrderStatus.setText("未付款");
                tvElectric.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;
            case "2":
                tvOrderStatus.setText("已付款");
                tvElectric.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvRefund.setText("退款申请中");
                tvOrderStatus.setText("退款申请中");
                tvElectric.setVisibility(View.GONE);
                break;
            case "4":
                tvRefund.setText("审核通过");
                tvOrderStatus.setText("审核通过");
                tvElectric.setVisibility(View.GONE);
                break;
            case "5":
                tvRefund.setText("审核不通过");
                tvOrderStatus.setText("审核不通过");
                tvElectric.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reached only from the refund click, after the zero-fee check and the pending-label check
     * have both passed.
     */
    private void refundPayFee() {
        map.clear();
        map.put("orderId", orderId);
        mPresenter.refundPayFee(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onRefundPayFee(boolean state) {
        initUserOrder();
        initProgress();
    }


    private void initIntegral() {
        map.clear();
        // Sends a fixed id to the points request; the reply arrives in onGetUserPoint.
        map.put("id", "BP00011");
        mPresenter.getUserPoint(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetUserPoint(List<UserPointBean> userPointBeans) {

    }

    private void initProgress() {
        map.clear();
        // The open id is read from MMKV under "open_id" and is an empty string when nothing was
        // stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id",""));
        map.put("orderId", orderId);
        mPresenter.getProgress(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetProgress(int progress) {
        // ProgressBar clamps to its range while the label shows the raw number, so a reply of 120
        // leaves the bar at its maximum while the text reads "120%".
        pbTraining.setProgress(progress);
        tvProgress.setText(progress + "%");
        // Only exactly 100 counts as finished: it shows evaluate and hides refund. Any other value
        // hides evaluate and shows refund unless the order is written off or unpaid.
        if (progress == 100) {
            tvEvaluate.setVisibility(View.VISIBLE);
            tvRefund.setVisibility(View.GONE);
        } else {
            tvEvaluate.setVisibility(View.GONE);
            // A null order, meaning the progress reply came first, counts as neither written off
            // nor unpaid, so refund is shown; a later order reply with status "0" or "1" hides it
            // again.
            if (userOrderBean == null || !(TextUtils.equals(userOrderBean.getStatus(), "0")
                    || TextUtils.equals(userOrderBean.getStatus(), "1"))) {
                tvRefund.setVisibility(View.VISIBLE);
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
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to the content view; the
        // fields stay null and clicks go unhandled until this runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.btn_integral_exchange,R.id.tv_evaluate,R.id.tv_buy_again,R.id.tv_electric,R.id.tv_refund,R.id.tv_page_title,R.id.tv_book,R.id.tv_record})
    public void onViewClicked(View view){
        Intent intent;
        // Branches that open order-specific screens pass orderId as the "orderId" extra.
        switch (view.getId()){
            case R.id.btn_integral_exchange:
                //积分商城
                intent=new Intent(PracticalOrderDetailsActivity.this,MyIntegralActivity.class);
                launchActivity(intent);
                break;
            case R.id.tv_evaluate:
                //评价晒单
                if(userOrderBean==null){
                    break;
                }
                if(TextUtils.equals(userOrderBean.getIfEvaluated(),"N")){
                    intent=new Intent(PracticalOrderDetailsActivity.this,EvaluatePracticalActivity.class);
                    intent.putExtra("orderId",orderId);
                    launchActivity(intent);
                }else {
                    showMessage("您已评价过");
                }
                break;
            case R.id.tv_buy_again:
                //再次购买
                if(userOrderBean==null){
                    break;
                }
                // A duration unit of "分钟" marks a one-off trial course and blocks buying again;
                // this check wins over the practice type.
                if(TextUtils.equals(userOrderBean.getTimeUnit(),"分钟")){
                    showMessage("体验课程仅可购买一次");
                }else if(TextUtils.equals(userOrderBean.getPracticeType(),"单学时")){
                    intent=new Intent(PracticalOrderDetailsActivity.this,SinglePracticalDetailsActivity.class);
                    intent.putExtra("practiceType", "单学时");
                    launchActivity(intent);
                }else {
                    intent=new Intent(PracticalOrderDetailsActivity.this,PracticalDetailsActivity.class);
                    intent.putExtra("practiceType", practiceType);
                    intent.putExtra("carType", carType);
                    intent.putExtra("productId", userOrderBean.getProductId());
                    launchActivity(intent);
                }
                break;
            case R.id.tv_electric:
                //电子回执单
                intent=new Intent(PracticalOrderDetailsActivity.this,ElectronicReceiptActivity.class);
                intent.putExtra("orderId",orderId);
                launchActivity(intent);
                break;
            case R.id.tv_refund:
                //申请退款
                if(userOrderBean==null){
                    break;
                }
                // A zero fee blocks refunds before the label check, so a free order with status
                // "3" still shows the not-supported message.
                if(userOrderBean.getSignupFee()==0){
                    showMessage("暂不支持退费");
                } else if(TextUtils.equals(tvRefund.getText().toString(),"退款申请中")||
                          TextUtils.equals(tvRefund.getText().toString(),"审核通过")||
                          TextUtils.equals(tvRefund.getText().toString(),"审核不通过")){
                    // Shows the label that onGetUserOrder set for statuses 3 to 5 instead of
                    // sending another refund request.
                    showMessage(tvRefund.getText().toString());
                }else {
                    refundPayFee();
                }
                break;
            case R.id.tv_page_title:
                // The page title doubles as a back control that closes this screen.
                killMyself();
                break;
            case R.id.tv_book:
                //预约
                intent=new Intent(PracticalOrderDetailsActivity.this,BookAgainActivity.class);
                intent.putExtra("orderId",orderId);
                launchActivity(intent);
                break;
            case R.id.tv_record:
                //预约记录
                intent=new Intent(PracticalOrderDetailsActivity.this,BookRecordActivity.class);
                intent.putExtra("orderId",orderId);
                launchActivity(intent);
                break;

        }
    }
}
