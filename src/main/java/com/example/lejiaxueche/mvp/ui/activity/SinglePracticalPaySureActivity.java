/*
 * Lets a student set up and pay for a practice booking. When the intent's "way" extra is 0 it
 * shows a payment form; any other value shows a form for filling in a booking for someone else and
 * sharing it. initData reads way, requests the earliest reservable time to build the date picker,
 * and asks the presenter for the practice item. onGetPracticeItem then stores the fee and product
 * id and wires the hour steppers, time picker, coupon checkbox, text watchers, introducer list and
 * coupon query. Shared fields such as timePeriod, selectTimePeriod, amountFee,
 * startDate/startTime/endDate and the coupon state are rewritten by stepper listeners, picker
 * callbacks and EventBus events, and read by the order builders. A pay tap becomes a free-order,
 * coupon-order or plain-order request, and the presenter's result returns through onGetPayResult,
 * which starts Alipay on a worker thread or WeChat Pay.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.slc.or.SlcCallbackConfig;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.app.data.event.CommonStringEvent;
import com.example.lejiaxueche.app.data.event.SelectedCouponEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.BitMap;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.HideDataUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ShareUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSinglePracticalPaySureComponent;
import com.example.lejiaxueche.mvp.contract.SinglePracticalPaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.example.lejiaxueche.mvp.presenter.SinglePracticalPaySurePresenter;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.example.lejiaxueche.mvp.ui.dialog.SponsorDialog;
import com.example.lejiaxueche.mvp.ui.widget.AmountView;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainServiceRepository;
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
 * description： 支付确认
 * 参数：way==1 -- 城市拉练代报名   其余 -- 支付
 */

public class SinglePracticalPaySureActivity extends BaseActivity<SinglePracticalPaySurePresenter> implements SinglePracticalPaySureContract.View {
    /**
     * Views bound by ButterKnife to ids in the activity layout; all later logic reads and writes
     * them directly.
     */
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_fee_desc)
    TextView tvFeeDesc;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @BindView(R.id.tv_outCarWay)
    TextView tvOutCarWay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Stepper for the total hours bought; timePeriodSelect sets its range from minValue/maxValue
     * and installs the listener that reprices the order.
     */
    @BindView(R.id.av_practice_time)
    AmountView avPracticeTime;
    /**
     * Stepper for the first-session length when only part of the hours is booked; timeSelect
     * limits it to 2..timePeriod.
     */
    @BindView(R.id.av_time_period)
    AmountView avTimePeriod;
    @BindView(R.id.ll_practice_time)
    LinearLayout llPracticeTime;
    /**
     * rbPart and rbAll are driven through setSelected in onViewClicked rather than the checked
     * state, and timePick reads rbPart.isSelected() to choose which hour count to add.
     */
    @BindView(R.id.rb_part)
    RadioButton rbPart;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    /**
     * Its checked state decides whether coupons are queried and labelled, and whether a pay tap
     * takes the free or coupon order path.
     */
    @BindView(R.id.rb_coupon)
    CheckBox rbCoupon;
    /**
     * The two gearbox buttons are also toggled through setSelected; the chosen text lands in
     * driverType.
     */
    @BindView(R.id.rb_auto)
    RadioButton rbAuto;
    @BindView(R.id.rb_hand)
    RadioButton rbHand;
    @BindView(R.id.tv_choose_coupon)
    TextView tvChooseCoupon;

    /**
     * Background and text colours of this row are switched by isComplete to show whether the form
     * is ready.
     */
    @BindView(R.id.ll_help_sign_up)
    LinearLayout llHelpSignUp;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_order_period)
    TextView tvOrderPeriod;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_introducer)
    TextView tvIntroducer;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_book)
    LinearLayout llBook;
    @BindView(R.id.ll_choose_coupon)
    LinearLayout llChooseCoupon;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.view_training)
    View viewTraining;
    @BindView(R.id.ll_training_period)
    LinearLayout llTrainingPeriod;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.view_practice)
    View viewPractice;

    /**
     * Amount sent as orderAmount. viewStyle, timePeriodSelect and isBenefit recompute it from fee,
     * timePeriod, payFee and the coupon rule, and a value of 0 with the coupon box checked sends
     * the pay tap to freePay.
     */
    private double amountFee;
    /**
     * Unit price from the practice item, multiplied by the hour count in every price calculation.
     */
    private double fee;
    private String productId;
    /**
     * End hour text with a trailing colon, set by timePick only when the end stays on the start
     * day. A non-null value tells the date click that a time was picked before.
     */
    private String hour;
    /**
     * Lower bound of the date picker. It starts at the current time and is replaced by the server
     * value in initDatePick.
     */
    private long earliestAppointmentTime = System.currentTimeMillis();
    /**
     * pvDate is assigned only in datePick, which runs from the reservable-time callback; pvTime is
     * assigned in timePick.
     */
    private TimePickerView pvDate;
    private OptionsPickerView pvTime;
    /**
     * Wheel contents for the start-time picker, filled by generateTimeList.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private PracticeItemBean practiceItemBean;
    /**
     * Set from the PayDialog callback: 1 sends "wxpay_app", any other value sends "alipay_app".
     */
    int payMethod;
    /**
     * startDate is parsed in timePick with the pattern yyyy-MM-dd, startTime is "HH:mm", and
     * endDate is the full end timestamp text sent as plannedEndTime.
     */
    private String startDate, startTime, endDate;
    private BasePopupView xPopupSponsor;
    private int way;//1 城市拉练代报名   其余 支付
    /**
     * timePeriod is the hours bought (default 2), countHour is the selected coupon's hours,
     * minValue/maxValue bound avPracticeTime, and selectTimePeriod is the first-session length
     * used when rbPart is selected.
     */
    private int timePeriod = 2, countHour, maxValue = 16, minValue = 2,selectTimePeriod;
    /**
     * Shared request map. Each builder clears it first, so only one request's fields are in it at
     * a time.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<String> sponsorList = new ArrayList<>();
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Filled by onGetSponsor; sponsorPos indexes into it and lines up with sponsorList.
     */
    private List<SponsorBean> sponsorBeanList;
    private int sponsorPos;
    /**
     * distance comes from AddressEvent and is compared against 20 in the click handlers and
     * isComplete.
     */
    private double couponPrice, latitude, longitude, distance;
    /**
     * deductionRule takes the values "0", "2" or anything else, and timePeriodSelect branches on
     * them; sponsor holds the chosen introducer's display text, and an empty value means none.
     */
    private String couponId, sponsor, address,driverType,deductionRule;
    private CouponListBean couponListBean;
    /**
     * Fee returned by getQPShouldPayFee, used as the base price under deductionRule "2".
     */
    private double payFee;
    /**
     * True while a coupon from SelectedCouponEvent is applied; isBenefit branches on it.
     */
    private boolean benefit = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injector that supplies mPresenter, which every request in initData and later
        // relies on.
        DaggerSinglePracticalPaySureComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Colours the status bar and keeps content out of it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_practical_pay_sure;
    }

    /**
     * Handler on the activity's thread, used only by onFreePay for the delayed finish.
     */
    private Handler handler = new Handler();

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra reads as 0, so the payment layout is the default.
        way = getIntent().getIntExtra("way", 0);
        // The request is asynchronous, so the date picker exists only after it returns.
        initDatePick();
        // Further setup waits for the presenter's reply in onGetPracticeItem.
        initPracticeItem(getIntent().getStringExtra("practiceType"));
        if (way == 0) {
            llSign.setVisibility(View.GONE);
            llBook.setVisibility(View.VISIBLE);
            tvPageTitle.setText("支付");
            llChooseCoupon.setVisibility(View.VISIBLE);
            //qp应付金额
            getQPShouldPayFee();
            // onGetPracticeCoupons reads this checked state to decide whether to auto-apply a
            // coupon and which label to show.
            if (getIntent().getStringExtra("activity") != null && TextUtils.equals(getIntent().getStringExtra("activity"), "1")) {
                rbCoupon.setChecked(true);
            }
        } else {
            llSign.setVisibility(View.VISIBLE);
            llBook.setVisibility(View.GONE);
            tvPageTitle.setText("城市拉练代报名");
            llChooseCoupon.setVisibility(View.GONE);
        }
        // Starts the share image download early, so it may be ready by the time a share is made.
        getBitmap();
    }

    //分享用的图片，下载到本地
    private Bitmap bitmap;
    /**
     * Downloads the share image on a new thread. bitmap stays null until that thread finishes, so
     * a share made earlier passes null to ShareUtils.
     */
    private void getBitmap(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = BitMap.getInstance().returnBitMap("https://api.drivingschool.example/miniapp/stu/qushizhan/chengshilalian.jpg");
            }
        }).start();
    }

    /**
     * Returns the layout to the plain state: the total-hours row is shown and the part-booking
     * rows are hidden. It then writes fee × timePeriod to tvFee when way is 1, or to tvPrice
     * otherwise, and stores that product in amountFee.
     */
    private void viewStyle() {
        viewPractice.setVisibility(View.VISIBLE);
        llPracticeTime.setVisibility(View.VISIBLE);
        viewTraining.setVisibility(View.GONE);
        llTrainingPeriod.setVisibility(View.GONE);
        tvPs.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        tvTimeName.setText("首次时长");
        if (way == 1) {
            // The literal contains "api", so the integer branch runs. The cast applies to fee
            // before the multiply: fee 75.5 with timePeriod 2 shows 150, while amountFee below
            // keeps 151.0.
            if ("https://api.drivingschool.example/".contains("api")) {
                tvFee.setText((int) fee * timePeriod + "");
            } else {
                tvFee.setText((fee) * timePeriod + "");
            }
        } else {
            if ("https://api.drivingschool.example/".contains("api")) {
                tvPrice.setText((int) fee * timePeriod + "");
            } else {
                tvPrice.setText((fee) * timePeriod + "");
            }
        }
        amountFee = (fee) * timePeriod;
    }

    /**
     * Clears both gearbox buttons so that only the one selected next shows as chosen.
     */
    private void reSetDriverType() {
        rbHand.setSelected(false);
        rbAuto.setSelected(false);
    }

    /**
     * Unchecking the coupon box clears every coupon field and returns the hour range to 2..16 with
     * 2 hours. Checking it only refetches the list, and onGetPracticeCoupons handles the result.
     */
    private void couponSelect() {
        rbCoupon.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                getCouponsList();
            } else {
                tvChooseCoupon.setText("请选择优惠券");
                tvChooseCoupon.setTextColor(ArmsUtils.getColor(this, R.color.color_333333));
                couponPrice = 0;
                couponId = "";
                deductionRule = "";
                couponListBean = null;
                llTime.setVisibility(View.GONE);
                viewTraining.setVisibility(View.GONE);
                // Reset before viewStyle, because viewStyle prices the order as fee × timePeriod.
                timePeriod = 2;
                maxValue = 16;
                benefit = false;
                minValue = 2;
                // Order matters: viewStyle reprices with the reset hours, timePeriodSelect
                // reapplies the 2..16 bounds, and timeSelect uses the new timePeriod as its
                // maximum.
                viewStyle();
                timePeriodSelect();
                timeSelect();
            }
        });
    }

    /**
     * Applies minValue/maxValue to the total-hours stepper, moves it to minValue, and installs the
     * listener that reprices the order on every change.
     */
    private void timePeriodSelect() {
        avPracticeTime.setMaxValue(maxValue);
        avPracticeTime.setMinValue(minValue);
        avPracticeTime.setCurrentValue(minValue);
        avPracticeTime.setOnChangeListener(new AmountView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                // Rule "0" ignores the stepper value: the price is 0 and the hours are fixed at
                // the coupon's countHour. couponListBean is non-null here because onEvent sets it
                // together with deductionRule.
                if(deductionRule != null && TextUtils.equals(deductionRule, "0")){
                    amountFee = 0;
                    viewTraining.setVisibility(View.VISIBLE);
                    llTrainingPeriod.setVisibility(View.VISIBLE);
                    viewPractice.setVisibility(View.GONE);
                    llPracticeTime.setVisibility(View.GONE);
                    tvPs.setVisibility(View.VISIBLE);
                    timePeriod = couponListBean.getCountHour();
                    llTime.setVisibility(View.VISIBLE);
                }else if(deductionRule != null && TextUtils.equals(deductionRule, "2")){
                    timePeriod = value;
                    if(couponListBean.getCountHour() == 1){
                        if(value == 1){
                            amountFee = 0;
                            viewTraining.setVisibility(View.GONE);
                            llTrainingPeriod.setVisibility(View.GONE);
                            tvPs.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                        }else if(value == 2){
                            amountFee = payFee;
                            viewTraining.setVisibility(View.GONE);
                            llTrainingPeriod.setVisibility(View.GONE);
                            tvPs.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                        }else if(value == 3){
                            amountFee = payFee+fee * (value-2);
                            viewTraining.setVisibility(View.GONE);
                            llTrainingPeriod.setVisibility(View.GONE);
                            tvPs.setVisibility(View.GONE);
                            llTime.setVisibility(View.GONE);
                        }else {
                            amountFee = payFee+fee * (value-2);
                            reSetUI();
                            rbPart.setSelected(true);
                            viewTraining.setVisibility(View.VISIBLE);
                            llTrainingPeriod.setVisibility(View.VISIBLE);
                            llTime.setVisibility(View.VISIBLE);
                            tvPs.setVisibility(View.VISIBLE);
                            avTimePeriod.setVisibility(View.VISIBLE);
                            tvTimeName.setText("首次时长");
                            tvTime.setVisibility(View.GONE);
                            tvTimeUnit.setVisibility(View.VISIBLE);
                        }
                    }else {
                        llTime.setVisibility(View.GONE);
                        viewTraining.setVisibility(View.GONE);
                        llPracticeTime.setVisibility(View.GONE);
                        timePeriod = 2;
                        amountFee = 0;
                    }

                } else{
                    timePeriod = value;
                    amountFee = (fee) * (value);
                    if (value < 4) {
                        viewTraining.setVisibility(View.GONE);
                        llTrainingPeriod.setVisibility(View.GONE);
                        llTime.setVisibility(View.GONE);
                        tvPs.setVisibility(View.GONE);
                    } else {
                        reSetUI();
                        rbPart.setSelected(true);
                        viewTraining.setVisibility(View.VISIBLE);
                        llTrainingPeriod.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        tvPs.setVisibility(View.VISIBLE);
                        avTimePeriod.setVisibility(View.VISIBLE);
                        tvTimeName.setText("首次时长");
                        tvTime.setVisibility(View.GONE);
                        tvTimeUnit.setVisibility(View.VISIBLE);
                    }
                }

                // The end time depends on the hour count, so any change drops the picked start
                // time and end time.
                if (startTime != null) {
                    startTime = null;
                    endDate = null;
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                // Rebinds the first-session stepper so its maximum follows the new timePeriod.
                timeSelect();
                if (way == 1) {
                    // Same literal test as in viewStyle: amountFee 150.5 is shown as 150.
                    if ("https://api.drivingschool.example/".contains("api")) {
                        tvFee.setText((int) amountFee + "");
                    } else {
                        tvFee.setText((amountFee) + "");
                    }
                } else {
                    if ("https://api.drivingschool.example/".contains("api")) {
                        tvPrice.setText((int) amountFee + "");
                    } else {
                        tvPrice.setText((amountFee) + "");
                    }
                }
                tvOrderPeriod.setText(timePeriod + "小时");
                isComplete();
            }
        });

    }

    /**
     * Sets the first-session stepper to the range 2..timePeriod, starting at 2. Its listener keeps
     * selectTimePeriod in step and drops any picked start time.
     */
    private void timeSelect() {
        avTimePeriod.setMinValue(2);
        avTimePeriod.setMaxValue(timePeriod);
        avTimePeriod.setCurrentValue(2);
        avTimePeriod.setOnChangeListener(new AmountView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                // timePick adds this many hours to the start when rbPart is selected and
                // timePeriod is 4 or more.
                selectTimePeriod = value;
                if (startTime != null) {
                    startTime = null;
                    endDate = null;
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                isComplete();
            }
        });
    }

    /**
     * Applies the coupon chosen through SelectedCouponEvent. Rule "0" fixes the hours at the
     * coupon's countHour with the range 2..countHour. Otherwise a 1-hour coupon opens the range
     * 1..16 starting at 1 hour, and any other coupon fixes 2 hours. Without a coupon, the price
     * returns to fee × 2.
     */
    private void isBenefit() {
        if (benefit) {
            //优惠券标志位
            if(TextUtils.equals(deductionRule ,"0")) {
                llTrainingPeriod.setVisibility(View.VISIBLE);
                tvPs.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.VISIBLE);
                viewTraining.setVisibility(View.VISIBLE);
                rbPart.setSelected(true);
                timePeriod = couponListBean.getCountHour();
                minValue = 2;
                maxValue = couponListBean.getCountHour();
                amountFee = 0;
            }else {
                llTrainingPeriod.setVisibility(View.GONE);
                tvPs.setVisibility(View.GONE);
                // countHour was copied from the coupon in onEvent just before this method runs.
                if (countHour == 1) {
                    // 1小时的优惠券
                    llTime.setVisibility(View.VISIBLE);
                    viewTraining.setVisibility(View.VISIBLE);
                    timePeriod = 1;
                    maxValue = 16;
                    minValue = 1;
                    amountFee = 0;
                } else {
                    llTime.setVisibility(View.GONE);
                    viewTraining.setVisibility(View.GONE);
                    timePeriod = 2;
                    if (startTime != null) {
                        startTime = null;
                        endDate = null;
                        tvStartTime.setText("");
                        tvStartTime.setHint("开始时间");
                        tvEndTime.setText("");
                    }
                    amountFee = 0;
                }
            }
            amountFee = 0;
            tvPrice.setText(String.valueOf(amountFee));
            tvChooseCoupon.setText("已选择" + couponPrice + "元优惠券");
        } else {
            timePeriod = 2;
            amountFee = (fee) * timePeriod;
        }
        // Rebuilds the steppers with the bounds chosen above: timePeriodSelect moves
        // avPracticeTime to minValue, and timeSelect caps the first-session stepper at timePeriod.
        viewStyle();
        timePeriodSelect();
        timeSelect();
    }

    /**
     * Builds a year-month-day picker whose range starts at earliestAppointmentTime; the end bound
     * is fixed in code.
     */
    private void datePick() {
        // A server value of 0 falls back to the current time, so the range never starts at the
        // epoch.
        if (earliestAppointmentTime == 0)
            earliestAppointmentTime = System.currentTimeMillis();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(earliestAppointmentTime);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 8, 1);
        pvDate = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // timePick later parses this text with the pattern yyyy-MM-dd, so the format from
                // CommonUtil.getTime and that pattern must agree.
                SinglePracticalPaySureActivity.this.startDate = CommonUtil.getTime(date);
                tvStartDate.setText(CommonUtil.getTime(date));
                isComplete();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleText("开始日期")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Builds the start-time picker over the hour and minute wheels. On confirm it stores startTime
     * and derives endDate from the start plus the booked hours.
     */
    private void timePick() {
        pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The end timestamp needs a date, so choosing a time before a date only shows a
                // prompt.
                if (startDate == null) {
                    showMessage("请先选择日期");
                } else {
                    startTime = hours.get(options1) + ":" + minutes.get(options2);
                    tvStartTime.setText(startTime);
                    int time;
                    // Under 4 total hours the whole booking is one session. From 4 up, the first
                    // session's length is used when rbPart is selected, and the full timePeriod
                    // otherwise.
                    if (timePeriod < 4) {
                        time = Integer.parseInt(hours.get(options1)) + timePeriod;
                    } else {
                        if (rbPart.isSelected()) {
                            time = Integer.parseInt(hours.get(options1)) + selectTimePeriod;
                        } else {
                            time = Integer.parseInt(hours.get(options1)) + timePeriod;
                        }
                    }
                    // End hours below 10 get a leading zero; with start hours from 06 and at least
                    // 1 hour added, that is 07 to 09.
                    if (time < 10) {
                        hour = "0" + time + ":";
                        endDate = startDate + " " + hour + minutes.get(options2) + ":00";
                    } else if (time > 10 && time < 24) {
                        hour = time + ":";
                        endDate = startDate + " " + hour + minutes.get(options2) + ":00";
                    } else {
                        long dateSecond;
                        if (TextUtils.equals(minutes.get(options2), "30")) {
                            // The millisecond product stays in int range, since 35 hours is
                            // 126,000,000 ms.
                            dateSecond = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime() + (time) * 60 * 60 * 1000 + (Integer.parseInt(minutes.get(options2))) * 60 * 1000;
                        } else {
                            dateSecond = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime() + (time) * 60 * 60 * 1000;
                        }
                        Date dat = new Date(dateSecond);
                        endDate = TimeUtil.dateToStrMore(dat);
                    }
                    tvEndTime.setText(endDate);
                    isComplete();
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setSubmitText("确认")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleText("开始时间")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setBgColor(Color.WHITE)
                .build();
        // The two wheels are independent lists; the third wheel is null.
        pvTime.setNPicker(hours, minutes, null);
        pvTime.setSelectOptions(0, 0, 1);
    }

    /**
     * Fills hours "06" to "19" (14 entries) and minutes "00" and "30". Each call appends, so it
     * runs once from onGetPracticeItem.
     */
    private void generateTimeList() {
        for (int i = 6; i < 20; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        minutes.add("00");
        minutes.add("30");
    }

    /**
     * Asks the server for the earliest reservable time without showing a toast. Both success and
     * failure build the date picker, and failure keeps the current time as the start.
     */
    private void initDatePick() {
        MainServiceRepository.getLatestReservableTime()
                .subscribe(new SlcObserver<Long>(SlcCallbackConfig.newBuilder().showToast(false).build()) {

                    @Override
                    protected void onSucceed(SlcEntity<Long> data) {
                        earliestAppointmentTime = data.getData();
                        datePick();
                        LogUtils.iTag("getLatestReservableTime", TimeUtils.millis2String(data.getData()));
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        datePick();
                    }
                });
    }

    /**
     * Sends the practiceType extra through the shared map; the reply arrives in onGetPracticeItem.
     */
    private void initPracticeItem(String practiceType) {
        map.clear();
        map.put("practiceType", practiceType);
        mPresenter.getPracticeItem(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Each item overwrites the same views and fields, so the last item in the list decides the
     * display, fee and productId.
     */
    @Override
    public void onGetPracticeItem(List<PracticeItemBean> practiceItemBeans) {
        for (int i = 0; i < practiceItemBeans.size(); i++) {
            tvPayName.setText(practiceItemBeans.get(i).getPracticeType());
            tvPayDesc.setText(practiceItemBeans.get(i).getProductName());
            tvFeeDesc.setText(practiceItemBeans.get(i).getFeeDesc());
            tvCarType.setVisibility(View.GONE);
            tvOrderPeriod.setText(practiceItemBeans.get(i).getPracticeDuration() + practiceItemBeans.get(i).getTimeUnit());
            tvOutCarWay.setText(practiceItemBeans.get(i).getOutCarWay());
            // Decimal places depend on the fee: above 10 uses 0 places (150), below 1 uses 2
            // (0.5), and 1 to 10 inclusive uses 1 (10).
            if (practiceItemBeans.get(i).getFee() > 10) {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 0));
                tvFee.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 0));
            } else if (practiceItemBeans.get(i).getFee() < 1) {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 2));
                tvFee.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 2));
            } else {
                tvPrice.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 1));
                tvFee.setText(BigDecimalUtils.roundByScale(practiceItemBeans.get(i).getFee(), 1));
            }
            practiceItemBean = practiceItemBeans.get(i);
            fee = practiceItemBeans.get(i).getFee();
            productId = practiceItemBeans.get(i).getProductId();
        }
        // Order matters: viewStyle needs fee, generateTimeList must fill the lists before timePick
        // passes them to setNPicker, and getCouponsList reads practiceItemBean, which the loop
        // sets.
        viewStyle();
        generateTimeList();
        timePeriodSelect();
        timePick();
        couponSelect();
        checkMessage();
        initSponsor();
        getCouponsList();
        timeSelect();
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponsList() {
        // Builds the coupon query from fixed codes, the stored open id and phone, and the current
        // product id; the reply arrives in onGetPracticeCoupons.
        map.clear();
        map.put("categoryId", "CCID012");
        map.put("couponStatus", "1");
        map.put("holderOpenid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("productId", practiceItemBean.getProductId());
        map.put("couponInfoId", "");
        map.put("holderTel", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
        map.put("queryStatus", "1");
        mPresenter.getPracticeCoupon(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Stores the list for the coupon screen. With the box checked, each coupon rewrites the label,
     * so the last one decides the text unless the posted event's handler rewrites it. The coupon
     * that matches the 1-hour check posts a SelectedCouponEvent, which onEvent turns into
     * isBenefit.
     */
    @Override
    public void onGetPracticeCoupons(List<CouponListBean> couponListBeans) {
        this.couponListBeans = couponListBeans;
        if (rbCoupon.isChecked()) {
            if(couponListBeans != null && couponListBeans.size()>0){
                for(int i=0;i<couponListBeans.size();i++){
                    if(couponListBeans.get(i).getCountHour() == 1 && TextUtils.equals(couponListBeans.get(i).getCouponId(), "COUP202011110004")){
                        minValue = 1;
                        maxValue = 16;
                        tvChooseCoupon.setText("已选择"+couponListBeans.get(i).getCouponMoney()+"元优惠券");
                        EventBus.getDefault().post(new SelectedCouponEvent(couponListBeans.get(i)));
                    }else {
                        timePeriod = 2;
                        minValue = 2;
                        maxValue = 16;
                        tvChooseCoupon.setText(couponListBeans.size() + "张可用");
                    }
                }
            }else {
                // An empty or null list keeps the default 2..16 hour range.
                tvChooseCoupon.setText("0张可用");
                timePeriod = 2;
                minValue = 2;
                maxValue = 16;
            }
        } else {
            minValue = 2;
            maxValue = 16;
            tvChooseCoupon.setText("请选择优惠券");
        }
    }

    /**
     * 获取qp应付金额
     */
    private void getQPShouldPayFee() {
        map.clear();
        mPresenter.getQPShouldPayFee(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetShouldPayFee(String payFee) {
        // A non-numeric reply throws NumberFormatException, and a null one throws
        // NullPointerException.
        this.payFee = Double.parseDouble(payFee);
    }

    /**
     * 使用优惠券下单支付
     */
    final void placeOrderAndPay() {
        map.clear();
        // Joins date and time into plannedStartTime; startTime "08:30" becomes "<date> 08:30:00".
        String time = startDate + " " + startTime + ":00";
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", amountFee);
        map.put("payEntrance", "17");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        //订单参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productId", productId);
        jsonObject.put("stuName", etUserName.getText().toString());
        jsonObject.put("stuTel", etPhoneNumber.getText().toString());
        jsonObject.put("practiceAddress", address);
        jsonObject.put("plannedStartTime", time);
        jsonObject.put("plannedEndTime", endDate);
        jsonObject.put("practiceType", getIntent().getStringExtra("practiceType"));
        // buyClassHours is the total timePeriod here, while freePay sends the coupon's countHour.
        jsonObject.put("buyClassHours", timePeriod);
        jsonObject.put("ticketNumber", couponId);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("remarks", etRemarks.getText().toString().trim());
        // The introducer id is sent only when one was chosen; sponsorPos indexes the list that
        // onGetSponsor stored.
        if (!TextUtils.isEmpty(sponsor)) {
            jsonObject.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        }
        jsonObject.put("driverType", driverType);
        map.put("data", jsonObject);
        mPresenter.placeOrderPay(CommonUtil.toRequestBody(false, map));
    }
    /**
     * 获取中介信息
     */
    private void initSponsor() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", "JX-BYJX");
        mPresenter.getSponsor(map);
    }

    @Override
    public void onGetSponsor(List<SponsorBean> sponsorBeanList) {
        this.sponsorBeanList = sponsorBeanList;
        sponsorList.clear();
        for (int i = 0; i < sponsorBeanList.size(); i++) {
            sponsorList.add(sponsorBeanList.get(i).getIntroducer() + "(" + HideDataUtil.hidePhoneNo(sponsorBeanList.get(i).getContactMsisdn()) + ")");
        }
    }

    /**
     * 免单支付
     */
    private void freePay() {
        map.clear();
        String time = startDate + " " + startTime + ":00";
        map.put("payFee", 0);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("stuName", etUserName.getText().toString().trim());
        map.put("stuTel", etPhoneNumber.getText().toString().trim());
        map.put("productId", productId);
        map.put("practiceAddress", address);
        map.put("plannedStartTime", time);
        map.put("plannedEndTime", endDate);
        if (!TextUtils.isEmpty(sponsor)) {
            map.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        }
        map.put("practiceType", getIntent().getStringExtra("practiceType"));
        map.put("buyClassHours", countHour);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("remarks", etRemarks.getText().toString().trim());
        map.put("ticketNumber", couponId);
        map.put("driverType", driverType);

        mPresenter.freePay(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onFreePay(String orderId) {
        Intent intent = new Intent(this, PracticalOrderDetailsActivity.class);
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
     * 下单支付
     */
    final void initPay() {
        map.clear();
        String time = startDate + " " + startTime + ":00";
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("orderAmount", amountFee);
        map.put("payEntrance", "17");
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app");
        //订单参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        jsonObject.put("productId", productId);
        jsonObject.put("stuName", etUserName.getText().toString());
        jsonObject.put("stuTel", etPhoneNumber.getText().toString());
        jsonObject.put("practiceAddress", address);
        jsonObject.put("plannedStartTime", time);
        jsonObject.put("plannedEndTime", endDate);
        jsonObject.put("practiceType", getIntent().getStringExtra("practiceType"));
        jsonObject.put("buyClassHours", timePeriod);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        jsonObject.put("remarks", etRemarks.getText().toString().trim());
        if (couponId != null) {
            jsonObject.put("ticketNumber", couponId);
        }
        if (!TextUtils.isEmpty(sponsor)) {
            jsonObject.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        }
        jsonObject.put("driverType", driverType);

        map.put("data", jsonObject);
        mPresenter.payPracticeOrder(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 分享订单给好友代付
     */
    private void initShare(){
        //订单参数
        JSONObject shareObj = new JSONObject();
        String time = startDate + " " + startTime + ":00";
        shareObj.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        shareObj.put("orderAmount", amountFee);
        shareObj.put("productId", productId);
        shareObj.put("stuName", etUserName.getText().toString());
        shareObj.put("stuTel", etPhoneNumber.getText().toString());
        shareObj.put("practiceAddress", address);
        shareObj.put("plannedStartTime", time);
        shareObj.put("plannedEndTime", endDate);
        shareObj.put("practiceType", getIntent().getStringExtra("practiceType"));
        shareObj.put("buyClassHours", timePeriod);
        shareObj.put("latitude", latitude);
        shareObj.put("longitude", longitude);
        shareObj.put("remarks", etRemarks.getText().toString().trim());
        if (!TextUtils.isEmpty(sponsor)) {
            shareObj.put("introducerId", sponsorBeanList.get(sponsorPos).getIntroducerId());
        } else {
            shareObj.put("introducerId", "");
        }
        if(!TextUtils.isEmpty(couponId)){
            shareObj.put("ticketNumber", couponId);
        }
        shareObj.put("driverType", driverType);
        shareOrder(shareObj);
    }

    @Override
    public void onGetPayResult(Object object) {
        doPayOption(object);
    }

    /**
     * 调起支付功能。
     */
    private void doPayOption(Object obj) {
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(obj));
        if (jsonObject.containsKey("orderStr")) {//支付宝
            toAliPay(jsonObject.getString("orderStr"));
        } else {
            //微信
            if (PayUtil.isWeixinAvilible(this)) {//判断是否安装微信
                toWxPay(jsonObject);
            } else {
                showMessage("请检查是否安装微信");
            }
        }
    }

    private void toOrder() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        launchActivity(intent);
    }

    /**
     * Receives the Alipay result map from the pay thread. Because it is created on the activity's
     * thread, the toast and navigation run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                showMessage("支付成功");
                toOrder();
                finish();
            } else {
                showMessage("支付失败");
            }
        }
    };

    /**
     * payV2 waits for the Alipay flow to finish, so it runs on a new thread and the result is
     * posted to mHandler.
     */
    private void toAliPay(final String orderStr) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SinglePracticalPaySureActivity.this);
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
     * Copies the server's WeChat fields into a PayReq, and any missing key leaves its field unset.
     * It writes "type" = 6 to MMKV before sending the request.
     */
    private void toWxPay(JSONObject bean) {
        PayReq req = new PayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        req.appId = "YOUR_WX_APP_ID";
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
        MmkvHelper.getInstance().getMmkv().encode("type", 6);
        api.sendReq(req);//唤起微信支付
    }

    /**
     * way 1 shares the sign-up page with the friend-filled message; any other value shares the
     * pay-for-me page. Both carry the booking JSON and the downloaded bitmap.
     */
    private void shareOrder(JSONObject jsonObject){
        if (way == 1){
            //城市拉练
            ShareUtils shareUtils = new ShareUtils("/sub2_package/pages/actual/citygenerationsingup/citygenerationsingup?paydata=", "您的好友已帮您填写城市拉练订单信息，请确认付款", bitmap,jsonObject);
            shareUtils.initCity();
        }else {
            ShareUtils shareUtils = new ShareUtils("/sub2_package/pages/actual/cityagentpay/cityagentpay?paydata=", "您的好友邀您帮他付款",bitmap,jsonObject);
            shareUtils.initCity();
        }
    }

    /**
     * Clears both part/all selections and drops any picked start time, whose end depended on the
     * old choice.
     */
    private void reSetUI() {
        rbPart.setSelected(false);
        rbAll.setSelected(false);
        if (startTime != null) {
            startTime = null;
            endDate = null;
            tvStartTime.setText("");
            tvStartTime.setHint("开始时间");
            tvEndTime.setText("");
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
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rb_all, R.id.rb_part, R.id.rb_auto, R.id.rb_hand,
            R.id.tv_pay, R.id.tv_phone, R.id.tv_start_date, R.id.tv_share,
            R.id.tv_start_time, R.id.tv_choose_coupon, R.id.iv_location,
            R.id.tv_place, R.id.tv_page_title, R.id.tv_sign_up, R.id.tv_introducer})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title closes the screen.
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_location:
            // Opens the map picker; the chosen place returns through an AddressEvent in onEvent.
            case R.id.tv_place:
                launchActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.tv_phone:
                // Fills the phone field from the stored login number, then rechecks the form.
                if (MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") != null) {
                    etPhoneNumber.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                } else {
                    showMessage("手机号获取失败，请手动添加");
                }
                isComplete();
                break;
            case R.id.rb_all:
                // Books every hour at once. Under rule "0" the hour count is forced to the
                // coupon's countHour.
                reSetUI();
                rbAll.setSelected(true);
                if(deductionRule != null && TextUtils.equals(deductionRule,"0")){
                    timePeriod = couponListBean.getCountHour();
                }
                avTimePeriod.setVisibility(View.GONE);
                tvTimeName.setText("全部时长");
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(timePeriod + "小时");
                tvPs.setVisibility(View.GONE);
                tvTimeUnit.setVisibility(View.GONE);
                isComplete();
                break;
            case R.id.rb_part:
                reSetUI();
                // The first session defaults to 2 hours when more than 3 hours are bought, and to
                // all of them otherwise; 6 hours gives 2, and 3 hours gives 3.
                if (timePeriod > 3) {
                    selectTimePeriod = 2;
                } else {
                    selectTimePeriod = timePeriod;
                }
                rbPart.setSelected(true);
                avTimePeriod.setVisibility(View.VISIBLE);
                tvTimeName.setText("首次时长");
                tvTime.setVisibility(View.GONE);
                tvPs.setVisibility(View.VISIBLE);
                tvTimeUnit.setVisibility(View.VISIBLE);
                isComplete();
                break;
            case R.id.rb_auto:
                reSetDriverType();
                rbAuto.setSelected(true);
                // This text is sent as driverType in every order builder.
                driverType = "自动挡";
                break;
            case R.id.rb_hand:
                reSetDriverType();
                rbHand.setSelected(true);
                driverType = "手动挡";
                break;
            case R.id.tv_start_date:
                // Clears only the labels, so isComplete, which reads tvEndTime's text, shows the
                // incomplete colours until a time is picked again.
                if (hour != null) {
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                pvDate.show();
                isComplete();
                break;
            // Sharing needs WeChat installed, a non-zero amount, a distance within 20, all fields
            // filled, a valid phone number and a gearbox choice; each failed check shows its own
            // toast.
            case R.id.tv_share:
                if (PayUtil.isWeixinAvilible(this)) {//判断是否安装微信
                    if(amountFee == 0){
                        showMessage("0元不支持代付");
                    }else {
                        if (distance > 20) {
                            showMessage("您已超过拉练上车范围，请联系客服");
                        } else if (!etUserName.getText().toString().isEmpty() && !etPhoneNumber.getText().toString().isEmpty() && address != null && startDate != null && startTime != null && endDate != null) {
                            if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                                showMessage("手机号输入不正确");
                            } else if (TextUtils.isEmpty(driverType)) {
                                showMessage("请选择车型");
                            } else {
                                initShare();
                            }
                        } else {
                            showMessage("请检查信息是否填写完整");
                        }
                    }
                }else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.tv_start_time:
                pvTime.show();
                isComplete();
                break;
            case R.id.tv_pay:

                // Validation order: distance, then required fields, then the phone format, then
                // the gearbox.
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                } else if (!etUserName.getText().toString().isEmpty() && !etPhoneNumber.getText().toString().isEmpty() && address != null && startDate != null && startTime != null && endDate != null) {
                    if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                        showMessage("手机号输入不正确");
                    } else if (TextUtils.isEmpty(driverType)) {
                        showMessage("请选择车型");
                    } else {
                        // Coupon checked and amount 0 gives a free order. Coupon checked with an
                        // amount due gives a coupon order. Otherwise a plain order is placed; the
                        // last two ask for the payment method in PayDialog first.
                        if (rbCoupon.isChecked() && amountFee == 0) {
                            //免单支付
                            freePay();
                        } else {
                            if (rbCoupon.isChecked() && amountFee > 0 && couponListBean != null) {
                                //已选优惠券且仍需付款
                                new XPopup.Builder(SinglePracticalPaySureActivity.this).enableDrag(false).isDestroyOnDismiss(true)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .asCustom(new PayDialog(SinglePracticalPaySureActivity.this, new PayDialog.OnPayListener() {
                                            @Override
                                            public void onPay(int payMethod) {
                                                SinglePracticalPaySureActivity.this.payMethod = payMethod;
                                               placeOrderAndPay();
                                            }
                                        }, false)).show();
                            } else {
                                //未选择优惠券
                                new XPopup.Builder(SinglePracticalPaySureActivity.this).enableDrag(false).isDestroyOnDismiss(true)
                                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                                        .asCustom(new PayDialog(SinglePracticalPaySureActivity.this, new PayDialog.OnPayListener() {
                                            @Override
                                            public void onPay(int payMethod) {
                                                SinglePracticalPaySureActivity.this.payMethod = payMethod;
                                               initPay();
                                            }
                                        }, false)).show();
                            }
                        }
                    }
                } else {
                    showMessage("请检查信息是否填写完整");
                }
                break;
            // Opens the coupon list only after the box is checked, passing the stored coupons when
            // there are any; the choice is handled as a SelectedCouponEvent in onEvent.
            case R.id.tv_choose_coupon:
                if (!rbCoupon.isChecked()) {
                    showMessage("请先确认使用优惠券");
                } else {
                    Intent intent = new Intent(this, CouponListActivity.class);
                    if (couponListBeans != null && couponListBeans.size() > 0) {
                        intent.putExtra("couponList", (Serializable) couponListBeans);
                    }
                    intent.putExtra("type", "5");
                    launchActivity(intent);
                }
                break;
            case R.id.tv_introducer:
                // The popup opens only when introducers were loaded. onEvent handles a
                // CommonStringEvent of type 0 by storing the text and position.
                if (sponsorList.size() > 0) {
                    xPopupSponsor = new XPopup.Builder(this)
                            .enableDrag(false).isDestroyOnDismiss(true)
                            .asCustom(new SponsorDialog(this, sponsorList))
                            .show();
                }
                break;
            case R.id.tv_sign_up:
                // The same checks as the pay tap, without the WeChat or zero-amount checks, ending
                // in a share of the booking.
                if (distance > 20) {
                    showMessage("您已超过拉练上车范围，请联系客服");
                } else if (!etUserName.getText().toString().isEmpty() && !etPhoneNumber.getText().toString().isEmpty() && address != null && startDate != null && startTime != null && endDate != null) {
                    if (!CommonUtil.isMobile(etPhoneNumber.getText().toString())) {
                        showMessage("手机号输入不正确");
                    } else if (TextUtils.isEmpty(driverType)) {
                        showMessage("请选择车型");
                    } else {
                        initShare();
                    }
                } else {
                    showMessage("请检查信息是否填写完整");
                }
                break;
        }
    }


    /**
     * Single subscriber for every posted object, dispatched by type. The form is rechecked after
     * each event.
     */
    @Subscriber
    public void onEvent(Object o) {
        if (o instanceof CommonStringEvent) {
            if (((CommonStringEvent) o).type == 0) {
                tvIntroducer.setText(((CommonStringEvent) o).content);
                sponsorPos = ((CommonStringEvent) o).position;
                sponsor = ((CommonStringEvent) o).content;
            }
        } else if (o instanceof AddressEvent) {
            // Events without a name are ignored, so the previous place and distance stay.
            if (((AddressEvent) o).name != null) {
                tvPlace.setText((((AddressEvent) o).name));
                address = (((AddressEvent) o).name);
                distance = (((AddressEvent) o).distance);
                if(distance > 20){
                    showMessage("您已超过拉练上车范围，请联系客服");
                }
                latitude = (((AddressEvent) o).latitude);
                longitude = (((AddressEvent) o).longitude);
            }
        } else if (o instanceof SelectedCouponEvent) {
            // A null coupon means the selection was cleared: the label returns to the count of
            // available coupons, and isBenefit restores the 2-hour price.
            couponListBean = ((SelectedCouponEvent) o).couponListBean;
            if(couponListBean != null){
                couponPrice = couponListBean.getCouponMoney();
                couponId = couponListBean.getId();
                deductionRule = couponListBean.getDeductionRule();
                countHour = couponListBean.getCountHour();
                benefit = true;
            }else {
                tvChooseCoupon.setText(couponListBeans.size() + "张可用");
                benefit = false;
            }
            isBenefit();
        } else if (o instanceof ShareSuccessEvent){
            int key = ((ShareSuccessEvent) o).key;
        }
        isComplete();
    }

    /**
     * Rechecks the form after each edit of the name or phone field.
     */
    private void checkMessage() {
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

    /**
     * Only changes the sign-up row's colours; the click handlers repeat their own checks. The
     * picked time is judged by whether tvEndTime has text, which timePick sets.
     */
    private void isComplete() {
        if (distance >= 20 || etUserName.getText().toString().isEmpty() || etPhoneNumber.getText().toString().isEmpty() || address == null || tvEndTime.getText().toString().isEmpty()
                || !CommonUtil.isMobile(etPhoneNumber.getText().toString()) || TextUtils.isEmpty(driverType)) {
            llHelpSignUp.setBackgroundColor(getResources().getColor(R.color.gray));
            tvSignUp.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            llHelpSignUp.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvSignUp.setTextColor(getResources().getColor(R.color.black));
        }
    }
}
