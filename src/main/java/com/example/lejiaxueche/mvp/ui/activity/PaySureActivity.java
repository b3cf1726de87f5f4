/*
 * Shows an order-confirmation screen for either a training-class sign-up (with a
 * professional-qualification variant) or a product package, built from Intent extras, and then
 * runs the payment. Pressing commit opens a PayDialog. Its choice sets payMethod and calls
 * doPrePayOption, which picks one of three request chains depending on which beans are non-null.
 * In the class chains, a presenter call first places the order, and its callback stores orderId
 * before asking for payment parameters; onGetPayParams passes those to doPayOption, which starts
 * Alipay or WeChat. Alipay results return through mHandler, and a NoticeEvent of type 10 from the
 * event bus is also treated as success.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.lejiaxueche.app.data.bean.ProductOrderBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPaySureComponent;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadSpecialInfo;
import com.example.lejiaxueche.mvp.model.bean.signup.ClassTypeBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;
import com.example.lejiaxueche.mvp.presenter.PaySurePresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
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

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 支付确认页面
 */
public class PaySureActivity extends BaseActivity<PaySurePresenter> implements PaySureContract.View {


    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initData; showLoading and hideLoading call it directly, so they must not run
     * before initData.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.view_goods_price)
    View viewGoodsPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_score_cash)
    TextView tvScoreCash;
    @BindView(R.id.ll_score_cash)
    LinearLayout llScoreCash;
    @BindView(R.id.view_score_cash)
    View viewScoreCash;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private ClassTypeBean.ClassInfoBean classInfoBean;
    /**
     * Stays 0 when neither bean extra is present, and then handleSuccess does nothing.
     */
    private int type;        // 1 培训班购买   2 产品信息购买
    private ProductBean productBean;
    @BindView(R.id.ll_order_basicInfo)
    LinearLayout llOrderBasicInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_IdCard)
    TextView tvIdCard;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.tv_sign_up_place)
    TextView tvSignUpPlace;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    /**
     * Copied from extras. introduce is sent as introducerId for qualification orders and as
     * activityOptions for class orders, while introduceName is shown as the sponsor and sent as
     * introducer.
     */
    private String userName, userIdCard, userPhoneNo, introduce, signUp_place, remarks, introduceName;
    /**
     * totalPrice is both displayed and sent as the order amount; a non-empty couponId shows the
     * coupon row and adds couponDetailId to the class order.
     */
    private String totalPrice, couponPrice, couponId, rankId;
    private String schoolId;
    /**
     * When true, the buyer's name, ID card, phone, sign-up place and sponsor are shown in
     * llOrderBasicInfo.
     */
    private boolean showBasic;

    /**
     * Chooses collectionFee in the sign-up requests: the class's enroll fee when true, otherwise
     * 0.
     */
    private boolean isContainExamFee = false;

    /**
     * Set from the PayDialog choice; 1 requests "wxpay_app" and any other value, including the
     * default 0, requests "alipay_app".
     */
    int payMethod = 0;
    /**
     * Filled by the order callbacks and reused by the payment-parameter requests that follow them.
     */
    private String orderId;
    /**
     * Taken from AheadOrderInfo and sent as "id" inside the class payment data.
     */
    private String id;
    /**
     * Shared by every request builder; each one clears it first so keys from an earlier request,
     * such as "remarks" or "data", do not carry over.
     */
    private Map<String, Object> map = new HashMap<>();
    private Handler handler = new Handler();
    private String signUpId;
    /**
     * 1 sends signUpOrigin "01"; any other value, including 0 when the extra is absent, sends
     * "03".
     */
    private int mode;

    private ProfessionBean professionBean;  //专业资格证选中的bean
    /**
     * Taken from the qualification order callback and sent as stuID in the qualification payment
     * data.
     */
    private String stuId;
    private String contractPic;     //合同 图片
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which the request builders below call without a null check.
        DaggerPaySureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Configures the status bar before the layout id is returned for inflation.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true).init();
        return R.layout.activity_pay_sure;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first so showLoading works for any request started afterwards.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("确认订单");
        // Must run before initViewStyle, which reads only the fields this call fills.
        getIntentData();
        initViewStyle();
    }


    /**
     * 获得选中的bean
     */
    private void getIntentData() {
        // A class bean sets type 1, but a product bean checked later overwrites it with 2;
        // initViewStyle and doPrePayOption still test classInfoBean first, so with both extras
        // they take the class branch while handleSuccess uses type 2.
        if (getIntent().getSerializableExtra("selectedBean") != null) {
            classInfoBean = (ClassTypeBean.ClassInfoBean) getIntent().getSerializableExtra("selectedBean");
            type = 1;
        }
        if (getIntent().getSerializableExtra("professionBean") != null) {
            professionBean = (ProfessionBean) getIntent().getSerializableExtra("professionBean");
        }
        if (getIntent().getSerializableExtra("selectedProduct") != null) {
            productBean = (ProductBean) getIntent().getSerializableExtra("selectedProduct");
            type = 2;
        }
        if (getIntent().getStringExtra("couponPrice") != null)
            couponPrice = getIntent().getStringExtra("couponPrice");
        // Passing the field as the default leaves mode at 0 when the extra is missing.
        mode = getIntent().getIntExtra("mode", mode);
        if (getIntent().getStringExtra("couponId") != null)
            couponId = getIntent().getStringExtra("couponId");
        if (getIntent().getStringExtra("rankId") != null)
            rankId = getIntent().getStringExtra("rankId");
        if (getIntent().getStringExtra("signUpId") != null) {
            signUpId = getIntent().getStringExtra("signUpId");
        }
        // Missing boolean extras default to false, so the exam fee is left out unless the extra is
        // explicitly sent.
        isContainExamFee = getIntent().getBooleanExtra("isContainExamFee", false);
        if (getIntent().getStringExtra("schoolId") != null)
            schoolId = getIntent().getStringExtra("schoolId");
        if (getIntent().getStringExtra("userName") != null)
            userName = getIntent().getStringExtra("userName");
        if (getIntent().getStringExtra("userIdCard") != null)
            userIdCard = getIntent().getStringExtra("userIdCard");
        if (getIntent().getStringExtra("userPhoneNo") != null)
            userPhoneNo = getIntent().getStringExtra("userPhoneNo");
        if (getIntent().getStringExtra("introduce") != null)
            introduce = getIntent().getStringExtra("introduce");
        if (getIntent().getStringExtra("introduceName") != null)
            introduceName = getIntent().getStringExtra("introduceName");
        if (getIntent().getStringExtra("signUp_place") != null)
            signUp_place = getIntent().getStringExtra("signUp_place");
        if (getIntent().getStringExtra("remarks") != null)
            remarks = getIntent().getStringExtra("remarks");
        if (getIntent().getStringExtra("totalPrice") != null)
            totalPrice = getIntent().getStringExtra("totalPrice");
        if (getIntent().getStringExtra("contractPic") != null)
            contractPic = getIntent().getStringExtra("contractPic");
        showBasic = getIntent().getBooleanExtra("showBasic", false);
    }

    /**
     * 根据数据类型  显示不同样式
     */
    private void initViewStyle() {

        // Hides the buyer block entirely when showBasic is false; the values are still sent with
        // the order requests.
        if (showBasic) {
            llOrderBasicInfo.setVisibility(View.VISIBLE);
            tvName.setText(userName);
            tvIdCard.setText(userIdCard);
            tvPhoneNo.setText(userPhoneNo);
            tvSignUpPlace.setText(signUp_place);
            tvSponsor.setText(introduceName);
        } else {
            llOrderBasicInfo.setVisibility(View.GONE);
        }
        // The class branch wins whenever classInfoBean exists; all four price views show the same
        // totalPrice with no arithmetic on the coupon.
        if (classInfoBean != null) {
            tvTitleName.setText(classInfoBean.getClass_type());
            tvSubTitle.setText(classInfoBean.getRemarks());
            tvPrice.setText("¥" + totalPrice);
            tvGoodsPrice.setText("¥" + totalPrice);
            tvTotalPrice.setText("¥" + totalPrice);
            tvOrderPrice.setText("¥" + totalPrice);
            // A profession bean labels the row as a certificate and shows the class type;
            // otherwise the row shows the driver type.
            if (professionBean != null) {    //资格证显示
                tvType.setText("资格证");
                tvClassType.setText(classInfoBean.getClass_type());
            } else {     //报名下单显示
                tvType.setText("班型");
                tvClassType.setText(classInfoBean.getDriver_type());
            }
            // An empty or null couponId hides both the coupon row and its divider; otherwise, for
            // example, couponPrice "50" shows as "优惠50元".
            if (TextUtils.isEmpty(couponId)) {
                llCoupon.setVisibility(View.GONE);
                viewCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                viewCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("优惠" + couponPrice + "元");
            }

        } else if (productBean != null) {
            // Product packages use the product's name and description, with the same price and
            // coupon display rules as classes.
            tvTitleName.setText(productBean.getProductName());
            tvSubTitle.setText(productBean.getProductDesc());
            tvPrice.setText("¥" + totalPrice);
            tvGoodsPrice.setText("¥" + totalPrice);
            tvTotalPrice.setText("¥" + totalPrice);
            tvOrderPrice.setText("¥" + totalPrice);
            if (TextUtils.isEmpty(couponId)) {
                llCoupon.setVisibility(View.GONE);
                viewCoupon.setVisibility(View.GONE);
            } else {
                llCoupon.setVisibility(View.VISIBLE);
                viewCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("优惠" + couponPrice + "元");
            }
        }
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
        // Rejects a null message before showing the toast.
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
    public void onGetOnOnlineSignUpOrderSuccess(AheadOrderInfo aheadOrderInfo) {
        // The second step of the class chain: keeps the order ids and immediately requests payment
        // parameters for that order.
        orderId = aheadOrderInfo.getOrderId();
        id = aheadOrderInfo.getId();
        getPayParams();
    }

    @Override
    public void onGetPayParams(Object bean) {
        // The payment-parameter response from the presenter is passed straight on to the wallet
        // launch.
        doPayOption(bean);
    }

    /**
     * 唤醒支付宝或者微信
     *
     * @param bean
     */
    private void doPayOption(Object bean) {
        // Serialising and re-parsing turns whatever object arrived into a JSONObject, so the
        // wallet can be chosen by key presence without knowing the bean's type.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(bean));
        // The presence of "orderStr" alone selects Alipay; any other response is treated as WeChat
        // parameters.
        if (jsonObject.containsKey("orderStr")) {    //支付宝支付
            toAliPay(jsonObject.getString("orderStr"));
        } else {   //微信支付
            // Without WeChat installed, only a toast is shown and no payment is started.
            if (PayUtil.isWeixinAvilible(this)) {
                toWxPay(jsonObject);
            } else {
                showMessage("请检查是否安装微信");
            }
        }
    }

    /**
     * 支付成功
     */
    private void handleSuccess() {
        // Type 1 posts RefreshEvent(3) and opens the main page without finishing this screen; type
        // 2 posts NoticeEvent(7) and finishes; any other type does nothing.
        if (type == 1) {
            EventBus.getDefault().post(new RefreshEvent(3));
            toMainPage();
        } else if (type == 2) {
            EventBus.getDefault().post(new NoticeEvent(7));
            killMyself();
        }
    }

    private void queryActivityChance() {
        map.clear();
        // Falls back to a fixed default open id when none is stored in MMKV.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderId", orderId);
        mPresenter.queryActivityChance(CommonUtil.toRequestBody(false, map));
    }


    /**
     * 跳到主页
     */
    private void toMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        // Opens MainActivity with the extra switchto set to 0.
        intent.putExtra("switchto", 0);
        launchActivity(intent);
    }

    /**
     * 调起支付宝支付
     */
    private void toAliPay(final String orderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because payV2 blocks until the Alipay flow returns.
                PayTask alipay = new PayTask(PaySureActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                // Passes the raw result map to mHandler so the result toast and navigation happen
                // on the thread that owns that handler.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }


    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * looper of the thread that constructs the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            // Only the status code decides between success and failure; the parsed result text is
            // fetched but not used.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                showMessage("支付成功");
                handleSuccess();
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                showMessage("支付失败");
            }
        }
    };

    /**
     * 调起微信支付
     *
     * @param bean 微信支付请求参数
     */
    private void toWxPay(JSONObject bean) {
        PayReq req = new PayReq();
        // The registered app id has to match on both the API instance and the request.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";
        // Each field is copied only when its key is present; a missing key leaves that PayReq
        // field null.
        if (bean.containsKey("nonceStr"))
            req.nonceStr = bean.getString("nonceStr");
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId"))
            req.partnerId = bean.getString("mchId");
        if (bean.containsKey("prepayId"))
            req.prepayId = bean.getString("prepayId");
        if (bean.containsKey("timeStamp"))
            req.timeStamp = bean.getString("timeStamp");
        if (bean.containsKey("paySign"))
            req.sign = bean.getString("paySign");
        // Saves the purchase type in MMKV under "type" before control passes to WeChat.
        MmkvHelper.getInstance().getMmkv().encode("type",type);
        msgApi.sendReq(req);
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_page_title, R.id.btn_commit, R.id.tv_coupon, R.id.ll_coupon, R.id.tv_pay_method})
    @SingleClick
    public void onViewClicked(View view) {
        // tv_coupon, ll_coupon and tv_pay_method are bound to this handler but have no case, so
        // clicks on them do nothing.
        switch (view.getId()) {
            case R.id.tv_page_title:     //返回
                killMyself();
                break;
            case R.id.btn_commit:    //支付
                // The popup cannot be dragged, slides in from the bottom, and is destroyed when
                // dismissed.
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.enableDrag(false).
                        isDestroyOnDismiss(true).
                        popupAnimation(PopupAnimation.TranslateFromBottom);
                PayDialog payDialog = new PayDialog(this, new PayDialog.OnPayListener() {
                    @Override
                    public void onPay(int pay) {
                        // The selected method must be stored before doPrePayOption, because the
                        // payment-parameter builders read payMethod to set payWay.
                        payMethod = pay;
                        doPrePayOption();
                    }
                }, false);
                builder.asCustom(payDialog).show();
                break;

        }
    }


    /**
     * 提前支付的流程
     */
    final void doPrePayOption() {
        // Picks the chain by bean presence: class with profession bean, class alone, or product;
        // with neither bean nothing is sent.
        if (classInfoBean != null) {
            if (professionBean != null) {   //资格证
                getOnLineSpecialSignUpOrder();
            } else {    //线上班型订单报名
                getOnLineSignUpOrder();
            }

        } else if (productBean != null) {    //套餐付款
            getPayProductParams();
        }
    }

    /**
     * 获取从业资格证线上报名下单
     */
    private void getOnLineSpecialSignUpOrder() {
        // The first step of the qualification chain; its response arrives in
        // onProfessionOnlineSignUp.
        map.clear();
        map.put("stuName", userName);
        map.put("stuTel", userPhoneNo);
        map.put("idcardNo", userIdCard);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // 意向学校ID
        map.put("intentionSchoolId", schoolId);
        map.put("intentionSignupId", signUpId);
        map.put("fullPaymentFlag", "1");
        map.put("introducer", introduceName);
        map.put("introducerId", introduce);
        // Remarks are sent only when non-empty.
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        // For example, with isContainExamFee false the fee is sent as the integer 0, not the
        // class's enroll fee.
        if (isContainExamFee) {
            map.put("collectionFee", classInfoBean.getEnrollFee());
        } else {
            map.put("collectionFee", 0);
        }
        if (mode == 1) {
            map.put("signUpOrigin", "01");
        } else {
            map.put("signUpOrigin", "03");
        }
        // professionBean is dereferenced here, so this path requires that extra.
        map.put("professionType", professionBean.getProfessionType());
        map.put("rankId", rankId);
        map.put("busiType", professionBean.getBusiType());
        mPresenter.professionOnlineSignUp(CommonUtil.toRequestBody(false, map));

    }

    /**
     * 套餐支付参数
     */
    private void getPayProductParams() {
        // The product chain places no order first; it requests payment parameters directly from
        // the product data.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", totalPrice);
        map.put("orderName", "套餐");
        map.put("payEntrance", "13");
        // For example, payMethod 1 sends "wxpay_app", while 0 or 2 sends "alipay_app".
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        // Product details travel as a nested JSON object under the "data" key of the outer request
        // map.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productBean.getProductId());
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productType", productBean.getProductType());
        jsonObject.put("fee", totalPrice);
        jsonObject.put("productName", productBean.getProductName());
        map.put("data", jsonObject);
        mPresenter.getPayProductInfoParams(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 调起线上下单接口
     */
    private void getOnLineSignUpOrder() {
        // The first step of the class chain; the presenter reports back through
        // onGetOnOnlineSignUpOrderSuccess.
        map.clear();
        map.put("stuName", userName);
        map.put("stuTel", userPhoneNo);
        map.put("idcardNo", userIdCard);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("intentionClassId", classInfoBean.getClass_instance_id());
        map.put("intentionSchoolId", schoolId);
        map.put("intentionSignupId", signUpId);
        map.put("fullPaymentFlag", "1");
        map.put("driverType", classInfoBean.getDriver_type());
        map.put("activityOptions", introduce);
        if (!TextUtils.isEmpty(remarks)) {
            map.put("remarks", remarks);
        }
        if (isContainExamFee) {
            map.put("collectionFee", classInfoBean.getEnrollFee());
        } else {
            map.put("collectionFee", 0);
        }
        if (mode == 1) {
            map.put("signUpOrigin", "01");
        } else {
            map.put("signUpOrigin", "03");
        }
        // A coupon id is attached only when one was passed in, matching the coupon row shown in
        // initViewStyle.
        if (!TextUtils.isEmpty(couponId)) {    //属于有优惠券
            map.put("couponDetailId", couponId);
        }
        // Sends the same totalPrice that the screen displays as the amount to charge.
        map.put("choosedClassPrice",totalPrice);   //实际支付金额
        if(!TextUtils.isEmpty(contractPic)){
            map.put("trainContract",contractPic);
        }
        mPresenter.getOnlineSignUpOrder(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取支付参数
     */
    private void getPayParams() {
        // Needs orderId and id from the class order callback, so it must not run before
        // onGetOnOnlineSignUpOrderSuccess.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderId", orderId);
        map.put("orderAmount", totalPrice);
        map.put("orderName", "线上报名费用");
        map.put("payEntrance", "12");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("stuName", userName);
        jsonObject.put("stuTel", userPhoneNo);
        jsonObject.put("idcardNo", userIdCard);
        // classInfoBean is dereferenced here, so this builder only works on the class path.
        jsonObject.put("driverType", classInfoBean.getDriver_type());
        jsonObject.put("intentionSchoolId", schoolId);
        jsonObject.put("id", id);
        map.put("data", jsonObject);
        mPresenter.getPayParams(CommonUtil.toRequestBody(false, map));
    }


    /**
     * 从业资格证线上报名提前下单回调
     *
     * @param aheadOrderInfo
     */
    @Override
    public void onProfessionOnlineSignUp(AheadSpecialInfo aheadOrderInfo) {
        // The second step of the qualification chain: keeps the order and student ids, then
        // requests payment parameters.
        orderId = aheadOrderInfo.getOrderId();
        stuId = aheadOrderInfo.getStuId();
        getSpecialPayParams();
    }

    /**
     * 获取从业资格证支付参数
     */
    private void getSpecialPayParams() {
        // Builds the qualification payment request from the order id and student id just received,
        // plus the profession bean's type fields.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderId", orderId);
        map.put("orderAmount", totalPrice);
        map.put("orderName", "从业资格证报名");
        map.put("payEntrance", "21");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("professionType", professionBean.getProfessionType());
        jsonObject.put("rankId",rankId);    //报考级别
        jsonObject.put("stuID",rankId);
        jsonObject.put("busiType", professionBean.getBusiType());
        jsonObject.put("schoolId", schoolId);
        jsonObject.put("stuID", stuId);
        // The nested object is sent under "data" alongside the order amount and the chosen payWay.
        map.put("data", jsonObject);
        mPresenter.payProfesstionOnlineSignUpFee(CommonUtil.toRequestBody(false, map));
    }



    /**
     * 查询活动机会
     *
     * @param bean
     */
    @Override
    public void onQueryActivityChance(Object bean) {
        // A non-null response with a "url" key opens the H5 page; a non-null response without one
        // opens nothing.
        if (bean != null) {   //活动就跳转h5页面
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(bean));
            if (jsonObject.containsKey("url")) {
                Intent intent = new Intent(this, H5InteractActivity.class);
                // Appends subSys=android and the stored open id (empty when none is stored) as
                // query parameters to the returned URL.
                intent.putExtra("webUrl", jsonObject.getString("url") + "?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
                intent.putExtra("is_url", true);
                launchActivity(intent);
            }
        } else {    //没有活动回到首页
            toMainPage();
        }
        // Runs on every branch, so this screen closes whether or not another page was opened.
        killMyself();
    }

    @Subscriber
    public void onEvent(Object object) {
        // Only a NoticeEvent of type 10 is handled here, as the same success path the Alipay
        // result uses; other events are ignored.
        if (object instanceof NoticeEvent) {
            if (((NoticeEvent) object).type == 10) {
                handleSuccess();
            }
        }
    }

    private void initGetProductOrder() {
        // The request body carries only the order id.
        map.clear();
        map.put("orderId", orderId);
        mPresenter.getProductOrderDetails(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetProductOrderDetails(ProductOrderBean productOrderBean) {
        // A null response leaves the user on this screen; any non-null response opens the main
        // page without finishing this one.
        if (productOrderBean != null) {  //跳到首页
            toMainPage();
        }
    }

}
