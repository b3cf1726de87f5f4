/*
 * Collects a student's details for a city training tour, uploads a picture of the learner's
 * permit, prices the tour, and places and pays the order. The fee comes from the bean passed in
 * the intent and depends on the two radio groups, and any change to them drops the coupon and
 * recomputes the shown price. Network work goes through the presenter, whose answers return in the
 * view callbacks: introducers in onGetSponsor, coupons in onGetTrainingCoupons and the upload URL
 * in onUploadOnlyImagesSuccess. Choices made in other screens arrive as event-bus events. Paying
 * runs generateTourOrder, then generateOrder with the new order number, then either the free path
 * or the WeChat path through onGetPayResult and toWxPay.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.HideDataUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerTrainingSignUpComponent;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.presenter.TrainingSignUpPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.BottomDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SponsorDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

/**
 * 城市拉练报名: signs the student up for a city training tour and pays for it. The fee follows the
 * licence type and the subject the student trains for; the learner's permit is uploaded with the
 * sign-up; an introducer and a coupon may be taken. The order is paid through WeChat, or taken at
 * no charge when a coupon covers it.
 */
public class TrainingSignUpActivity extends BaseActivity<TrainingSignUpPresenter> implements TrainingSignUpContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_collection_site)
    TextView tvCollectionSite;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.rg_car_type)
    RadioGroup rgCarType;
    @BindView(R.id.rb_c1)
    RadioButton rbC1;
    @BindView(R.id.rg_subject)
    RadioGroup rgSubject;
    @BindView(R.id.rb_subject_two)
    RadioButton rbSubjectTwo;
    @BindView(R.id.tv_introducer)
    TextView tvIntroducer;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.rb_coupon)
    CheckBox rbCoupon;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Read from the intent extra "longDistanceTrainingBean"; when it is missing the page closes in
     * initData, so every later use can take it as set.
     */
    private LongDistanceTrainingBean longDistanceTrainingBean;
    /**
     * Read from the intent extra "way" (0 when absent) and sent unchanged with the order.
     */
    private int way;
    /**
     * The fee of the chosen licence type and subject, and what is left to pay after the coupon.
     */
    private double fee;
    private double payFee;
    /**
     * Coupons returned for the current fee; resetCoupon empties it, so a list fetched for an
     * earlier fee cannot be opened.
     */
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Value and id of the coupon picked in the coupon screen; zero and null mean no coupon is
     * applied.
     */
    private double couponPrice;
    private String couponId;
    /**
     * Introducers from the server and their display strings are built in the same order, so a
     * position from the picker indexes both lists.
     */
    private List<SponsorBean> sponsorBeanList = new ArrayList<>();
    private List<String> sponsorList = new ArrayList<>();
    /**
     * Index into sponsorBeanList of the chosen introducer, or -1 for none.
     */
    private int sponsorPos = -1;
    /**
     * Server URL of the uploaded permit; it stays null until an upload succeeds, and no order is
     * sent while it is empty.
     */
    private String licenceUrl;
    private BottomDialog bottomDialog;
    /**
     * Request parameters shared by the coupon query, order creation and payment; each of them
     * clears it first so keys from an earlier request do not leak in.
     */
    private Map<String, Object> map = new HashMap<>();
    private LoadingDialog loadingDialog;
    /**
     * Time the page became visible, formatted by TimeUtil and sent with the page report in
     * onPause.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTrainingSignUpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_training_sign_up;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("城市拉练报名");
        longDistanceTrainingBean = (LongDistanceTrainingBean) getIntent().getSerializableExtra("longDistanceTrainingBean");
        way = getIntent().getIntExtra("way", 0);
        // The bean is checked before anything reads it; the return is needed because finish does
        // not stop the rest of this method.
        if (longDistanceTrainingBean == null) {
            killMyself();
            return;
        }
        Glide.with(this).load(longDistanceTrainingBean.getProductPicturePath()).into(ivProduct);
        tvProductName.setText(longDistanceTrainingBean.getProductName());
        if (longDistanceTrainingBean.getActivityRules() != null) {
            tvStartTime.setText("出发时间：" + longDistanceTrainingBean.getActivityRules().getStartTime());
            tvCollectionSite.setText("集合地点：" + longDistanceTrainingBean.getActivityRules().getCollectionSite());
        }
        // Prefills the phone with the stored login number, or leaves it empty if none is stored.
        etUserPhone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));

        rgCarType.setOnCheckedChangeListener((group, checkedId) -> onFeeChanged());
        rgSubject.setOnCheckedChangeListener((group, checkedId) -> onFeeChanged());
        // Checking the box asks the server for coupons that fit the current fee; unchecking it
        // drops any chosen coupon and restores the prompt.
        rbCoupon.setOnClickListener(v -> {
            if (rbCoupon.isChecked()) {
                getTrainingCoupons();
            } else {
                resetCoupon();
                tvChooseCoupon.setText("请选择优惠券");
            }
        });
        initBottomDialog();
        // Sets the starting fee from whichever buttons the layout leaves checked and shows its
        // price.
        onFeeChanged();
        // Introducers are fetched once per page; until onGetSponsor fills the list, tapping the
        // introducer field only shows a toast.
        getSponsor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Taken on every resume, so each report covers one visible period.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A010910", enterTime);
    }

    /**
     * The fee of the chosen licence type and subject; a coupon taken for another fee is dropped.
     */
    private void onFeeChanged() {
        LongDistanceTrainingBean.ActivityRulesBean rules = longDistanceTrainingBean.getActivityRules();
        boolean c1 = rbC1.isChecked();
        boolean two = rbSubjectTwo.isChecked();
        // The licence button picks the C1 or C2 row, and subject two is used only when its button
        // is checked, otherwise subject three; e.g. C2 with subject three reads getC2ThreeFee.
        // Without rules the value is null and parse makes it 0.
        String value = rules == null ? null : c1 ? (two ? rules.getC1TwoFee() : rules.getC1ThreeFee())
                : (two ? rules.getC2TwoFee() : rules.getC2ThreeFee());
        fee = parse(value);
        // Coupons were queried with the old fee, so any chosen coupon is dropped and the box
        // unchecked; the user must ask again for the new fee.
        resetCoupon();
        rbCoupon.setChecked(false);
        tvChooseCoupon.setText("请选择优惠券");
    }

    /**
     * Null, empty or unreadable text gives 0, e.g. " 128.5 " gives 128.5 and "abc" gives 0; a fee
     * of 0 later blocks the order in generateTourOrder.
     */
    private static double parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Clears the coupon state and reprices; callers set the coupon label themselves.
     */
    private void resetCoupon() {
        couponPrice = 0;
        couponId = null;
        couponListBeans.clear();
        showPrice();
    }

    private void showPrice() {
        // BigDecimal keeps the subtraction exact, where doubles give 0.3 - 0.1 =
        // 0.19999999999999998. The result is clamped at 0: fee 300 with coupon 50 gives 250, while
        // fee 80 with coupon 100 gives 0, which sends generateOrder down the free path.
        payFee = Math.max(0, BigDecimal.valueOf(fee).subtract(BigDecimal.valueOf(couponPrice)).doubleValue());
        tvPrice.setText("¥" + BigDecimalUtils.roundByScale(payFee, 2));
    }

    private void getSponsor() {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", "JX-BYJX");
        mPresenter.getSponsor(params);
    }

    private void getTrainingCoupons() {
        map.clear();
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("couponStatus", "1");
        map.put("categoryId", "CCID004");
        map.put("productId", longDistanceTrainingBean.getProductId());
        map.put("fee", fee);
        // The fee is part of the query, so the coupons returned fit this amount; the answer
        // arrives in onGetTrainingCoupons.
        mPresenter.getTrainingCoupons(CommonUtil.toRequestBody(false, map));
    }

    private void initBottomDialog() {
        List<String> list = Arrays.asList("从手机相册选择", "拍照");
        // Item 0 opens the gallery and any other item the camera; the dialog is dismissed either
        // way.
        bottomDialog = new BottomDialog(this, list, "", (dialog, item) -> {
            if (item == 0) {
                toPhoto();
            } else {
                toShoot();
            }
            bottomDialog.dismiss();
        }, true);
    }

    private void toShoot() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        // Request code 1002; onActivityResult reads its result as a single path string.
        ISNav.getInstance().toCameraActivity(this, config, 1002);
    }

    private void toPhoto() {
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnBgColor(ArmsUtils.getColor(this, R.color.colorPrimary))
                .btnTextColor(ArmsUtils.getColor(this, R.color.white))
                .statusBarColor(ArmsUtils.getColor(this, R.color.white))
                .backResId(R.drawable.icon_left_arrow)
                .title("图片")
                .titleColor(Color.BLACK)
                .titleBgColor(ArmsUtils.getColor(this, R.color.white))
                .needCrop(false)
                .needCamera(false)
                .maxNum(1)
                .build();
        // Request code 1001 with a single pick; onActivityResult reads its result as a list and
        // takes the first entry.
        ISNav.getInstance().toListActivity(this, config, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current permit picture and its URL untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = null;
        // The gallery returns a list and the camera a string; any other request code leaves path
        // null and returns.
        if (requestCode == 1001 && data.getStringArrayListExtra("result") != null
                && !data.getStringArrayListExtra("result").isEmpty()) {
            path = data.getStringArrayListExtra("result").get(0);
        } else if (requestCode == 1002) {
            path = data.getStringExtra("result");
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // A new picture replaces the one uploaded before
        licenceUrl = null;
        // The preview shows the local file at once while the upload runs.
        Glide.with(this).load(path).into(ivLicence);
        // A compressed copy, not the original, is uploaded as the multipart field "file" with type
        // image/jpg.
        File file = new File(BitmapUtil.compressImage(path));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        mPresenter.upLoadDriverLicence(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
    }

    @Override
    public void onUploadOnlyImagesSuccess(String url) {
        // Sets the URL that generateTourOrder requires before it sends the order.
        licenceUrl = url;
    }

    @Override
    public void onGetSponsor(List<SponsorBean> list) {
        // A null answer counts as empty, and the display strings are rebuilt with each
        // introducer's phone number masked.
        sponsorBeanList = list == null ? new ArrayList<>() : list;
        sponsorList.clear();
        for (SponsorBean bean : sponsorBeanList) {
            sponsorList.add(bean.getIntroducer() + "(" + HideDataUtil.hidePhoneNo(bean.getContactMsisdn()) + ")");
        }
    }

    @Override
    public void onGetTrainingCoupons(List<CouponListBean> list) {
        couponListBeans = list == null ? new ArrayList<>() : list;
        // The count is written only if the box is still checked, so an answer that arrives after
        // unchecking does not overwrite the prompt.
        if (rbCoupon.isChecked()) {
            tvChooseCoupon.setText(couponListBeans.size() + "张可用");
        }
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_phone, R.id.tv_introducer, R.id.iv_licence, R.id.tv_choose_coupon, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_phone:
                etUserPhone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                break;
            case R.id.tv_introducer:
                if (sponsorList.isEmpty()) {
                    showMessage("暂无介绍人");
                } else {
                    new XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SponsorDialog(this, sponsorList)).show();
                }
                break;
            case R.id.iv_licence:
                bottomDialog.show();
                break;
            case R.id.tv_choose_coupon:
                // The coupon screen opens only with the box checked and at least one coupon; the
                // list goes with type "3", and the choice comes back as a SelectedCouponEvent.
                if (!rbCoupon.isChecked()) {
                    showMessage("请先确认使用优惠券");
                } else if (couponListBeans.isEmpty()) {
                    showMessage("暂无可用优惠券");
                } else {
                    Intent intent = new Intent(this, CouponListActivity.class);
                    intent.putExtra("couponList", (Serializable) couponListBeans);
                    intent.putExtra("type", "3");
                    launchActivity(intent);
                }
                break;
            case R.id.tv_pay:
                generateTourOrder();
                break;
            default:
                break;
        }
    }

    private void generateTourOrder() {
        String userName = etUserName.getText().toString().trim();
        String phone = etUserPhone.getText().toString().trim();
        String idCard = etUserId.getText().toString().trim();
        // Checks run in order and stop at the first failure: name, phone, ID number, permit
        // upload, then fee. IDCardValidate returns the message to show, and only its exact success
        // text lets the order through.
        if (TextUtils.isEmpty(userName)) {
            showMessage("请输入姓名");
        } else if (!CommonUtil.isMobile(phone)) {
            showMessage("请输入正确的手机号");
        } else if (!TextUtils.equals(CommonUtil.IDCardValidate(idCard), "身份证号码无误")) {
            showMessage(CommonUtil.IDCardValidate(idCard));
        } else if (TextUtils.isEmpty(licenceUrl)) {
            showMessage("请上传学车证明");
        } else if (fee <= 0) {
            showMessage("暂未设置该车型的费用");
        } else {
            map.clear();
            map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
            map.put("productId", longDistanceTrainingBean.getProductId());
            map.put("productName", longDistanceTrainingBean.getProductName());
            map.put("stuName", userName);
            map.put("stuTel", phone);
            map.put("idcardNo", idCard);
            map.put("driverType", rbC1.isChecked() ? "C1" : "C2");
            map.put("subject", rbSubjectTwo.isChecked() ? "2" : "3");
            map.put("driverLicence", licenceUrl);
            // fee is the full price and orderAmount what is left after the coupon, e.g. 300 and
            // 250.
            map.put("fee", fee);
            map.put("orderAmount", payFee);
            map.put("way", way);
            // couponId and introducerId are sent only when chosen; the introducer index is checked
            // again against the current list.
            if (!TextUtils.isEmpty(couponId)) {
                map.put("couponId", couponId);
            }
            if (sponsorPos >= 0 && sponsorPos < sponsorBeanList.size()) {
                map.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
            }
            mPresenter.generateTourOrder(CommonUtil.toRequestBody(false, map));
        }
    }

    /**
     * The order is made: paid through WeChat, or taken at no charge when nothing is left to pay.
     */
    @Override
    public void generateOrder(String orderNo) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderNo", orderNo);
        // showPrice clamps payFee at 0, so this branch is taken exactly when the coupon covers the
        // whole fee.
        if (payFee <= 0) {
            mPresenter.payFreeOrder(CommonUtil.toRequestBody(false, map));
        } else {
            // The free path sends only openid and orderNo; the paid path adds the amount, name and
            // pay way.
            map.put("orderAmount", payFee);
            map.put("orderName", "城市拉练");
            map.put("payWay", "wxpay_app");
            mPresenter.payOrder(CommonUtil.toRequestBody(false, map));
        }
    }

    @Override
    public void onGetPayResult(Object o) {
        // The server's answer is serialised and parsed back into a JSONObject whatever its type;
        // without WeChat installed only a toast is shown and the order stays unpaid.
        if (PayUtil.isWeixinAvilible(this)) {
            toWxPay(JSONObject.parseObject(JSON.toJSONString(o)));
        } else {
            showMessage("请检查是否安装微信");
        }
    }

    @Override
    public void onGetFreePayResult(Object o) {
        // A free order is complete at once, so the page opens the order list and closes itself.
        showMessage("报名成功");
        launchActivity(new Intent(this, MyOrderActivity.class));
        killMyself();
    }

    /**
     * WeChat reports the payment to WXPayEntryActivity, which goes on to the orders (type 6).
     */
    private void toWxPay(JSONObject bean) {
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";
        // Each field is copied only when the server's answer has its key, so absent ones stay
        // null; mchId fills partnerId and paySign fills sign, while packageValue is always
        // "Sign=WXPay".
        if (bean.containsKey("nonceStr")) {
            req.nonceStr = bean.getString("nonceStr");
        }
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId")) {
            req.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")) {
            req.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")) {
            req.timeStamp = bean.getString("timeStamp");
        }
        if (bean.containsKey("paySign")) {
            req.sign = bean.getString("paySign");
        }
        // Stored before the request is sent, so the value is in place when WeChat returns.
        MmkvHelper.getInstance().getMmkv().encode("type", 6);
        api.sendReq(req);
    }

    @Subscriber
    public void onEvent(Object event) {
        // Only an introducer event of type 0 whose position lies inside the current list is taken,
        // so a stale position is ignored.
        if (event instanceof CommonStringEvent) {
            CommonStringEvent e = (CommonStringEvent) event;
            if (e.type == 0 && e.position >= 0 && e.position < sponsorBeanList.size()) {
                sponsorPos = e.position;
                tvIntroducer.setText(e.content);
            }
        } else if (event instanceof SelectedCouponEvent) {
            SelectedCouponEvent e = (SelectedCouponEvent) event;
            // A coupon worth 0 or less is ignored and any earlier choice is kept; otherwise the
            // label and price are updated at once.
            if (e.couponPrice > 0) {
                couponPrice = e.couponPrice;
                couponId = e.couponId;
                tvChooseCoupon.setText("优惠" + BigDecimalUtils.roundByScale(couponPrice, 2) + "元");
                showPrice();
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
        // Preconditions throws on a null message, so callers must always pass text.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is checked the same way before ArmsUtils starts the page.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Used both by the title's back tap and when the page is opened without a training bean.
        finish();
    }
}
