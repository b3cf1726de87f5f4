/*
 * Displays one product order (a ticket) and lets the user open its receipt, share it or go to
 * points exchange. initData reads the order id from the launching intent and asks the presenter
 * for details, which come back through onGetProductOrderDetails to fill the views. A share-success
 * event received by onEvent triggers a points request, and the presenter answers through
 * addUserPoint. Both requests build their body in the shared map field. onResume and onPause
 * bracket each visible period for an analytics report.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerOrderDetailsComponent;
import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.example.lejiaxueche.mvp.presenter.OrderDetailsPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.zxing.util.CodeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * description: 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_expDate)
    TextView tvOrderExpDate;
    @BindView(R.id.iv_order_state)
    ImageView ivOrderState;
    @BindView(R.id.tv_ticket_statue)
    TextView tvTicketStatue;
    @BindView(R.id.tv_ticket_state)
    TextView tvTicketState;
    @BindView(R.id.iv_order_code)
    ImageView ivOrderCode;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_ticket_id)
    TextView tvTicketId;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.ll_long_distance_sign_success)
    LinearLayout llLongDistanceSignSuccess;
    @BindView(R.id.tv_ps_two)
    TextView tvPsTwo;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.btn_integral_exchange)
    Button btnIntegralExchange;
    @BindView(R.id.btn_watch_receipt)
    Button btnWatchReceipt;

    /**
     * Both initGetProductOrder and addPoint clear this map before filling it, so each request body
     * carries only its own keys.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Stays null when the launching intent has no "orderId" extra, and is then sent as null in the
     * details request and in the receipt intent.
     */
    private String orderId;

    /**
     * Set on every onResume and read on the next onPause, so each report carries the start of the
     * latest visible period.
     */
    private String enterTime;
    /**
     * The back title and the complete button both just finish the screen; the receipt button
     * forwards the current orderId.
     */
    @OnClick({R.id.btn_complete, R.id.ll_evaluate, R.id.ll_share, R.id.tv_page_title, R.id.btn_integral_exchange, R.id.btn_watch_receipt})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:  //返回键
                killMyself();
                break;
            case R.id.btn_watch_receipt: //查看电子小票
                AnalysisReportManager.getInstance().report(this, "A010921", null);
                Intent intent = new Intent(this,ElectronicReceiptActivity.class);
                intent.putExtra("orderId",orderId);
                launchActivity(intent);
                break;
            case R.id.ll_evaluate: //评价
                ToastUtil.normal(this,"敬请期待~");
                break;
            case R.id.ll_share:
                AnalysisReportManager.getInstance().report(this, "A010922", null);
                // The share dialog opens only when PayUtil finds WeChat; points are credited later
                // through onEvent, not here.
                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(this, "4"))
                            .show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.btn_complete: //完成
                killMyself();
                break;
            case R.id.btn_integral_exchange:  //积分兑换
                AnalysisReportManager.getInstance().report(this, "A010923", null);
                launchActivity(new Intent(OrderDetailsActivity.this, MyIntegralActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component injects mPresenter, which initGetProductOrder and addPoint both call.
        DaggerOrderDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Configures the status bar, then returns the layout resource this screen uses.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // If the extra is missing, orderId keeps its previous value rather than being overwritten
        // with null.
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        initGetProductOrder();
    }

    private void initGetProductOrder(){
        map.clear();
        map.put("orderId",orderId);
        // The details request passes true to toRequestBody, while addPoint passes false.
        mPresenter.getProductOrderDetails(CommonUtil.toRequestBody(true,map));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks when the screen became visible, for the onPause report.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including one caused by launching the receipt or points screen, so
        // a single visit can produce several reports.
        AnalysisReportManager.getInstance().report(this, "A010920", enterTime);
    }

    @Override
    public void onGetProductOrderDetails(ProductOrderBean productOrderBean) {
        tvOrderCreateTime.setText(productOrderBean.getCreateTime());
        tvOrderExpDate.setText(productOrderBean.getExpDate());
        // Status "0" shows the verified state and "2" the awaiting state; any other value,
        // including null (TextUtils.equals returns false for it), falls through to invalid.
        if (TextUtils.equals(productOrderBean.getStatus(), "0")){ //核销  已使用
            tvTicketStatue.setText("有效票");
            tvTicketState.setText("已核销");
            Glide.with(this).load("https://api.drivingschool.example/miniapp/stu/long_training/yihexiao.png").into(ivOrderState);
        } else if (TextUtils.equals(productOrderBean.getStatus(), "2")){ //未使用
            tvTicketStatue.setText("有效票");
            tvTicketState.setText("等待核销");
            Glide.with(this).load("https://api.drivingschool.example/miniapp/stu/long_training/youxiao.png").into(ivOrderState);
        } else { //无效
            tvTicketStatue.setText("无效票");
            tvTicketState.setText("无效");
            Glide.with(this).load("https://api.drivingschool.example/miniapp/stu/long_training/wuxiao.png").into(ivOrderState);
        }

        // The QR code encodes a fixed prefix followed by the order id at size 500. The same id
        // fills both the order id field and the ticket number field.
        ivOrderCode.setImageBitmap(CodeUtils.createQRCode("CTLL?"+productOrderBean.getOrderId(), 500));
        tvOrderId.setText(productOrderBean.getOrderId());
        tvTicketId.setText("票券号: "+productOrderBean.getOrderId());
        // Fees strictly between 0 and 1 are printed unchanged, so 0.5 shows "¥0.5". Every other
        // value, such as 0 or 128.0, goes through roundByScale with scale 0.
        if (productOrderBean.getSignupFee() > 0 && productOrderBean.getSignupFee() < 1) {
            tvOrderFee.setText("¥"+productOrderBean.getSignupFee());
        } else {
            tvOrderFee.setText("¥"+ BigDecimalUtils.roundByScale(productOrderBean.getSignupFee(),0));
        }
        SpannableString ss2 = new SpannableString("2、一人一票，预约当天有效，过期作废");
        // The string has 18 characters, so the span runs from index 7 to 13 (end exclusive) and
        // colours "预约当天有效". Editing the text requires recomputing both offsets.
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 7,
                ss2.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPsTwo.setText(ss2);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Throws on a null message instead of showing an empty toast.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler; views are null until this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * Accepts any posted object. Only a ShareSuccessEvent with key 1 leads to a points request,
     * and other keys are ignored.
     */
    @Subscriber
    public void onEvent(Object o) {
        if (o instanceof ShareSuccessEvent) {
            ShareSuccessEvent event = (ShareSuccessEvent) o;
            switch (event.key) {
                case 1:
                    addPoint();
                    break;
            }
        }
    }

    private void addPoint(){
        map.clear();
        map.put("businessId","BP00004");
        // The openid comes from MMKV under "open_id", defaulting to an empty string when none is
        // stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id",""));
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int points) {
        // A result of 0 points shows no dialog; any other value, including a negative one, opens
        // the share-success dialog with that number.
        if (points != 0){
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, points);
            shareSuccessDialog.show();
        }
    }
}
