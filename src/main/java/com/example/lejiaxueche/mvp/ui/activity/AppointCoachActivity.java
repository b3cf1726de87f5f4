/*
 * Screen for booking a lesson with one coach. It reads coachId and subject from the launching
 * Intent and asks the presenter for the coach's schedule dates and details. Dates show in a
 * horizontal list and the selected date's courses in a vertical list. Presenter callbacks drive
 * the flow: the schedule reply selects the first date and requests its courses, and date taps
 * change scheduleId and request again. A course tap opens a confirmation dialog whose OK sends the
 * booking, after which the current date's courses are fetched again. All requests share one map
 * that each builder clears before filling.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerAppointCoachComponent;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.presenter.AppointCoachPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CoachAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.AppointCourseDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class AppointCoachActivity extends BaseActivity<AppointCoachPresenter> implements AppointCoachContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_coach_week)
    RecyclerView rvCoachWeek;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.rl_no_course)
    RelativeLayout rlNoCourse;

    private LoadingDialog loadingDialog;

    //参数
    private Map<String, Object> map = new HashMap<>();
    /**
     * Taken from Intent extras and null if absent; coachId goes into the detail, schedule and
     * booking requests, subject into the course and booking requests.
     */
    private String  coachId,subject;
    /**
     * Package-visible so the click listeners can set them: scheduleId on a date tap, the rest on a
     * course tap, where appointTime is the date string, a space and the duration.
     */
    String scheduleId,courseId,courseName,appointTime;
    /**
     * Course length in hours from SimpleDateUtil.getGapCountHour, handed to the booking dialog.
     */
    int courseTime;

    CoachAdapter<CoachScheduleBean> coachScheduleAdapter;
    private CoachAdapter<CourseBean> coachCourseAdapter;
    /**
     * Same list object the schedule adapter shows, so a date-tap position indexes it directly.
     */
    List<CoachScheduleBean> coachScheduleBeans;
    List<CourseBean> courseBeans;
    /**
     * One list reused across replies: cleared and refilled each time, and given to the course
     * adapter as its data.
     */
    private List<CourseBean> courseBeansHandle = new ArrayList<>(); //只保留课程名不为空的课程

    private CoachDetailInfoBean detailInfoBean;//教练详情数据


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAppointCoachComponent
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
        return R.layout.activity_appoint_coach;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadingDialog = new LoadingDialog(this);

        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this,R.color.colorPrimary));
        tvTitle.setText("教练预约");

        // Order matters: the extras must be read before the requests use coachId, and the adapters
        // must exist before the schedule reply calls setNewInstance on them.
        getIntentData();
        initAdapter();
        getCourseScheduleInfo();
        getCoachDetailInfo();

    }

    private void getCoachDetailInfo() {
        // Clearing drops keys such as subject or courseId left by earlier requests, so only
        // teacherId is sent.
        map.clear();
        map.put("teacherId",coachId);
        mPresenter.getTeacherDetailInfo(CommonUtil.toRequestBody(true,map));
    }

    private void getCourseScheduleInfo() {
        map.clear();
        map.put("teacherId",coachId);
        mPresenter.getCourseScheduleInfo(CommonUtil.toRequestBody(true,map));
    }


    private void getIntentData() {
        // Each extra is read only when present, so a missing one leaves the field null and null
        // then goes into the request maps.
        if (getIntent().getStringExtra("coachId") != null) {
            coachId = getIntent().getStringExtra("coachId");
        }
        if (getIntent().getStringExtra("subject") != null) {
            subject = getIntent().getStringExtra("subject");
        }
    }

    private void initAdapter() {
        //上课日期
        coachScheduleAdapter = new CoachAdapter<CoachScheduleBean>(this,R.layout.item_week_layout,null);
        rvCoachWeek.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvCoachWeek.setAdapter(coachScheduleAdapter);
        // Date taps go to AppointCoachActivity$1, which updates scheduleId and reloads courses.
        coachScheduleAdapter.setOnItemClickListener(new AppointCoachActivity$1(this));

        //课程（具体时间）
        coachCourseAdapter = new CoachAdapter<>(this,R.layout.item_course_layout,null);
        rvCourse.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvCourse.setAdapter(coachCourseAdapter);
        // Only child-view clicks in a course row are handled here, through AppointCoachActivity$2.
        coachCourseAdapter.setOnItemChildClickListener(new AppointCoachActivity$2(this));

    }

    final void showAppointCourseDialog(){
        new AppointCourseDialog(this, detailInfoBean, appointTime, courseTime, new AppointCourseDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                // The dialog is closed before sending, and the request uses the fields the last
                // course tap set.
                dialog.dismiss();
                appointCourse();
            }
        }).show();

    }

    private void appointCourse() {
        map.clear();
        map.put("teacherId",coachId);
        map.put("subject",subject);
        // The student id is read from MMKV under stu_id, with an empty string when nothing is
        // stored.
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id","") );
        map.put("courseId",courseId);
        map.put("courseName",courseName);
        mPresenter.appointCourse(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onAppointSuccess() {
        // Requests the selected date's courses again after a booking succeeds.
        getCourseBySchedule();
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showLoadingWithDefineMsg(String msg) {
        loadingDialog.setHint(msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the toast is shown.
        checkNotNull(message);
        ToastUtil.normal(this,message);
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

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onGetCourseScheduleInfo(List<CoachScheduleBean> coachScheduleBeans) {
        // A null or empty reply is ignored, leaving the date list empty and no courses requested.
        if(coachScheduleBeans != null && coachScheduleBeans.size() > 0)
        {
            this.coachScheduleBeans = coachScheduleBeans;
            // The first date is chosen by default, so its courses load without a tap.
            scheduleId = this.coachScheduleBeans.get(0).getScheduleId();
            coachScheduleAdapter.setNewInstance(coachScheduleBeans);
            getCourseBySchedule();
        }
    }

    final void getCourseBySchedule(){
        map.clear();
        // Uses the scheduleId stored last, either the first date or the last tapped one.
        map.put("scheduleId",scheduleId);
        map.put("subject",subject);
        mPresenter.getCoursesBySchedule(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetCoursesBySchedule(List<CourseBean> courseBeans) {
        // Example: three courses with one empty name show two rows, while a reply where every name
        // is empty, or a null or empty reply, shows the no-course layout instead.
        if(courseBeans != null && courseBeans.size() > 0){
            this.courseBeans = courseBeans;
            // Clearing first keeps rows of the previously selected date from carrying over.
            courseBeansHandle.clear();
            for(int i = 0;i < courseBeans.size(); i++) {
                CourseBean courseBean = courseBeans.get(i);
                if (!TextUtils.isEmpty(courseBean.getCourseName())) {
                    courseBeansHandle.add(courseBean);
                }
            }
            if(courseBeansHandle != null && courseBeansHandle.size() > 0){
                coachCourseAdapter.setNewInstance(courseBeansHandle);
                coachCourseAdapter.notifyDataSetChanged();
                rlNoCourse.setVisibility(View.GONE);
                rvCourse.setVisibility(View.VISIBLE);
            }else {
                rlNoCourse.setVisibility(View.VISIBLE);
                rvCourse.setVisibility(View.GONE);
            }
        }else {
            rlNoCourse.setVisibility(View.VISIBLE);
            rvCourse.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetCoachDetailInfo(CoachDetailInfoBean coachDetailInfoBean) {
        // Kept for the booking dialog, which receives it each time a course is tapped.
        detailInfoBean = coachDetailInfoBean;
    }
}
