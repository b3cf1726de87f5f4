/*
 * Builds a screen for booking simulator sessions, with a seven-day date strip, a campus picker, a
 * list of simulators for the chosen day, and a second tab listing the user's existing bookings.
 * Each onResume asks the presenter for the student's school and campus. onGetSignUpInfoNew then
 * loads the campus list and, once a campus id is known, the machine list for the selected date.
 * Every request is built in the shared map, which is cleared first. Results return through the
 * Contract.View callbacks, which fill four SimulatorAdapter instances and the lists their click
 * positions index into. The booked tab reloads after a cancel or a NoticeEvent of type 8.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerAppointSimulatorComponent;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.example.lejiaxueche.mvp.presenter.AppointSimulatorPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCodeDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CancelDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.answer.menu.Tab2Menu;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 约模拟器界面
 */
public class AppointSimulatorActivity extends BaseActivity<AppointSimulatorPresenter> implements AppointSimulatorContract.View {

    @BindView(R.id.tab2menu)
    Tab2Menu tab2menu;
    @BindView(R.id.tv_page_title)
    ImageView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rv_place_AI)
    RecyclerView rvPlaceAI;
    @BindView(R.id.rv_simulator)
    RecyclerView rvSimulator;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_signup)
    TextView tvSignup;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;//模拟器tab层
    @BindView(R.id.ll_place_AI)
    LinearLayout llPlaceAI;//AI地点选择层
    @BindView(R.id.ll_AI)
    LinearLayout llAI;//模拟器列表层
    @BindView(R.id.rv_appointed)
    RecyclerView rvAppointed;//已预约列表层
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set by onGetSignUpInfoNew and sent with the machine, campus and booked-list requests; it is
     * null until that callback has run.
     */
    String schoolId;
    /**
     * Campus id used by getMachineList. It comes from the sign-up info, falls back to the first
     * campus in onGetSignUpOfAI when empty, and later changes only through btn_sure.
     */
    String signUpId;
    String signUpPlace;//选中的地点名称
    private String selectedSignUpId;//点选但未确认的校区id
    /**
     * Kept as yyyy-MM-dd. It starts as today in initAdapter and is replaced by the first field of
     * the tapped weekDays entry.
     */
    String date;//选择的日期
    /**
     * Index into weekDays, from 0 to 6; 0 is today.
     */
    int datePos;//日期的下标
    /**
     * Shared by every request builder. Each builder clears it first, so a request never carries
     * keys left by another, such as reserveId after a cancel.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Seven comma-joined entries of date, weekday and month-day. The week click handler relies on
     * field 0 being the yyyy-MM-dd date.
     */
    List<String> weekDays = new ArrayList<>();
    SimulatorAdapter weekAdapter, placeAdapter;
    private SimulatorAdapter simulatorListAdapter, bookedAdapter;
    /**
     * Replaced only when onGetSignUpOfAI receives a non-empty list, so placeAdapter positions
     * always index into the list shown.
     */
    List<SignUpOfAIBean> signUpOfAIBeans;
    /**
     * Set only by a non-empty machine result; click positions from simulatorListAdapter index into
     * it.
     */
    List<SimulatorBean> simulatorBeans;
    /**
     * Never null after the first booked-list callback, because an empty result is stored as an
     * empty list.
     */
    List<SimulatorRecordBean> recordBeans;
    private LoadingDialog loadingDialog;
    /**
     * Reset on every onResume and sent with the report in onPause, so each report pairs with the
     * most recent resume.
     */
    String enterTime;//页面进入时间

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger injection supplies mPresenter, bound to this activity as its view.
        DaggerAppointSimulatorComponent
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
        return R.layout.activity_appoint_simulator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        // Must run before any presenter callback, because every callback writes into adapters
        // created there.
        initAdapter();
        tab2menu.setOnItemClickListener(new Tab2Menu.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Index 2 selects the booked tab, and its list is fetched again on every selection
                // rather than cached; any other index brings back the booking controls.
                if (index == 2) {//已预约
                    llTabLeft.setVisibility(View.GONE);
                    rvAppointed.setVisibility(View.VISIBLE);
                    getAICourseList();
                } else {
                    llTabLeft.setVisibility(View.VISIBLE);
                    rvAppointed.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail or evaluation page reloads school,
        // campus and machine data.
        getStuInfo();

        //数据上报用
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();

        //数据上报用
        AnalysisReportManager.getInstance().report(this, "A020502", enterTime);
    }

    /**
     * 已预约列表
     */
    private void getAICourseList() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("schoolId", schoolId);
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        mPresenter.getAICourseList(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取登录用户信息
     */
    private void getStuInfo() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.querySignUpInfoNew(CommonUtil.toRequestBody(true, map));
    }

    private void initAdapter() {
        // Defaults to today, which matches weekDays entry 0 and the initial datePos of 0.
        date = SimpleDateUtil.getCurDate("yyyy-MM-dd");

        weekDays.clear();
        // Covers today plus the next six days: i = 0 builds today's entry and i = 6 the date six
        // days later, each derived from the same current-date string.
        for (int i = 0; i < 7; i++) {
            //日期，周几，月
            weekDays.add(SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i) + "," +
                    SimpleDateUtil.getWeekOfDate(TimeUtil.strToDate(SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i)
                            , "yyyy-MM-dd")) + "," + SimpleDateUtil.getMonthAndDay(SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i)));
        }
        weekAdapter = new SimulatorAdapter(this, R.layout.item_week_layout, weekDays);
        rvWeek.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvWeek.setAdapter(weekAdapter);


        weekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped day, closes the campus picker and reloads machines for
                // that day; datePos is forwarded to SimulatorDetailActivity.
                weekAdapter.setPosition(position);
                llPlaceAI.setVisibility(View.GONE);
                // For an entry shaped "yyyy-MM-dd,weekday,MM-dd", index 0 keeps only the
                // yyyy-MM-dd part, which is sent as scheduleDateStr.
                date = weekDays.get(position).split(",")[0];
                datePos = position;

                getMachineList();
            }
        });

        placeAdapter = new SimulatorAdapter(this, R.layout.item_single_center_string_with_stroke, null);
        rvPlaceAI.setLayoutManager(new GridLayoutManager(this, 3));
        rvPlaceAI.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                placeAdapter.setPosition(position);

                // Only reachable after a non-empty campus list has filled both this field and
                // placeAdapter, so positions match.
                signUpPlace = signUpOfAIBeans.get(position).getName();
                // Both values stay pending until btn_sure, so tapping a place alone changes
                // neither the label nor the machine list.
                selectedSignUpId = signUpOfAIBeans.get(position).getSignupId();
            }
        });

        simulatorListAdapter = new SimulatorAdapter(this, R.layout.item_simulator_list, null);
        rvSimulator.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSimulator.setAdapter(simulatorListAdapter);
        simulatorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //数据上报用
                AnalysisReportManager.getInstance().report(AppointSimulatorActivity.this, "A020503", enterTime);

                // The detail page opens only when the machine is not finished, not resting (flag
                // "1" marks each), and has a positive canReserved count; otherwise the tap is only
                // reported.
                if (!TextUtils.equals(simulatorBeans.get(position).getFinishFlag(), "1")
                        && !TextUtils.equals(simulatorBeans.get(position).getRestFlag(), "1")
                        && simulatorBeans.get(position).getCanReserved() > 0) {
                    Intent intent = new Intent(AppointSimulatorActivity.this, SimulatorDetailActivity.class);
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("machineId", simulatorBeans.get(position).getMachineId());
                    intent.putExtra("scheduleDateStr", date);
                    intent.putExtra("datePosition", datePos);
                    launchActivity(intent);
                }
            }
        });
        simulatorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same test and extras as the item click, but the child-click path sends no
                // report.
                if (!TextUtils.equals(simulatorBeans.get(position).getFinishFlag(), "1")
                        && !TextUtils.equals(simulatorBeans.get(position).getRestFlag(), "1")
                        && simulatorBeans.get(position).getCanReserved() > 0) {
                    Intent intent = new Intent(AppointSimulatorActivity.this, SimulatorDetailActivity.class);
                    intent.putExtra("schoolId", schoolId);
                    intent.putExtra("machineId", simulatorBeans.get(position).getMachineId());
                    intent.putExtra("scheduleDateStr", date);
                    intent.putExtra("datePosition", datePos);
                    launchActivity(intent);
                }
            }
        });

        // Rows of this adapter are SimulatorRecordBean entries from onGetAICourseList, looked up
        // by position in recordBeans.
        bookedAdapter = new SimulatorAdapter(this, R.layout.item_appointed_list, null);
        rvAppointed.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvAppointed.setAdapter(bookedAdapter);

        bookedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The code dialog is built on every tap but shown only for reserve flags 0 and 1.
                if (view.getId() == R.id.btn_appoint_code) {
                    AppointCodeDialog dialog = new AppointCodeDialog(AppointSimulatorActivity.this, recordBeans.get(position).getReserveId());
                    if (TextUtils.equals(recordBeans.get(position).getReserveFlag(), "0")//0：  未开始
                            || TextUtils.equals(recordBeans.get(position).getReserveFlag(), "1")) {//1：  进行中
                        dialog.show();
                    }
                } else if (view.getId() == R.id.btn_cancel) {
                    CancelDialog dialog = new CancelDialog(AppointSimulatorActivity.this, new CancelDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog, String reason) {
                            dialog.dismiss();
                            // Uses the position captured at the tap, so cancelAI reads the record
                            // at that index once the user confirms.
                            cancelAI(reason, position);
                        }
                    });
                    // Flags 0 and 1 open the cancel dialog. Flag 5 with evaluateFlag 0 opens
                    // AIEvaluateActivity, passing the record as a Serializable extra. Any other
                    // state does nothing.
                    if (TextUtils.equals(recordBeans.get(position).getReserveFlag(), "0")//0：  未开始
                            || TextUtils.equals(recordBeans.get(position).getReserveFlag(), "1")) {//1：  进行中
                        dialog.show();
                    } else if (TextUtils.equals(recordBeans.get(position).getReserveFlag(), "5")//5：  已完成
                            && recordBeans.get(position).getEvaluateFlag() == 0) {//未评价时进入评价页
                        Intent intent = new Intent(AppointSimulatorActivity.this, AIEvaluateActivity.class);
                        intent.putExtra("SimulatorRecordBean", (Serializable) recordBeans.get(position));
                        launchActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 取消预约
     */
    final void cancelAI(String reason, int position) {
        map.clear();
        // Only reserveId and the entered reason are sent; the presenter answers through
        // onCancelSuccess.
        map.put("reserveId", recordBeans.get(position).getReserveId());
        map.put("cancelReason", reason);
        mPresenter.cancelAI(CommonUtil.toRequestBody(false, map));
    }

    @OnClick({R.id.tv_page_title, R.id.btn_sure, R.id.iv_selected})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.iv_selected://地点选择
                // Swaps the campus picker and the machine list, so this switch never shows the two
                // layers together.
                if (llPlaceAI.getVisibility() == View.VISIBLE) {
                    llPlaceAI.setVisibility(View.GONE);
                    llAI.setVisibility(View.VISIBLE);
                } else {
                    llPlaceAI.setVisibility(View.VISIBLE);
                    llAI.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_sure:
                llPlaceAI.setVisibility(View.GONE);
                llAI.setVisibility(View.VISIBLE);
                // The place tapped in the grid only becomes signUpId here, when it is confirmed.
                if (selectedSignUpId != null) {
                    signUpId = selectedSignUpId;
                }
                // The label follows the last tapped place, and machines are then reloaded for the
                // stored date and the now-confirmed signUpId.
                tvSignup.setText(signUpPlace);
                //获取数据
                getMachineList();
                break;
        }
    }

    @Override
    public void onCancelSuccess() {
        // A successful cancel reloads the booked list, so the record's new state appears.
        showMessage("取消预约成功");
        //重新刷新数据
        getAICourseList();
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initData, which runs before any request can call this.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onGetSignUpInfoNew(String schoolId, String signUpId) {
        this.schoolId = schoolId;
        this.signUpId = signUpId;
        // The campus list is requested on each call. Machines load here only when signUpId is
        // already known; otherwise onGetSignUpOfAI picks the first campus and loads them.
        getSignUpOfAI();

        if (!TextUtils.isEmpty(signUpId))//获取机构信息成功再去调接口
            getMachineList();
    }

    /**
     * 获取数据
     */
    final void getMachineList() {
        map.clear();
        map.put("schoolId", schoolId);
        map.put("scheduleDateStr", date);
        map.put("signupId", signUpId);
        mPresenter.getMachineList(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取模拟器校区
     */
    private void getSignUpOfAI() {
        map.clear();
        map.put("schoolId", schoolId);
        mPresenter.querySignUpOfAI(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetSignUpOfAI(List<SignUpOfAIBean> signUpOfAIBeans) {
        // A null or empty campus list leaves the previous list, label and signUpId as they were.
        if (signUpOfAIBeans != null && signUpOfAIBeans.size() > 0) {
            this.signUpOfAIBeans = signUpOfAIBeans;
            placeAdapter.setNewInstance(signUpOfAIBeans);

            // The label names the campus of the current signUpId, or the first campus when none
            // matches, until another is confirmed with btn_sure.
            tvSignup.setText(signUpOfAIBeans.get(0).getName());
            // The loop has no break, so if ids repeat, the last matching campus names the label.
            for (SignUpOfAIBean bean : signUpOfAIBeans) {
                if (TextUtils.equals(bean.getSignupId(), signUpId)) {
                    tvSignup.setText(bean.getName());
                }
            }

            // When the sign-up info gave no campus id, the first campus becomes the default and
            // triggers the only machine load for this pass.
            if (TextUtils.isEmpty(signUpId)) {
                signUpId = signUpOfAIBeans.get(0).getSignupId();

                getMachineList();
            }
        }
    }

    @Override
    public void onGetMachineList(List<SimulatorBean> simulatorBeans) {
        // Both branches show the list layer. An empty or null result hides the list and shows
        // tvNoData, while simulatorBeans keeps its previous value.
        if (simulatorBeans != null && simulatorBeans.size() > 0) {
            this.simulatorBeans = simulatorBeans;
            simulatorListAdapter.setNewInstance(simulatorBeans);

            llAI.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            rvSimulator.setVisibility(View.VISIBLE);
        } else {
            llAI.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
            rvSimulator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetAICourseList(List<SimulatorRecordBean> recordBeans) {
        // A null or empty result clears the adapter and recordBeans.
        if (recordBeans != null && recordBeans.size() > 0) {
            // Replaces both the adapter data and the list that the row click handlers read.
            this.recordBeans = recordBeans;
            bookedAdapter.setNewInstance(recordBeans);
        } else {
            this.recordBeans = new ArrayList<>();
            bookedAdapter.setNewInstance(this.recordBeans);
        }
    }

    /**
     * EventBus接受事件
     */
    @Subscriber
    public void onEvent(Object object) {
        // Any other object, or a NoticeEvent of another type, is ignored.
        if (object instanceof NoticeEvent) {
            if (((NoticeEvent) object).type == 8) {//8 模拟器状态变化
                getAICourseList();//重新刷新数据
            }
        }
    }
}
