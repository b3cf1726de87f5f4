/*
 * Collects and submits a new practice-session booking for the order whose id arrives in the launch
 * intent. initData asks the presenter for the order, and onGetUserOrder fills the summary, caps
 * the session-length control by the remaining hours and builds the hour/minute picker. At the same
 * time the earliest bookable time is fetched, and the date picker is built once that request
 * returns. The date, start time, place and distance are held in fields set by the pickers and by
 * posted AddressEvent objects, and the book button checks them all before bookTraining sends them.
 * A ShareSuccessEvent with key 1 requests share points, and the result comes back through
 * addUserPoint.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.slc.or.SlcCallbackConfig;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.UserOrderBean;
import com.example.lejiaxueche.app.data.event.AddressEvent;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerBookAgainComponent;
import com.example.lejiaxueche.mvp.contract.BookAgainContract;
import com.example.lejiaxueche.mvp.presenter.BookAgainPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.RecommendDialog;
import com.example.lejiaxueche.mvp.ui.dialog.ShareSuccessDialog;
import com.example.lejiaxueche.mvp.ui.widget.AmountView;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.module.main.data.repository.remote.MainServiceRepository;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class BookAgainActivity extends BaseActivity<BookAgainPresenter> implements BookAgainContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_fee_desc)
    TextView tvFeeDesc;
    @BindView(R.id.tv_order_period)
    TextView tvOrderPeriod;
    @BindView(R.id.tv_outCarWay)
    TextView tvOutCarWay;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.av_time_period)
    AmountView avTimePeriod;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Request parameters shared by every presenter call here. Each caller clears the map before
     * filling it, so keys from a previous request never end up in the next body.
     */
    private Map<String, Object> map = new HashMap<>();
    private String orderId;
    private LoadingDialog loadingDialog;
    /**
     * Session length in hours chosen in avTimePeriod. It starts at 2, matching the control's
     * minimum, and is added to the start hour to get the end time.
     */
    private int timePeriod = 2;
    /**
     * leftMinutes is the order's remaining time and leftHour its whole hours. leftHour is only
     * assigned when at least 120 minutes remain, so it stays 0 on first load otherwise.
     */
    private int leftHour,leftMinutes;
    private String address;
    /**
     * Day chosen in the date picker. It is parsed with pattern yyyy-MM-dd when the end time rolls
     * past midnight, and while it is null, confirming a start time only shows a toast.
     */
    private String startDate;
    private String startTime;
    /**
     * Hour prefix of the last same-day end time, such as "09:". Once it is non-null, a date click
     * clears the start and end times shown on screen.
     */
    private String hour;
    /**
     * Full end timestamp sent as plannedEndTime. For a same-day end it is built as startDate plus
     * " HH:mm:00".
     */
    private String endTime;
    private TimePickerView pvTime;
    /**
     * Lower bound of the date picker. It defaults to the creation time and is replaced by the
     * server value when that request succeeds.
     */
    private long earliestAppointmentTime = System.currentTimeMillis();
    /**
     * Distance reported with the chosen place. Above 20 a warning is shown and booking is refused.
     */
    private double distance;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Option lists for the start-time picker, filled by getNoLinkData with hours 06 to 19 and
     * minutes 00 and 30.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookAgainComponent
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
                .statusBarColor(R.color.colorPrimary) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_book_again;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("预约订单");
        loadingDialog = new LoadingDialog(this);
        if (getIntent().getStringExtra("orderId") != null){
            orderId = getIntent().getStringExtra("orderId");
        }
        // Both requests start here; the start-time picker depends on the result of initUserOrder,
        // and the date picker on the result of initDatePick.
        initUserOrder();
        initDatePick();
    }

    //获取最近可预约时间
    private void initDatePick() {
        // The date picker is built only after this request returns, whether it succeeds or fails,
        // so pvTime stays null until then. On failure earliestAppointmentTime keeps its default,
        // and no toast appears because showToast is false.
        MainServiceRepository.getLatestReservableTime()
                .subscribe(new SlcObserver<Long>(SlcCallbackConfig.newBuilder().showToast(false).build()) {
            @Override
            protected void onSucceed(SlcEntity<Long> data) {
                earliestAppointmentTime = data.getData();
                timePick();
                LogUtils.iTag("getLatestReservableTime", TimeUtils.millis2String(data.getData()));
            }

            @Override
            protected void onFailed(long errorCode, String errorMessage) {
                timePick();
            }
        });
    }

    private void initUserOrder() {
        map.clear();
        map.put("orderId", orderId);
        // The order details come back through onGetUserOrder.
        mPresenter.getUserInfo(CommonUtil.toRequestBody(false, map));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onGetUserOrder(UserOrderBean userOrderBean) {
        tvPayDesc.setText(userOrderBean.getProductName());
        tvCarType.setText(userOrderBean.getPracticeType());
        tvFeeDesc.setText(userOrderBean.getFeeDesc());
        //总课时长度加上timeUnit
        tvOrderPeriod.setText(userOrderBean.getPracticeDuration()+userOrderBean.getTimeUnit());
        tvOutCarWay.setText(userOrderBean.getOutCarWay());
        leftMinutes = userOrderBean.getLeftMinutes();
        // Integer division: 150 minutes gives leftHour 2, and 135 minutes also gives 2.
        if(leftMinutes > 120 || leftMinutes == 120)
            leftHour = leftMinutes/60;
        initTimePeriod();
        // getNoLinkData must fill the lists before initNoLinkOptionsPicker passes them to
        // setNPicker.
        getNoLinkData();
        initNoLinkOptionsPicker();
    }

    private void initTimePeriod() {
        avTimePeriod.setMaxValue(leftHour);
        avTimePeriod.setMinValue(2);
        avTimePeriod.setOnChangeListener(new AmountView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                timePeriod = value;
                // Changing the length invalidates the computed end time, so the chosen start time
                // is dropped and has to be picked again.
                if (startTime != null) {
                    startTime = null;
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
            }
        });
    }

    private void timePick() {//时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        //起始时间
        final Calendar startDate = Calendar.getInstance();
        // The earliest selectable day is the day of earliestAppointmentTime.
        startDate.setTimeInMillis(earliestAppointmentTime);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 8, 1);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This stored string is what bookTraining and the end-time calculation read.
                BookAgainActivity.this.startDate = CommonUtil.getTime(date);
                tvStartDate.setText(CommonUtil.getTime(date));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleText("开始日期")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Without a date only a toast is shown, and tvEndTime then shows whatever endTime
                // already holds.
                if (startDate == null){
                    ToastUtil.normal(BookAgainActivity.this,"请先选择日期");
                }else {
                    startTime = hours.get(options1) + ":" + minutes.get(options2);//开始时间
                    tvStartTime.setText(startTime);

                    //分情况
                    int time = Integer.parseInt(hours.get(options1)) + timePeriod;//结束时间时
                    if (time < 10) {//09:00:00这种形式
                        hour = "0" + time + ":";
                        endTime = startDate + " " + hour + minutes.get(options2) + ":00";
                    } else if (time > 10 && time < 24) {//12:00:00这种形式
                        hour = time + ":";
                        endTime = startDate + " " + hour + minutes.get(options2) + ":00";
                    } else {//晚上，跨到第二天了
                        Date date;
                        //区分开始时间分钟是30还是00   transfer to millisecond
                        if (TextUtils.equals(minutes.get(options2), "30")) {
                            long time1 = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime()
                                    + time * 60 * 60 * 1000
                                    + Integer.parseInt(minutes.get(options2)) * 60 * 1000 ;
                            date = new Date(time1);
                        } else {
                            long time1 = TimeUtil.strToDate(startDate, "yyyy-MM-dd").getTime()
                                    + time * 60 * 60 * 1000;
                            date = new Date(time1);
                        }
                        endTime = TimeUtil.dateToStrMore(date);
                    }
                }
                tvEndTime.setText(endTime);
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
                .setTitleText("开始时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .build();
        // The two wheels are unlinked, so any hour pairs with either minute. The third list is
        // null.
        pvNoLinkOptions.setNPicker(hours, minutes, null);
        // Preselects the first hour and the first minute, which is 06:00.
        pvNoLinkOptions.setSelectOptions(0, 0, 1);

    }

    private void getNoLinkData() {
        // Produces 14 zero-padded hours, 06 through 19, which parseInt in the select handler turns
        // back into numbers.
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

    /**
     * Asks for points for a share; the presenter reports the amount awarded through addUserPoint.
     */
    private void addPoint() {
        map.clear();
        map.put("businessId", "BP00004");//积分业务id
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));//openId
        mPresenter.addUserPointShare(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void addUserPoint(int point) {
        // Zero points means nothing was awarded, so no dialog is shown.
        if (point != 0) {
            ShareSuccessDialog shareSuccessDialog = new ShareSuccessDialog(this, point);
            shareSuccessDialog.show();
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

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_place, R.id.tv_start_date, R.id.tv_start_time, R.id.tv_book, R.id.tv_share, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_place:
                launchActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.tv_start_date:
                // hour is set once a same-day end time has been computed. Picking a new date then
                // clears the displayed start and end times, while the startTime and endTime fields
                // keep their values.
                if (hour != null){
                    tvStartTime.setText("");
                    tvStartTime.setHint("开始时间");
                    tvEndTime.setText("");
                }
                // Relies on initDatePick's request having returned, since that is what builds
                // pvTime.
                pvTime.show();
                break;
            case R.id.tv_start_time:
                // Relies on onGetUserOrder having run, since that is what builds pvNoLinkOptions.
                pvNoLinkOptions.show();
                break;
            case R.id.tv_share:
                AnalysisReportManager.getInstance().report(this,"A010904",null);
                if (PayUtil.isWeixinAvilible(this)) {
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RecommendDialog(this, "2"))
                            .show();
                } else {
                    showMessage("请检查是否安装微信");
                }
                break;
            case R.id.tv_book:
                // The distance check comes first, so an out-of-range place is rejected even when
                // other fields are incomplete.
                if (distance > 20){
                    ToastUtil.normal(this,"您已超过拉练上车范围，请联系客服");
                }else {
                    if (!etUserName.getText().toString().isEmpty()&&!etPhoneNumber.getText().toString().isEmpty() && address != null
                            && startDate != null && startTime != null && endTime != null) {
                        if (CommonUtil.isMobile(etPhoneNumber.getText().toString())){
                            // Refuses a booking that would leave exactly one hour, for example
                            // leftHour 5 with timePeriod 4. Leaving 0 hours, or 2 or more, passes.
                            if (leftHour - timePeriod == 1){
                                ToastUtil.normal(this,"剩余约课时长不得少于两小时");
                            }else {
                                bookTraining();
                            }
                        }else {
                            ToastUtil.normal(this,"手机号输入不正确");
                        }
                    } else {
                        ToastUtil.normal(this, "请检查信息是否填写完整");
                    }
                }
                break;
            case R.id.tv_phone:
                // Fills the phone field with the number stored under login_phone_no.
                if (MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", "") != null) {
                    etPhoneNumber.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));
                }else{
                    ToastUtil.normal(this,"手机号获取失败，请手动添加");
                }
                break;
            default:
                break;
        }
    }

    private void bookTraining() {
        map.clear();
        map.put("orderId", orderId);
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("practiceAddress", address);
        // Joins startDate, a space, the HH:mm start time and ":00" seconds, so both planned times
        // carry seconds.
        map.put("plannedStartTime", startDate + " " + startTime + ":00");
        map.put("plannedEndTime", endTime);
        // Success is reported through bookResult, which shows a message and closes the screen.
        mPresenter.bookTraining(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void bookResult() {
        showMessage("预约成功");
        killMyself();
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Subscriber
    public void onEvent(Object event) {
        if (!(event instanceof AddressEvent)){
            // Only a ShareSuccessEvent whose key is 1 triggers the points request; all other
            // events are ignored.
            if (event instanceof ShareSuccessEvent && ((ShareSuccessEvent) event).key == 1){
                addPoint();
            }
        }else if (((AddressEvent) event).name != null){
            tvPlace.setText(((AddressEvent) event).name);
            address = ((AddressEvent) event).name;
            distance = ((AddressEvent) event).distance;
            // Warns as soon as the place is chosen; the book click repeats the same check against
            // 20 and refuses.
            if (distance > 20){
                ToastUtil.normal(this,"您已超过拉练上车范围，请联系客服");
            }
        }
    }
}
