/*
 * Shows the learner's theory study hours. On every resume it requests the course list and the
 * recorded study time, and the presenter answers through onGetCourseList and onGetClassHours,
 * which show both values in hours. getCourseList and getClassHours share one map and clear it
 * before building each request. The continue button opens the video study screen, and its label
 * depends on whether any time has been recorded.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerClassHoursComponent;
import com.example.lejiaxueche.mvp.contract.ClassHoursContract;
import com.example.lejiaxueche.mvp.presenter.ClassHoursPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassHoursActivity extends BaseActivity<ClassHoursPresenter> implements ClassHoursContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_class_title)
    TextView tvClassTitle;
    @BindView(R.id.tv_class_hours_incomplete)
    TextView tvClassHoursIncomplete;
    @BindView(R.id.tv_class_hours_complete)
    TextView tvClassHoursComplete;
    @BindView(R.id.btn_continue)
    Button btnContinue;

    private Map<String, Object> map = new HashMap<>(); //map集合
    private LoadingDialog loadingDialog; //加载过度"loading"
    /**
     * Period values for the two subjects from the course list; their sum is divided by 60 for
     * display.
     */
    private int period_one; //科目一学时
    private int period_four; //科目四学时


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerClassHoursComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                        statusBarColor(R.color.white).
                        statusBarDarkFont(true).
                        init();
        return R.layout.activity_class_hours;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvTitle.setText("理论计时学习");
        tvClassTitle.setText("机动车驾驶培训");

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume so the figures update after returning from the video
        // screen; each body is built from map before the next call clears it.
        getCourseList();
        getClassHours();
    }

    private void getClassHours() {
        map.clear();
        // Falls back to an empty openid when none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getClassHours(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetClassHours(int totalTimeNum) {
        // For example, totalTimeNum 90 is shown as 90 / 60 = 1.5 hours.
        tvClassHoursIncomplete.setText(CommonUtil.divideToTwoDecimals(totalTimeNum, 60) + "学时");
        // Any recorded time labels the button "continue studying"; zero labels it "start
        // studying".
        if (totalTimeNum > 0) {
            btnContinue.setText("继续学习");
        } else {
            btnContinue.setText("开始学习");
        }
    }

    private void getCourseList() {
        map.clear();
        map.put("licence_id", 62);
        map.put("term", "1");
        // The device id is the stored openid with "android" appended.
        map.put("deviceid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +"android");
        map.put("deviceos", "android");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getCourseList(CommonUtil.toRequestBody(false, map));
    }
    @Override
    public void onGetCourseList(List<ClassHoursBean> classHoursBeanList) {
        // Subject names must match exactly; with duplicates the last match wins, and a subject
        // that is absent keeps its earlier value (0 at first).
        for (int i = 0; i < classHoursBeanList.size(); i++) {
            if (TextUtils.equals("科目一", classHoursBeanList.get(i).getSubject_name())) {
                period_one = classHoursBeanList.get(i).getPeriod();
            }
            if (TextUtils.equals("科目四", classHoursBeanList.get(i).getSubject_name())) {
                period_four = classHoursBeanList.get(i).getPeriod();
            }
        }

        // For example, periods of 120 and 180 sum to 300, shown as 300 / 60 = 5 hours.
        tvClassHoursComplete.setText(CommonUtil.divideToTwoDecimals(period_one + period_four, 60) + "学时");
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
    public void showMessage(String message) {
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

    @OnClick({R.id.tv_page_title, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title: //返回
                killMyself();
                break;
            case R.id.btn_continue:
                // Opens the video study screen; returning here triggers onResume, which refreshes
                // both figures.
                Intent intent = new Intent(ClassHoursActivity.this, ClassHoursVideoActivity.class);
                launchActivity(intent);
                break;
        }
    }
}
