/*
 * Shows an order confirmation screen for one item passed in the launching intent, lets the user
 * apply a coupon, and starts an in-app payment through Alipay or WeChat. The item comes from the
 * "selectedProduct" or "productVideoBean" extra. The "type" extra ("1" or "2") chooses the coupon
 * filter, the order request and the success event. Checking the coupon box asks the presenter for
 * coupons, and the coupon list screen reports the user's choice back through an EventBus
 * SelectedCouponEvent. Tapping pay opens a PayDialog, whose choice builds a request in the shared
 * map; the presenter's reply returns through onGetPayParams or onGetPayResult and goes to the
 * matching payment SDK.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerBriefPaySureComponent;
import com.example.lejiaxueche.mvp.contract.BriefPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.presenter.BriefPaySurePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BriefPaySureActivity extends BaseActivity<BriefPaySurePresenter> implements BriefPaySureContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;
    @BindView(R.id.v_coupon)
    View vCoupon;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rb_coupon)
    CheckBox rbCoupon;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    private LoadingDialog loadingDialog;
    /**
     * Shared request map; every request builder clears it first, so only one request's fields are
     * held at a time.
     */
    private Map<String, Object> map = new HashMap<>();
    private ProductBean productBean;
    /**
     * Fee of the loaded item, the base for every discounted total; it stays 0 if neither item
     * extra was given.
     */
    private double originalPrice;
    /**
     * Discount of the selected coupon, 0 when none applies; it is subtracted from originalPrice
     * when the order is priced.
     */
    private double couponPrice = 0;
    /**
     * Set from the PayDialog choice: 1 sends "wxpay_app", any other value sends "alipay_app".
     */
    int payMethod;
    /**
     * String form of originalPrice minus couponPrice, recomputed in doPrePayOption right before
     * each order request.
     */
    private String totalPrice;
    private List<CouponListBean> couponListBeans;
    /**
     * Sent as "ticketNumber" in the order data; reset to empty whenever the coupon box is
     * unchecked.
     */
    private String couponId = "";
    private String orderId;
    /**
     * "1" selects the product order and "2" the video order; any other value means no coupon
     * filter, no order request and no success event.
     */
    private String type;
    private ProductVideoBean productVideoBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // before mPresenter is used.
        DaggerBriefPaySureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets the status bar to the primary colour with dark icons, then returns the layout the
        // base class inflates.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_brief_pay_sure;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("确认订单");
        // Both extras are read independently of type, so either or both may be set.
        if (getIntent().getSerializableExtra("productVideoBean") != null) {
            productVideoBean = (ProductVideoBean) getIntent().getSerializableExtra("productVideoBean");
        }
        if (getIntent().getSerializableExtra("selectedProduct") != null) {
            productBean = (ProductBean) getIntent().getSerializableExtra("selectedProduct");
        }
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        initViewStyle();
    }

    private void initViewStyle() {
        if (productBean != null) {
            tvOrderName.setText(productBean.getProductName());
            tvPayPrice.setText("¥" + productBean.getFee());
            tvPrice.setText(productBean.getFee() + "元");
            tvTotal.setText(productBean.getFee() + "元");
            originalPrice = productBean.getFee();
        }
        // Runs after the product block, so when both beans are present the video item's name and
        // fee overwrite the product's.
        if (productVideoBean != null) {
            tvOrderName.setText(productVideoBean.getProductName());
            tvPayPrice.setText("¥" + productVideoBean.getFee());
            tvPrice.setText(productVideoBean.getFee() + "元");
            tvTotal.setText(productVideoBean.getFee() + "元");
            originalPrice = productVideoBean.getFee();
        }

        // A click listener rather than a check-change listener, so only user taps trigger the
        // coupon fetch or reset.
        rbCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking only fetches the available coupons; no discount applies until onEvent
                // receives a selection.
                if (rbCoupon.isChecked()) {
                    getCouponsList();
                } else {
                    // Dropping the coupon also drops its discount from the amount to be paid
                    couponPrice = 0;
                    couponId = "";
                    llCoupon.setVisibility(View.GONE);
                    vCoupon.setVisibility(View.GONE);
                    tvChooseCoupon.setText("请选择优惠券");
                    tvChooseCoupon.setTextColor(ArmsUtils.getColor(BriefPaySureActivity.this, R.color.color_333333));
                    tvTotal.setText(originalPrice + "元");
                    tvPayPrice.setText(originalPrice + "元");
                }
            }
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void getCouponsList() {
        map.clear();
        // The coupon query is narrowed by a fixed coupon info id per order type; other types send
        // no id.
        if (TextUtils.equals(type, "1")) {
            map.put("couponInfoId", "COUP202011020002");
        } else if (TextUtils.equals(type, "2")) {
            map.put("couponInfoId", "COUP202010200003");
        }
        map.put("couponStatus", "1");
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // The result arrives asynchronously in onGetCoupons.
        mPresenter.queryUserCouponList(CommonUtil.toRequestBody(false, map));
    }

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
     * Both presenter callbacks end in doPayOption, where the payload's keys decide the SDK.
     */
    @Override
    public void onGetPayParams(Object o) {
        doPayOption(o);
    }

    @Override
    public void onGetCoupons(List<CouponListBean> coupons) {
        // Caches the list for the coupon screen and shows its count, e.g. three coupons give
        // "3张可用"; null or empty shows "0张可用".
        this.couponListBeans = coupons;
        tvChooseCoupon.setTextColor(ArmsUtils.getColor(this, R.color.brown));
        if (coupons != null && coupons.size() > 0) {
            tvChooseCoupon.setText(coupons.size() + "张可用");
        } else {
            tvChooseCoupon.setText("0张可用");
        }
    }

    @Override
    public void onGetPayResult(Object o) {
        doPayOption(o);
    }

    @OnClick({R.id.tv_page_title, R.id.tv_choose_coupon, R.id.rl_pay})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_choose_coupon:
                // The coupon screen opens only after the box is checked; it gets type "4" and the
                // cached list when that is non-empty, and the choice comes back through onEvent.
                if (!rbCoupon.isChecked()) {
                    showMessage("请先确认使用优惠券");
                } else {
                    Intent intent = new Intent(BriefPaySureActivity.this, CouponListActivity.class);
                    if (couponListBeans != null && couponListBeans.size() > 0) {
                        intent.putExtra("couponList", (Serializable) couponListBeans);
                    }
                    intent.putExtra("type", "4");
                    launchActivity(intent);
                }
                break;
            case R.id.rl_pay:
                // The pay dialog slides in from the bottom, cannot be dragged away and is
                // destroyed on dismiss; its onPay callback stores the method and starts order
                // creation.
                XPopup.Builder builder = new XPopup.Builder(this)
                        .enableDrag(false)
                        .isDestroyOnDismiss(true)
                        .popupAnimation(PopupAnimation.TranslateFromBottom);
                PayDialog payDialog = new PayDialog(this, new PayDialog.OnPayListener() {
                    @Override
                    public void onPay(int payMethod) {
                        BriefPaySureActivity.this.payMethod = payMethod;
                        doPrePayOption();
                    }
                }, false);
                builder.asCustom(payDialog).show();
                break;
        }
    }

    final void doPrePayOption() {
        // Prices the order from the current coupon, e.g. a fee of 99 with a 10 coupon gives a
        // total of 89; with no coupon the full fee is charged.
        totalPrice = "" + BigDecimalUtils.subtract(originalPrice, couponPrice);
        if (TextUtils.equals(type, "1")) {
            getPayProductInfoParams();  //生成支付参数
        } else if (TextUtils.equals(type, "2")) {
            paySiteVideo();
        }
    }

    /**
     * Requires productBean, i.e. type "1" launched with "selectedProduct". The outer map carries
     * order fields with payEntrance "13", and the nested "data" object carries the product and
     * coupon details.
     */
    private void getPayProductInfoParams() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", totalPrice);
        map.put("orderName", "套餐");
        map.put("payEntrance", "13");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productBean.getProductId());
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productType", productBean.getProductType());
        jsonObject.put("ticketNumber", couponId);
        jsonObject.put("fee", totalPrice);
        jsonObject.put("productName", productBean.getProductName());
        map.put("data", jsonObject);
        mPresenter.getPayProductInfoParams(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Requires productVideoBean, i.e. type "2" launched with "productVideoBean". It uses
     * payEntrance "14" and a fixed productType "7", with the same outer and nested layout as the
     * product order.
     */
    private void paySiteVideo() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id",""));
        map.put("orderAmount", totalPrice);
        map.put("payEntrance", "14");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        map.put("orderName", "看考场视频");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ticketNumber", couponId);
        jsonObject.put("productName", "看考场视频");
        jsonObject.put("productId", productVideoBean.getProductId());
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productType", "7");
        jsonObject.put("fee", totalPrice);
        map.put("data", jsonObject);
        mPresenter.paySiteVideo(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Created on the main thread, so handleMessage runs there and can update the UI with the
     * result that the Alipay worker thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only resultStatus "9000" counts as success; every other status shows the failure
            // toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("支付成功");
                handleSuccess();
            } else {
                showMessage("支付失败");
            }
        }
    };

    private void doPayOption(Object o) {
        // Serialising and re-parsing with fastjson turns the presenter payload into a JSONObject
        // whatever its class. An "orderStr" key means Alipay; otherwise the payload is taken as
        // WeChat parameters and is sent only if WeChat is installed.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(o));
        if (jsonObject.containsKey("orderStr")) {
            toAliPay(jsonObject.getString("orderStr"));
        } else if (PayUtil.isWeixinAvilible(this)) {
            toWxPay(jsonObject);
        } else {
            showMessage("请检查是否安装微信");
        }
    }

    private void handleSuccess() {
        // Posts NoticeEvent 7 for a product order and 9 for a video order, then closes; for any
        // other type the screen stays open.
        if (TextUtils.equals(type, "1")) {
            EventBus.getDefault().post(new NoticeEvent(7));
            killMyself();
        } else if (TextUtils.equals(type, "2")) {
            EventBus.getDefault().post(new NoticeEvent(9));
            killMyself();
        }
    }

    private void toAliPay(final String orderStr) {
        // payV2 blocks while the Alipay flow runs, so it is called on a new thread and its result
        // map is handed to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BriefPaySureActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);

                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Copies each server field that is present into the PayReq; a missing key leaves that field
     * unset. This activity receives no WeChat result itself.
     */
    private void toWxPay(JSONObject bean) {
        PayReq request = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        request.appId = "WX_APP_ID_PLACEHOLDER";
        if (bean.containsKey("nonceStr")) {
            request.nonceStr = bean.getString("nonceStr");
        }
        // "Sign=WXPay" is the fixed package value that WeChat app payments use.
        request.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId")) {
            request.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")) {
            request.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")) {
            request.timeStamp = bean.getString("timeStamp");
        }
        if (bean.containsKey("paySign")) {
            request.sign = bean.getString("paySign");
        }
        // Records the order kind in MMKV under "type" (2 for a product, 5 for a video) before the
        // request leaves the app.
        if (TextUtils.equals(type, "1")) {
            MmkvHelper.getInstance().getMmkv().encode("type", 2);
        } else if (TextUtils.equals(type, "2")) {
            MmkvHelper.getInstance().getMmkv().encode("type", 5);
        }
        api.sendReq(request);
    }

    @Subscriber
    public void onEvent(Object obj) {
        if (obj instanceof SelectedCouponEvent) {
            if (((SelectedCouponEvent) obj).couponPrice > 0) {
                couponPrice = ((SelectedCouponEvent) obj).couponPrice;
                couponId = ((SelectedCouponEvent) obj).couponId;
                tvChooseCoupon.setText("优惠" + couponPrice + "元");
                llCoupon.setVisibility(View.VISIBLE);
                vCoupon.setVisibility(View.VISIBLE);
                tvCouponPrice.setText("-" + couponPrice + "元");
                tvTotal.setText(BigDecimalUtils.subtract(originalPrice, couponPrice) + "元");
                tvPayPrice.setText(BigDecimalUtils.subtract(originalPrice, couponPrice) + "元");
            }
        }
    }
}
