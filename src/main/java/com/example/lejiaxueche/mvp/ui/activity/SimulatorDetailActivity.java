/*
 * Lets a student pick one of seven days and book a slot on one machine. Intent extras supply the
 * school, machine, date and highlighted day index. initData reads them, builds a horizontal day
 * strip and a three-column slot grid, then asks the presenter for that day's slots. Picking a day
 * replaces scheduleDateStr and fetches again. The presenter's onGetAITimePeriod callback fills the
 * grid and aiTimePeriodBeans, which the slot click handler reads. Tapping an open slot shows a
 * confirm dialog; a confirmed booking goes to the presenter, and onAppointSuccess reloads the same
 * day.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerSimulatorDetailComponent;
import com.example.lejiaxueche.mvp.contract.SimulatorDetailContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.presenter.SimulatorDetailPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.SimulatorAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatorDetailActivity extends BaseActivity<SimulatorDetailPresenter> implements SimulatorDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    /**
     * Drives the day strip; its data is weekDays and its highlighted index is set through
     * setPosition.
     */
    SimulatorAdapter weekAdapter;
    /**
     * Each entry joins three comma-separated parts, built from a date returned by getNextDay; only
     * the first part is read back, as the request date.
     */
    List<String> weekDays = new ArrayList<>();

    @BindView(R.id.rv_appoint_list)
    RecyclerView rvAppointList;
    private SimulatorAdapter periodAdapter;
    /**
     * Stays null until the first non-null slot response arrives; it holds the same list handed to
     * periodAdapter.
     */
    List<AITimePeriodBean> aiTimePeriodBeans;
    /**
     * Shared by both requests; each request clears it first, so keys from a booking never reach a
     * slot query.
     */
    private Map<String, Object> map = new HashMap<>();
    private String machineId;
    private String schoolId;
    String scheduleDateStr;
    /**
     * Index of the day to highlight, read from the intent; it defaults to 0, the first entry.
     */
    private int datePosition;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects fields, which is how
        // mPresenter is set.
        DaggerSimulatorDetailComponent //如找不到该类,请编译一下项目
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
                .statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The base class inflates this layout before the bound views are used.
        return R.layout.activity_simulator_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvTitle.setText("AI预约");
        // Must run before initAdapter, which reads datePosition, and before getCourseByDate, which
        // sends the ids.
        getIntentData();
        initAdapter();
        getCourseByDate();
    }

    /**
     * Sends whatever schoolId, machineId and scheduleDateStr hold now, so a day click only has to
     * update scheduleDateStr first.
     */
    final void getCourseByDate() {
        map.clear();
        map.put("schoolId", schoolId);
        map.put("machineId", machineId);
        map.put("scheduleDateStr", scheduleDateStr);
        mPresenter.getAITimePeriod(CommonUtil.toRequestBody(false, map));
    }

    /**
     * A string field is written only when its extra exists; otherwise it keeps its initial null.
     */
    private void getIntentData() {
        if (getIntent().getStringExtra("schoolId") != null) {
            schoolId = getIntent().getStringExtra("schoolId");
        }
        if (getIntent().getStringExtra("machineId") != null) {
            machineId = getIntent().getStringExtra("machineId");
        }
        if (getIntent().getStringExtra("scheduleDateStr") != null) {
            scheduleDateStr = getIntent().getStringExtra("scheduleDateStr");
        }
        datePosition = getIntent().getIntExtra("datePosition", 0);
    }

    private void initAdapter() {
        weekDays.clear();
        // Runs offsets 0 to 6, giving seven entries; offset i is passed to getNextDay with the
        // current yyyy-MM-dd date.
        for (int i = 0; i < 7; i++) {
            weekDays.add(SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i)
                    + "," + SimpleDateUtil.getWeekOfDate(TimeUtil.strToDate
                    (SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i), "yyyy-MM-dd"))
                    + "," + SimpleDateUtil.getMonthAndDay(SimpleDateUtil.getNextDay(SimpleDateUtil.getCurDate("yyyy-MM-dd"), i)));
        }
        weekAdapter = new SimulatorAdapter<String>(this, R.layout.item_week_layout, weekDays);
        rvWeek.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvWeek.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                weekAdapter.setPosition(position);
                // Keeps only the part before the first comma, the yyyy-MM-dd date, and then
                // queries that day.
                scheduleDateStr = weekDays.get(position).split(",")[0];
                getCourseByDate();
            }
        });
        // Only sets the highlight; the queried date comes from the separate scheduleDateStr extra,
        // so the two match only if the caller passes matching values.
        weekAdapter.setPosition(datePosition);
        // Starts with no data; onGetAITimePeriod fills it later.
        periodAdapter = new SimulatorAdapter<AITimePeriodBean>(this, R.layout.item_simulator_period_list, null);
        rvAppointList.setLayoutManager(new GridLayoutManager(this, 3));
        rvAppointList.setAdapter(periodAdapter);
        periodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // aiTimePeriodBeans is assigned only by onGetAITimePeriod from the same list
                // handed to periodAdapter, so a click position indexes into the data that is
                // on screen. A ParseException from the end-time comparison is caught and printed,
                // so the click then does nothing.
                try {
                    //排除带休息标记或已结束的时段
                    if (!TextUtils.equals(aiTimePeriodBeans.get(position).getRestFlag(), "1")
                            && !TextUtils.equals(aiTimePeriodBeans.get(position).getRestFlagNew(), "1")
                            && !CommonUtil.isBefore(aiTimePeriodBeans.get(position).getEndDateStr(), SimpleDateUtil.getCurDate("yyyy-MM-dd HH:mm:ss"))) {
                        //判断是否已预约
                        if (judgeAppointed(aiTimePeriodBeans.get(position))) {
                        } else {
                            //判断剩余名额
                            if ((aiTimePeriodBeans.get(position).getCoursePersons()
                                    - aiTimePeriodBeans.get(position).getReserved()) > 0) {
                                // Seats left are coursePersons minus reserved. With 4 persons and
                                // 3 reserved, 1 seat is left and the dialog opens. With 4 and 4,
                                // nothing happens.
                                showAppointDialog(aiTimePeriodBeans.get(position));
                            } else {
                                //名额满了，不能选取
                            }
                        }
                    } else {
                        //休息或已结束，不能参与预约
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only the confirm button starts a booking. The bean is captured when the dialog is built, so
     * the booking uses the slot that was tapped.
     */
    final void showAppointDialog(AITimePeriodBean aiTimePeriodBean) {
        CommonDialog commonDialog = new CommonDialog(this, "提示", "是否要预约该时间段", "取消", "确定", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {
            }
        }, new CommonDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                // Dismisses the dialog before the booking request is sent.
                dialog.dismiss();
                appointAI(aiTimePeriodBean);
            }
        });
        commonDialog.show();
    }

    /**
     * The student id comes from MMKV under "stu_id" and is an empty string if none was stored.
     */
    private void appointAI(AITimePeriodBean aiTimePeriodBean) {
        map.clear();
        map.put("courseId", aiTimePeriodBean.getCourseId());
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        map.put("teacherId", aiTimePeriodBean.getTeacherId());
        mPresenter.appointAI(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty toast.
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onGetAITimePeriod(List<AITimePeriodBean> aiTimePeriodBeans) {
        // A null list is ignored, so the grid and aiTimePeriodBeans keep the previous slots.
        if (aiTimePeriodBeans != null) {
            this.aiTimePeriodBeans = aiTimePeriodBeans;
            periodAdapter.setNewInstance(aiTimePeriodBeans);
        }
    }

    @Override
    public void onAppointSuccess() {
        // Fetches the current day again so the reserved counts and reservedList shown in the grid
        // include the new booking.
        getCourseByDate();
    }

    /**
     * Returns true when any reservedList entry has a stuId equal to the stored "stu_id". A null or
     * empty list gives false. The loop stops at the first match.
     */
    final boolean judgeAppointed(AITimePeriodBean aiTimePeriodBean) {
        boolean appointed = false;
        if (aiTimePeriodBean.getReservedList() != null && aiTimePeriodBean.getReservedList().size() > 0) {
            for (int i = 0; i < aiTimePeriodBean.getReservedList().size(); i++) {
                if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""),
                        aiTimePeriodBean.getReservedList().get(i).getStuId())) {
                    appointed = true;
                    break;
                }
            }
            return appointed;
        } else {
            return false;
        }
    }
}
