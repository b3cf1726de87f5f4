/*
 * Collects the details of a hands-on driving practice booking and then does one of three things:
 * pays, places a zero-amount order, or shares the order so another person can pay or sign up. The
 * details are the student's name, phone, pickup place, start date and time, length, gearbox type,
 * introducer and coupon. Intent extras set the product, fee, time unit and mode (way); presenter
 * callbacks and EventBus events from the map, introducer dialog and coupon list update the fields.
 * The start/end fields, timePeriod, amountFee and couponId drive both the click checks and the
 * request bodies. The shared map is cleared and refilled by each request builder, and isComplete
 * recolours the sign-up button after each change.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitMap;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.HideDataUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ShareUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerPracticalPaySureComponent;
import com.example.lejiaxueche.mvp.contract.PracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.presenter.PracticalPaySurePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SponsorDialog;
import com.example.lejiaxueche.mvp.ui.widget.AmountView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 实操订单确认支付页面
 */
public class PracticalPaySureActivity extends BaseActivity<PracticalPaySurePresenter> implements PracticalPaySureContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    /**
     * Stepper for the first-booking length; initTimePeriod bounds it from 2 up to time_period, and
     * each change resets the chosen start and end time.
     */
    @BindView(R.id.av_time_period)
    AmountView avTimePeriod;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order_period)
    TextView tvOrderPeriod;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rb_part)
    RadioButton rbPart;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.tv_fee_desc)
    TextView tvFeeDesc;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.tv_outCarWay)
    TextView tvOutCarWay;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_help_sign_up)
    LinearLayout llHelpSignUp;
    @BindView(R.id.rb_hand)
    RadioButton rbHand;
    @BindView(R.id.rb_auto)
    RadioButton rbAuto;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Although named like a radio button this is a CheckBox; its checked state decides whether
     * coupons are queried and feeds several of the pay branches.
     */
    @BindView(R.id.rb_coupon)
    CheckBox rbCoupon;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;
    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.view_training)
    View viewTraining;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_training_period)
    LinearLayout llTrainingPeriod;
    @BindView(R.id.tv_introducer)
    TextView tvIntroducer;
    /**
     * Two-column picker over the hours and minutes lists; it can only be built after getNoLinkData
     * has filled those lists.
     */
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Pickup place name; null until an AddressEvent arrives or minute mode fixes it, and while
     * null every submit path stops with the "incomplete" toast.
     */
    private String address;
    private TimePickerView pvTime;
    /**
     * Picked date as returned by CommonUtil.getTime; the end-time arithmetic later parses it with
     * the pattern "yyyy-MM-dd".
     */
    private String startDate;
    /**
     * "HH:mm" built from the picker lists, e.g. "08:30"; set together with endTime and cleared
     * back to null together with it.
     */
    private String startTime;
    private String endTime;
    /**
     * Set only by the start-time picker; the date click uses non-null here to know a start/end
     * pair was shown and must be cleared.
     */
    private String hour;
    /**
     * Total length for sale from the "time" extra (0 when absent); it caps the stepper, and the
     * value 0 selects the coupon-only paths.
     */
    private int time_period;
    /**
     * Length the student chose; starts at 2, the stepper minimum, and equals time_period after
     * "all" is picked.
     */
    private int timePeriod = 2;
    /**
     * Single request map reused by getCouponsList, getQPShouldPayFee, placeOrderAndPay, freePay
     * and initPay; each clears it first, so a builder must hand it off before another one runs.
     */
    private Map<String, Object> map = new HashMap<>();
    private double fee;
    private String productId;
    private BasePopupView xPopupSponsor;
    /**
     * Display strings kept index-aligned with sponsorBeanList, so the position returned by the
     * dialog indexes both lists.
     */
    private List<String> sponsorList = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    /**
     * Distance of the chosen place from the AddressEvent; above 20 the pay, sign-up and share
     * paths refuse, and it stays 0 until a place is picked.
     */
    private double distance;
    private String timeUnit;
    private List<SponsorBean> sponsorBeanList;
    private String sponsor;
    private int sponsorPos;
    /**
     * Amount sent as orderAmount; copied from fee by the minute and hourly layouts, and a value of
     * 0 selects the free-order branches.
     */
    private double amountFee;
    /**
     * Default coordinates sent in requests until an AddressEvent replaces them.
     */
    private double latitude = 31.835386847270534;
    private double longitude = 117.21768512870389;
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    private double couponPrice;
    /**
     * Null before any coupon work and "" after the coupon box is unchecked; TextUtils.isEmpty
     * treats both as "no coupon".
     */
    private String couponId;
    /**
     * Rule string of the chosen coupon; the value "flexible" routes payment to placeOrderAndPay or
     * freePay.
     */
    private String timeType;
    /**
     * Whether a coupon currently applies; initBenefit either labels the coupon or resets the
     * length to 2 from it.
     */
    private boolean benefit = false;
    /**
     * Parsed from the should-pay response and stored; no branch here reads it.
     */
    private double payFee;
    /**
     * Set by the PayDialog callback; 1 maps to "wxpay_app", any other value to "alipay_app".
     */
    int payMethod;
    /**
     * From the "way" extra; 1 switches the page to the sign-up-for-someone layout with no coupon
     * row, other values show the booking layout.
     */
    private int way;
    private String driverType;
    /**
     * Share thumbnail, written from the background thread started in initData; a share made before
     * that download finishes passes whatever the field holds at the time.
     */
    private Bitmap bitmap;

    /**
     * Builds the Dagger component that injects mPresenter; every presenter call in initData
     * depends on this injection having run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPracticalPaySureComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Applies the status-bar colour and dark icons before the layout id is handed back to the
        // base class for inflation.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_practical_pay_sure; //支付
    }

    /**
     * Single click dispatcher for all bound views; within each case the checks run in order and
     * the first failing one shows its toast and stops.
     */
    @OnClick({R.id.tv_page_title, R.id.iv_location, R.id.tv_place, R.id.tv_start_date, R.id.tv_start_time,
            R.id.tv_pay, R.id.tv_sign_up, R.id.tv_phone, R.id.rb_part, R.id.rb_all
            , R.id.rb_hand, R.id.rb_auto, R.id.tv_introducer,R.id.tv_share, R.id.tv_choose_coupon})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share: {
                if (!PayUtil.isWeixinAvilible(this)) {
                    showMessage("请检查是否安装微信");
                    break;
                }
                // Zero-length, zero-amount or coupon-applied orders cannot be sent to another
                // person for payment.
                if (time_period == 0 || amountFee == 0 || !TextUtils.isEmpty(couponId)) {
                    showMessage("0元不支持代付");
                    break;
                }
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                    break;
                }
                // Only null is tested for startTime and endTime because the picker sets them
                // together and reSetUI clears them together.
                if (etUserName.getText().toString().isEmpty() || etPhoneNumber.getText().toString().isEmpty()
                        || address == null || startDate == null || startTime == null || endTime == null) {
                    showMessage("请检查信息是否填写完整");
                    break;
                }
                if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入不正确");
                    break;
                }
                if(TextUtils.isEmpty(driverType)){
                    showMessage("请选择车型");
                    break;
                }

                //初始化分享
                initShare();
            }
            break;
            case R.id.tv_introducer: {
                // The dialog opens only after onGetSponsor filled the list; the choice comes back
                // as a CommonStringEvent of type 0.
                if (sponsorList.size() > 0) {
                    xPopupSponsor = new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new SponsorDialog(this, sponsorList))
                            .show();
                }
                break;
            }
            case R.id.tv_choose_coupon: {
                // Return and break have the same effect here; nothing follows the switch.
                if (!rbCoupon.isChecked()) {
                    showMessage("请先确认使用优惠券");
                    return;
                }
                Intent intent = new Intent(this, CouponListActivity.class);
                // The current coupon list is attached only when non-empty, together with type "5";
                // the chosen coupon returns as a SelectedCouponEvent.
                if (couponListBeans != null && couponListBeans.size() > 0) {
                    intent.putExtra("couponList", (Serializable) couponListBeans);
                }
                intent.putExtra("type", "5");
                launchActivity(intent);
            }
            break;
            case R.id.rb_auto: {
                // Selected state is managed by hand, so both buttons are cleared first to keep a
                // single one shown as chosen.
                reSetDriverType();
                rbAuto.setSelected(true);
                driverType = "自动挡";
                break;
            }
            case R.id.rb_hand: {
                reSetDriverType();
                rbHand.setSelected(true);
                driverType = "手动挡";
                break;
            }

            case R.id.tv_sign_up: {
                // Sign-up runs the same place, field, phone and gearbox checks as share, without
                // the WeChat and zero-amount checks; with way 1 shareOrder picks the sign-up page.
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                    break;
                }
                if (etUserName.getText().toString().isEmpty() || etPhoneNumber.getText().toString().isEmpty()
                        || address == null || startDate == null || startTime == null || endTime == null) {
                    showMessage("请检查信息是否填写完整");
                    break;
                }

                if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入不正确");
                    break;
                }
                if(TextUtils.isEmpty(driverType)){
                    showMessage("请选择车型");
                    break;
                }
                initShare();
                break;
            }
            case R.id.tv_pay:
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                    break;
                }
                if (etUserName.getText().toString().isEmpty() || etPhoneNumber.getText().toString().isEmpty()
                        || address == null || startDate == null || startTime == null || endTime == null) {
                    showMessage("请检查信息是否填写完整");
                    break;
                }

                if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                    showMessage("手机号输入不正确");
                    break;
                }
                // Branch order matters. With time_period 0 a checked coupon with an id goes free
                // and no coupon gives a prompt. Next comes the gearbox check, then a 2-by-2 coupon
                // booking with amountFee 0 goes free. A "flexible" coupon goes free at 0, else to
                // placeOrderAndPay. Any other case pays through initPay.
                if (time_period == 0 && rbCoupon.isChecked() && !TextUtils.isEmpty(couponId)) {
                    freePay();
                } else if (time_period == 0 && TextUtils.isEmpty(couponId)) {
                    showMessage("请选择使用优惠券后支付");
                } else if(TextUtils.isEmpty(driverType)){
                    showMessage("请选择车型");
                }else if (time_period == 2 && timePeriod == 2 && rbCoupon.isChecked() && amountFee == 0) {
                    freePay();
                } else if (TextUtils.equals(timeType, "flexible") && amountFee == 0) {
                    freePay();
                } else if (TextUtils.equals(timeType, "flexible") && amountFee > 0) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.TranslateFromBottom) //显示和隐藏的动画，从底部弹出
                            .asCustom(new PayDialog(this,
                                    payMethod -> {
                                        // The chosen method is stored before building the request
                                        // because the builder reads the field, not the lambda
                                        // argument.
                                        this.payMethod = payMethod;
                                        placeOrderAndPay();

                                    }, false))
                            .show();
                } else {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .popupAnimation(PopupAnimation.TranslateFromBottom) //显示和隐藏的动画，从底部弹出
                            .asCustom(new PayDialog(this,
                                    payMethod -> {
                                        this.payMethod = payMethod;
                                        initPay();

                                    }, false))
                            .show();
                }
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_location:
            case R.id.tv_place:
                launchActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.rb_part:
                // reSetUI drops any chosen start/end because the end time depends on the length,
                // which switches back to the stepper's 2 here.
                reSetUI();
                timePeriod = 2;
                rbPart.setSelected(true);
                avTimePeriod.setVisibility(View.VISIBLE);
                tvTimeName.setText("首次时长");
                tvTime.setVisibility(View.GONE);
                tvPs.setVisibility(View.VISIBLE);
                tvTimeUnit.setVisibility(View.VISIBLE);
                isComplete();
                break;
            case R.id.rb_all:
                reSetUI();
                rbAll.setSelected(true);
                // Books the whole length at once, e.g. time_period 10 with unit "小时" shows "10小时"
                // and sets timePeriod to 10.
                timePeriod = time_period;
                avTimePeriod.setVisibility(View.GONE);
                tvTimeName.setText("全部时长");
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(time_period + timeUnit);
                tvPs.setVisibility(View.GONE);
                tvTimeUnit.setVisibility(View.GONE);
                isComplete();
                break;
            case R.id.tv_start_date:
                // Only the displayed start and end text is cleared; the startTime and endTime
                // fields keep their values until the picker sets new ones, while isComplete turns
                // gray because it reads tvEndTime.
                if (hour != null) {
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                pvTime.show();
                isComplete();
                break;
            case R.id.tv_start_time:
                pvNoLinkOptions.show();
                isComplete();
                break;
            case R.id.tv_phone:
                // Fills the phone box from the login number stored in MMKV, with "" as the default
                // value.
                if (MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") != null) {
                    etPhoneNumber.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                } else {
                    showMessage("手机号获取失败，请手动添加");
                }
                isComplete();
                break;

        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("支付");
        // Extras are read first because every layout and request decision below depends on them.
        time_period = getIntent().getIntExtra("time", 0);

        if (getIntent().getStringExtra("timeUnit") != null) {
            timeUnit = getIntent().getStringExtra("timeUnit");
            tvOrderPeriod.setText(time_period + timeUnit);

        }

        if (getIntent().getStringExtra("practiceType") != null) {
            tvPayName.setText(getIntent().getStringExtra("practiceType"));
        }
        if (getIntent().getStringExtra("productName") != null) {
            tvPayDesc.setText(getIntent().getStringExtra("productName"));
        }

        if (getIntent().getStringExtra("feeDesc") != null) {
            tvFeeDesc.setText(getIntent().getStringExtra("feeDesc"));
        }
        // An empty or absent driverType extra hides the car-type label instead of showing a blank.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("driverType"))){
            tvCarType.setText(getIntent().getStringExtra("driverType"));
        }else {
            tvCarType.setVisibility(View.GONE);
        }

        if (getIntent().getStringExtra("outCarWay") != null) {
            tvOutCarWay.setText(getIntent().getStringExtra("outCarWay"));
        }
        fee = getIntent().getDoubleExtra("fee", 0);

        if (getIntent().getStringExtra("productId") != null) {
            productId = getIntent().getStringExtra("productId");
        }
        way = getIntent().getIntExtra("way", 0);
        if (way == 1) {
            llBook.setVisibility(View.GONE);
            llSign.setVisibility(View.VISIBLE);
            tvPageTitle.setText("城市拉练代报名");
            llChooseCoupon.setVisibility(View.GONE);
        } else {
            llSign.setVisibility(View.GONE);
            llBook.setVisibility(View.VISIBLE);
            tvPageTitle.setText("支付");
            llChooseCoupon.setVisibility(View.VISIBLE);
        }
        // The image is fetched off the main thread and only stored in the field; nothing waits for
        // it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = BitMap.getInstance().returnBitMap("https://api.school.example/miniapp/stu/qushizhan/chengshilalian.jpg");
            }
        }).start();
        // getNoLinkData must run before initNoLinkOptionsPicker, which binds the hours and minutes
        // lists into the picker.
        timePick();
        initSponsor();
        getNoLinkData();
        initNoLinkOptionsPicker();
        reSetUI();
        rbPart.setSelected(true);
        //优惠券
        tvChooseCoupon.setText("请选择优惠券");
        couponPrice = 0;
        checkMessage();
        // Single-lesson bookings start with the box checked before initPeriodSelect attaches the
        // listener, so the coupon query is started explicitly; the layout is then applied from
        // onGetPracticeCoupons.
        if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "单课时") && way != 1) {
            rbCoupon.setChecked(true);
            getQPShouldPayFee();
            getCouponsList();
        } else {
            initTimePeriod();
            initPeriodSelect();
        }

    }

    /**
     * 处理优惠
     */
    private void initPeriodSelect() {

        if (TextUtils.equals(timeUnit, "分钟")) {
            // In minute mode the place is fixed, so address is set here and the location controls
            // are disabled or hidden.
            tvPlace.setText("示例训练场");
            address = "示例训练场";
            tvPlace.setEnabled(false);
            ivLocation.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llTrainingPeriod.setVisibility(View.GONE);
            tvTimeUnit.setVisibility(View.GONE);
            viewTraining.setVisibility(View.GONE);
            tvPs.setVisibility(View.GONE);
            // way 1 shows the price in tvFee on the sign-up layout, other modes in tvPrice on the
            // booking layout.
            if (way == 1) {
                tvFee.setText(fee+"");
            } else {
                tvPrice.setText(fee + "");
            }

            // amountFee is set from fee only in the minute and hourly branches; the 20km branch
            // leaves it unchanged.
            amountFee = fee;
        } else if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "20km培训课")) {
            llTime.setVisibility(View.GONE);
            llTrainingPeriod.setVisibility(View.GONE);
            viewTraining.setVisibility(View.GONE);
            tvPs.setVisibility(View.GONE);
            if ("https://api.school.example/".contains("api")) {
                tvPrice.setText((int) fee + "");
            } else {
                tvPrice.setText(fee + "");
            }

            viewEndTime.setVisibility(View.GONE);
            llEndTime.setVisibility(View.GONE);
        } else {
            tvTimeName.setText("首次时长");
            if (way == 1) {
                if ("https://api.school.example/".contains("api")) {
                    tvFee.setText((int) fee + "");
                } else {
                    tvFee.setText(fee + "");
                }

            } else {
                if ("https://api.school.example/".contains("api")) {
                    tvPrice.setText((int) fee + "");
                } else {
                    tvPrice.setText(fee + "");
                }

            }

            amountFee = fee;
        }
        rbCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Only single-lesson and 20km products query coupons when checked; other types
                    // just get a toast and keep their values.
                    if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "单课时") ||
                            TextUtils.equals(getIntent().getStringExtra("practiceType"), "20km培训课")) {
                        getCouponsList();
                    } else {
                        showMessage("暂无该类型的优惠券");
                    }

                } else {
                    // Unchecking clears the coupon completely and rebuilds the hourly layout with
                    // the length reset to 2.
                    tvChooseCoupon.setText("请选择优惠券");
                    tvChooseCoupon.setTextColor(ArmsUtils.getColor(PracticalPaySureActivity.this, R.color.color_333333));
                    couponPrice = 0;
                    couponId = "";
                    llTime.setVisibility(View.VISIBLE);
                    viewTraining.setVisibility(View.VISIBLE);
                    timePeriod = 2;
                    initPeriodSelect();
                    initTimePeriod();
                }
            }
        });
    }

    /**
     * Clears both gearbox buttons; driverType itself is only overwritten by the next pick.
     */
    private void reSetDriverType(){
        rbHand.setSelected(false);
        rbAuto.setSelected(false);
    }

    private void initTimePeriod() {
        // Range is 2..time_period; calling again, as several paths do, resets the bounds and
        // replaces the change listener.
        avTimePeriod.setMaxValue(time_period);
        avTimePeriod.setMinValue(2);

        avTimePeriod.setOnChangeListener(new AmountView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                // A new length makes any chosen end time stale, so start and end are cleared and
                // must be picked again.
                timePeriod = value;
                if (startTime != null) {
                    startTime = null;
                    endTime = null;
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                isComplete();

            }
        });
    }

    //根据是否已选中优惠券刷新优惠券与时长显示
    private void initBenefit() {
        // A true benefit only changes the label for the 20km course; without a benefit the length
        // returns to 2 and both layout methods rerun.
        if (benefit) {
            if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "20km培训课")) {
                tvChooseCoupon.setText("已选择20km体验券");
            }
        } else {
            timePeriod = 2;
            initPeriodSelect();
            initTimePeriod();

        }
        isComplete();

    }

    /**
     * 查询优惠券
     */
    private void getCouponsList() {
        // Cleared first because the map is shared with the other request builders.
        map.clear();
        map.put("categoryId", "CCID012");
        map.put("couponStatus", "1");
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("productId", productId);

        // Single-lesson queries send an empty couponInfoId, the 20km course a fixed one; other
        // types leave the key out.
        if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "单课时")) {
            map.put("couponInfoId", "");
        } else if (TextUtils.equals(getIntent().getStringExtra("practiceType"), "20km培训课")) {
            map.put("couponInfoId", "COUP202011110002");
        }

        map.put("holderTel", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        map.put("queryStatus", "1");
        mPresenter.getPracticeCoupon(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetPracticeCoupons(List<CouponListBean> couponListBeans) {
        this.couponListBeans = couponListBeans;
        if (rbCoupon.isChecked()) {
            if (couponListBeans != null && couponListBeans.size() > 0) {
                for (int i = 0; i < couponListBeans.size(); i++) {
                    // The loop keeps overwriting, so the last coupon with countHour 1 wins; e.g.
                    // matches at indexes 0 and 3 leave index 3 chosen.
                    if (couponListBeans.get(i).getCountHour() == 1) {
                        couponId = couponListBeans.get(i).getId();
                        couponPrice = couponListBeans.get(i).getCouponMoney();
                        timeType = couponListBeans.get(i).getTimeType();
                    }
                }
                // With no match the length goes back to 2 and the count is shown, e.g. "3张可用".
                if (TextUtils.isEmpty(couponId)) {

                    timePeriod = 2;
                    initTimePeriod();
                    initPeriodSelect();
                    tvChooseCoupon.setText(couponListBeans.size() + "张可用");
                } else {
                    // A match is applied through the same path as a manual choice: onEvent
                    // receives the posted SelectedCouponEvent.
                    EventBus.getDefault().post(new SelectedCouponEvent(couponPrice, couponId, timeType));

                }
            } else {
                // With an empty or null list, initBenefit follows the reset so the button state is
                // refreshed.
                tvChooseCoupon.setText("0张可用");

                timePeriod = 2;
                initTimePeriod();
                initPeriodSelect();
                initBenefit();
            }
        } else {
            tvChooseCoupon.setText("请选择优惠券");
        }


    }

    /**
     * 查询实操实付金额
     */
    private void getQPShouldPayFee() {
        // Sends an empty body; the answer arrives in onGetShouldPayFee.
        map.clear();
        mPresenter.getQPShouldPayFee(CommonUtil.toRequestBody(false, map));

    }

    @Override
    public void onGetShouldPayFee(String payFee) {
        // Double.parseDouble throws on null or non-numeric text, so the server value must be a
        // plain number.
        this.payFee = Double.parseDouble(payFee);
    }

    /**
     * 组装支付参数（只打印，不提交）
     */
    final void placeOrderAndPay() {
        // Builds the same outer map and nested data object as initPay, adding ticketNumber with
        // couponId.
        map.clear();
        // e.g. startDate "2025-01-02" plus startTime "08:30" gives "2025-01-02 08:30:00".
        String time = startDate + " " + startTime + ":00";
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", amountFee);
        map.put("payEntrance", "17");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productId", productId);
        jsonObject.put("stuName", etUserName.getText().toString());
        jsonObject.put("stuTel", etPhoneNumber.getText().toString());
        jsonObject.put("practiceAddress", address);
        jsonObject.put("plannedStartTime", time);
        jsonObject.put("plannedEndTime", endTime);
        jsonObject.put("practiceType", getIntent().getStringExtra("practiceType"));
        // A total length above 2 books 1 hour; otherwise the chosen length is sent, e.g.
        // time_period 2 sends timePeriod 2.
        if (time_period > 2) {
            jsonObject.put("buyClassHours", 1);
        } else {
            jsonObject.put("buyClassHours", timePeriod);
        }
        jsonObject.put("ticketNumber", couponId);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("remarks", etRemarks.getText().toString().trim());
        // sponsor is set only by an introducer pick, whose position indexes sponsorBeanList.
        if (!TextUtils.isEmpty(sponsor)) {
            jsonObject.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        }
        jsonObject.put("driverType",driverType);
        map.put("data", jsonObject);
        System.out.println(map);

    }

    /**
     * 查询介绍人
     */
    private void initSponsor() {
        // A local map is used here, so this query is not affected by the shared map being cleared.
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", "JX-BYJX");
        mPresenter.getSponsor(map);
    }

    @Override
    public void onGetSponsor(List<SponsorBean> sponsorBeanList) {
        // Each entry becomes "name(masked phone)" in the same order, keeping positions aligned; a
        // null list throws.
        this.sponsorBeanList = sponsorBeanList;
        sponsorList.clear();
        for (int i = 0; i < sponsorBeanList.size(); i++) {
            sponsorList.add(sponsorBeanList.get(i).getIntroducer() + "(" +
                    HideDataUtil.hidePhoneNo(sponsorBeanList.get(i).getContactMsisdn()) + ")");

        }
    }

    private void timePick() {

        // Range runs from tomorrow to 1 September 2050 (Calendar months count from 0, so 8 is
        // September).
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month minus 1 converts to Calendar's zero-based month and day plus 1 gives tomorrow; on
        // the 31st the lenient Calendar rolls day 32 into the next month.
        startDate.set(TimeUtil.getTimeDetail(System.currentTimeMillis() / 1000, "year"), TimeUtil.getTimeDetail(System.currentTimeMillis() / 1000, "month") - 1, TimeUtil.getTimeDetail(System.currentTimeMillis() / 1000, "day") + 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 8, 1);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both the field and the label use the same formatted date, which later requests
                // join with startTime.
                PracticalPaySureActivity.this.startDate = CommonUtil.getTime(date);
                tvStartDate.setText(CommonUtil.getTime(date));
                isComplete();
            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleText("开始日期")
                .setTitleColor(Color.BLACK)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.gray))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A start time without a date is refused, because the end time is built from
                // startDate.
                if (startDate == null) {
                    ToastUtil.normal(PracticalPaySureActivity.this, "请先选择日期");
                } else {
                    startTime = hours.get(options1) + ":" + minutes.get(options2);
                    tvStartTime.setText(startTime);
                    if (TextUtils.equals(timeUnit, "分钟")) {
                        // Minute mode adds time_period to the minute column, e.g. "00" with 45
                        // gives minute 45 in the end time.
                        int time = Integer.parseInt(minutes.get(options2)) + time_period;
                        endTime = startDate + " " + hours.get(options1) + ":" + time + ":00";
                    } else {
                        // Hour mode adds the chosen length to the start hour, e.g. "09" plus 2
                        // gives 11, so endTime is startDate + " 11:30:00" for a ":30" start.
                        int time = Integer.parseInt(hours.get(options1)) + timePeriod;

                        if (time < 10) {
                            hour = "0" + time + ":";
                            endTime = startDate + " " + hour + minutes.get(options2) + ":00";
                        } else if (time > 10 && time < 24) {
                            hour = time + ":";
                            endTime = startDate + " " + hour + minutes.get(options2) + ":00";
                        } else {
                            // Other results, such as exactly 10 or past midnight, are computed
                            // from midnight of startDate plus the hours (and 30 minutes for a
                            // ":30" start), then formatted by TimeUtil.dateToStrMore.
                            Date date = null;
                            long dateToSecond1;
                            if (TextUtils.equals(minutes.get(options2), "30")) {
                                dateToSecond1 = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime() + time * 60 * 60 * 1000 +
                                        Integer.parseInt(minutes.get(options2)) * 60 * 1000;

                            } else {
                                dateToSecond1 = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime() + time * 60 * 60 * 1000;

                            }
                            date = new Date(dateToSecond1);
                            endTime = TimeUtil.dateToStrMore(date);
                        }
                    }

                    tvEndTime.setText(endTime);
                    isComplete();
                }

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setSubmitText("确认")
                .setCancelText("取消")
                .setContentTextSize(18)
                .setTitleText("开始时间")
                .setTitleColor(Color.BLACK)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.gray))
                .setBgColor(Color.WHITE)
                .build();
        // Columns are independent, so any hour can pair with "00" or "30"; initial selection is
        // "06" and "00".
        pvNoLinkOptions.setNPicker(hours, minutes, null);
        pvNoLinkOptions.setSelectOptions(0, 0, 1);

    }

    private void getNoLinkData() {
        // Yields 14 hours "06" to "19", zero-padded, and two minute values; a second call would
        // append duplicates.
        for (int i = 6; i < 20; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        minutes.add("00");
        minutes.add("30");
    }

    private void freePay() {
        // Zero-amount order sent with flat keys rather than a nested data object; the presenter
        // answers through onFreePay.
        map.clear();
        String time = startDate + " " + startTime + ":00";

        map.put("payFee", 0);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("stuName", etUserName.getText().toString().trim());
        map.put("stuTel", etPhoneNumber.getText().toString().trim());
        map.put("productId", productId);
        map.put("practiceAddress", address);
        map.put("plannedStartTime", time);
        // With time_period 0 there is no end time, so an empty string is sent and one hour is
        // booked.
        if (time_period == 0) {
            map.put("plannedEndTime", "");

        } else {
            map.put("plannedEndTime", endTime);
        }
        // introducerId is always present, as "" when no introducer was picked.
        if (!TextUtils.isEmpty(sponsor)) {
            map.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        } else {
            map.put("introducerId", "");
        }
        map.put("practiceType", getIntent().getStringExtra("practiceType"));
        if (time_period == 0) {
            map.put("buyClassHours", 1);
        } else {
            map.put("buyClassHours", timePeriod);
        }
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("remarks", etRemarks.getText().toString().trim());
        map.put("ticketNumber", couponId);
        map.put("driverType",driverType);
        mPresenter.freePay(CommonUtil.toRequestBody(false, map));

    }

    /**
     * Created with the activity on the main thread, so the delayed task below runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void onFreePay(String orderId) {
        Intent intent = new Intent(PracticalPaySureActivity.this, PracticalOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        showMessage("支付成功,正在跳转中");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
                launchActivity(intent);
            }
        }, 2000);


    }

    /**
     * 提交实操订单支付
     */
    final void initPay() {
        // Paid order: order and pay fields go in the outer map and booking details in the nested
        // data object; the server reply reaches onGetPayResult.
        map.clear();
        String time = startDate + " " + startTime + ":00";
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", amountFee);
        map.put("payEntrance", "17");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productId", productId);
        jsonObject.put("stuName", etUserName.getText().toString());
        jsonObject.put("stuTel", etPhoneNumber.getText().toString());
        jsonObject.put("practiceAddress", address);
        jsonObject.put("plannedStartTime", time);
        jsonObject.put("plannedEndTime", endTime);
        jsonObject.put("practiceType", getIntent().getStringExtra("practiceType"));
        // Same length rule as placeOrderAndPay; no ticketNumber is sent from this path.
        if (time_period > 2) {
            jsonObject.put("buyClassHours", 1);
        } else {
            jsonObject.put("buyClassHours", timePeriod);
        }

        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("remarks", etRemarks.getText().toString().trim());
        if (!TextUtils.isEmpty(sponsor)) {
            jsonObject.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        }
        jsonObject.put("driverType",driverType);
        map.put("data", jsonObject);
        mPresenter.payPracticeOrder(CommonUtil.toRequestBody(false, map));


    }

    /**
     * Builds the share payload in its own JSONObject, leaving the shared map untouched;
     * introducerId defaults to "".
     */
    private void initShare() {
        JSONObject jsonPay = new JSONObject();
        String time = startDate + " " + startTime + ":00";
        jsonPay.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonPay.put("orderAmount", amountFee);
        jsonPay.put("productId", productId);
        jsonPay.put("stuName", etUserName.getText().toString());
        jsonPay.put("stuTel", etPhoneNumber.getText().toString());
        jsonPay.put("practiceAddress", address);
        jsonPay.put("plannedStartTime", time);
        jsonPay.put("plannedEndTime", endTime);
        jsonPay.put("practiceType", getIntent().getStringExtra("practiceType"));
        if (time_period > 2) {
            jsonPay.put("buyClassHours", 1);
        } else {
            jsonPay.put("buyClassHours", timePeriod);
        }

        jsonPay.put("latitude", latitude);
        jsonPay.put("longitude", longitude);
        jsonPay.put("remarks", etRemarks.getText().toString().trim());
        if (!TextUtils.isEmpty(sponsor)) {
            jsonPay.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        } else {
            jsonPay.put("introducerId", "");
        }
        jsonPay.put("driverType",driverType);

        shareOrder(jsonPay);
    }

    @Override
    public void onGetPayResult(Object object) {
        // Payment-order reply from payPracticeOrder is turned into a pay call.
        doPayOption(object);
    }

    private void doPayOption(Object obj) {
        //根据返回字段判断支付方式
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(obj));

        // An "orderStr" key means Alipay; otherwise the reply is treated as WeChat pay fields,
        // which need WeChat installed.
        if (jsonObject.containsKey("orderStr")) {
            toAliPay(jsonObject.getString("orderStr"));
        } else if (PayUtil.isWeixinAvilible(this)) {
            toWxPay(jsonObject);
        } else {
            showMessage("请检查是否安装微信");
        }
    }

    private void toOrder() {

        launchActivity(new Intent(this, MyOrderActivity.class));
    }

    /**
     * Receives the Alipay result map on the main thread, where the toast and activity switch must
     * happen.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success the order list opens and this page closes; any other status only
                // shows the failure toast.
                showMessage("支付成功");

                toOrder();
                finish();
            } else {
                showMessage("支付失败");

            }
        }

        ;
    };

    /**
     * 支付宝支付
     */
    private void toAliPay(final String orderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PracticalPaySureActivity.this);
                // payV2 blocks until the Alipay flow ends, and its result is passed to mHandler in
                // a Message.
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        new Thread(payRunnable).start();

    }

    /**
     * 微信支付
     */
    private void toWxPay(JSONObject bean) {

        // Only keys present in the reply are copied; a missing key leaves that PayReq field unset.
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";

        if (bean.containsKey("nonceStr")) {
            req.nonceStr = bean.getString("nonceStr");
        }
        req.packageValue = "Sign=WXPay";//固定值为Sign=WXPay
        if (bean.containsKey("mchId")) {
            req.partnerId = bean.getString("mchId");
        }
        if (bean.containsKey("prepayId")) {
            req.prepayId = bean.getString("prepayId");
        }
        if (bean.containsKey("timeStamp")) {
            req.timeStamp = bean.getString("timeStamp");//必须是字符串
        }
        if (bean.containsKey("paySign")) {
            req.sign = bean.getString("paySign");
        }

        // Writes 6 under the MMKV key "type" before the request is sent.
        MmkvHelper.getInstance().getMmkv().encode("type", 6);
        api.sendReq(req);
    }

    private void shareOrder(JSONObject jsonPay) {
        // way 1 shares the sign-up confirmation page, other modes the pay-for-me page; both carry
        // the payload and thumbnail.
        if (way == 1) {
            ShareUtils shareUtils = new ShareUtils("/sub2_package/pages/actual/citygenerationsingup/citygenerationsingup?paydata=",
                    "您的好友已帮您填写城市拉练订单信息，请确认付款", bitmap, jsonPay);
            shareUtils.initCity();
        } else {
            ShareUtils shareUtils = new ShareUtils("/sub2_package/pages/actual/cityagentpay/cityagentpay?paydata=",
                    "您的好友邀您帮他付款", bitmap, jsonPay);
            shareUtils.initCity();
        }

    }

    /**
     * The loading indicator is not used here; both loading methods do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException before the toast.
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
     * Clears both length buttons and, when a start time exists, the start and end pair, since both
     * depend on the length.
     */
    private void reSetUI() {
        rbPart.setSelected(false);
        rbAll.setSelected(false);

        if (startTime != null) {
            startTime = null;
            endTime = null;
            tvStartTime.setText("");
            tvStartTime.setHint("开始时间");
            tvEndTime.setText("");
        }
    }


    @Subscriber
    public void onEvent(Object object) {
        if (object instanceof CommonStringEvent) {
            // Type 0 marks an introducer pick; the position is later used to index
            // sponsorBeanList.
            if (((CommonStringEvent) object).type == 0) {
                tvIntroducer.setText(((CommonStringEvent) object).content);
                sponsorPos = ((CommonStringEvent) object).position;
                sponsor = ((CommonStringEvent) object).content;
            }
        } else if (object instanceof AddressEvent) {
            // Events with an empty name are ignored, so distance and coordinates keep their
            // previous values.
            if (!TextUtils.isEmpty(((AddressEvent) object).name)) {
                tvPlace.setText(((AddressEvent) object).name);
                address = ((AddressEvent) object).name;
                distance = ((AddressEvent) object).distance;
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                }
                latitude = ((AddressEvent) object).latitude;
                longitude = ((AddressEvent) object).longitude;

            }

        } else if (object instanceof SelectedCouponEvent) {
            // A coupon with a positive price is accepted. A zero-price coupon is accepted only
            // when time_period is 0; otherwise benefit is dropped and the count label is shown.
            if (((SelectedCouponEvent) object).couponPrice > 0) {
                couponPrice = ((SelectedCouponEvent) object).couponPrice;
                couponId = ((SelectedCouponEvent) object).couponId;
                timeType = ((SelectedCouponEvent) object).deductionRule;
                benefit = true;
            } else {
                if (time_period == 0) {
                    couponPrice = ((SelectedCouponEvent) object).couponPrice;
                    couponId = ((SelectedCouponEvent) object).couponId;
                    benefit = true;
                } else {
                    tvChooseCoupon.setText(couponListBeans.size() + "张可用");
                    benefit = false;
                }
            }

            // Bounds, layout and coupon label are reapplied after any coupon change so price and
            // length rows match the choice.
            initTimePeriod();
            initPeriodSelect();
            initBenefit();

        } else if (object instanceof ShareSuccessEvent) {
            int key = ((ShareSuccessEvent) object).key;
        }
        isComplete();
    }

    private void checkMessage() {
        // Both watchers only refresh the button after each edit; typed text is read later by the
        // submit paths.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isComplete();
            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isComplete();
            }
        });
    }

    private void isComplete() {
        // Highlights sign-up only when the place is within range, name and a valid phone are
        // filled, an end time shows and a gearbox is chosen. A distance of exactly 20 leaves it
        // gray, while the submit paths refuse only above 20.
        if (distance < 20 && !etUserName.getText().toString().isEmpty() && !etPhoneNumber.getText().toString().isEmpty()
                && address != null && !tvEndTime.getText().toString().isEmpty() && CommonUtil.isMobile(etPhoneNumber.getText().toString())&&
        !TextUtils.isEmpty(driverType)) {
            llHelpSignUp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvSignUp.setTextColor(getResources().getColor(R.color.black));
        } else {
            llHelpSignUp.setBackgroundColor(getResources().getColor(R.color.gray));
            tvSignUp.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }
}
