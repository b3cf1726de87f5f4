/*
 * Shows the course chapter screen with two catalogue lists, one for subject one and one for
 * subject four. Each time the screen resumes, it builds a request from the stored open_id and asks
 * the injected presenter for the course list. The presenter answers through onGetCourseList, which
 * picks each subject's chapters by subject name and gives every RecyclerView a fresh
 * CourseListAdapter. Event-bus notices of type 14 become a toast, and both the close button and
 * the page title finish the activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerClassHoursVideoComponent;
import com.example.lejiaxueche.mvp.contract.ClassHoursVideoContract;
import com.example.lejiaxueche.mvp.presenter.ClassHoursVideoPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CourseListAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class ClassHoursVideoActivity extends BaseActivity<ClassHoursVideoPresenter> implements ClassHoursVideoContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_class_catalog_subject_one)
    RecyclerView rvClassCatalogSubjectOne;
    @BindView(R.id.rv_class_catalog_subject_four)
    RecyclerView rvClassCatalogSubjectFour;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LoadingDialog loadingDialog;
    /**
     * Shared by every request from this screen, so getCourseList clears it before filling it
     * again.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Starts empty so an adapter always gets a non-null list. The field keeps its last value
     * across resumes, so a later response that lacks a subject reuses the earlier chapters.
     */
    private List<ClassHoursBean.CourseListBean> courseListBeans_one = new ArrayList<>();
    private List<ClassHoursBean.CourseListBean> courseListBeans_four = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects it, which
        // sets mPresenter through ClassHoursVideoActivity_MembersInjector.
        DaggerClassHoursVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Gives a white status bar with dark icons and keeps the content below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_class_hours_video; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvTitle.setText("课程章节");
        // The dialog only exists after initData, and showLoading and hideLoading depend on it.
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in initData reloads the catalogue every time the screen
        // returns to the foreground.
        getCourseList();
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        map.clear();
        map.put("licence_id", 62);
        map.put("term", "1");
        // The device id is the stored open_id with "android" appended, so with no stored open_id
        // it is just "android".
        map.put("deviceid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "android");
        map.put("deviceos", "android");
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        mPresenter.getCourseList(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetCourseList(List<ClassHoursBean> classHoursBeans) {
        // Entries with other subject names are ignored. If two entries share a subject name, the
        // later one wins.
        for (int i = 0; i < classHoursBeans.size(); i++) {
            if (TextUtils.equals("科目一", classHoursBeans.get(i).getSubject_name())) {
                courseListBeans_one = classHoursBeans.get(i).getCourse_list();
            }
            if (TextUtils.equals("科目四", classHoursBeans.get(i).getSubject_name())) {
                courseListBeans_four = classHoursBeans.get(i).getCourse_list();
            }
        }
        // Fresh adapters are created on every response and replace whatever the lists showed
        // before. Each adapter is tagged "1" or "4" by setSubject after it is attached.
        CourseListAdapter courseListAdapter = new CourseListAdapter(this, courseListBeans_one);
        rvClassCatalogSubjectOne.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvClassCatalogSubjectOne.setAdapter(courseListAdapter);
        courseListAdapter.setSubject("1");
        CourseListAdapter courseListAdapter4 = new CourseListAdapter(this, courseListBeans_four);
        rvClassCatalogSubjectFour.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvClassCatalogSubjectFour.setAdapter(courseListAdapter4);
        courseListAdapter4.setSubject("4");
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
        // Throws on a null message instead of showing an empty toast.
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

    /**
     * Receives every object posted on the bus, so the instanceof check filters for NoticeEvent.
     * Only type 14 causes any action.
     */
    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof NoticeEvent) {
            int eventType = ((NoticeEvent) event).type;
            switch (eventType) {
                case 14://请先完成之前的课程
                    showMessage("请先完成之前的课程");
                    break;

            }
        }
    }

    /**
     * Both bound views close the screen in the same way.
     */
    @OnClick({R.id.btn_close, R.id.tv_page_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                killMyself();
                break;
            case R.id.tv_page_title:
                killMyself();
                break;
        }
    }
}
