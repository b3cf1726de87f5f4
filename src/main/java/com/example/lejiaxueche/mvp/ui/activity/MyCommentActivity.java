/*
 * Shows the user's own reviews on two swipeable pages, driving school reviews first and coach
 * reviews second, with two radio buttons acting as tabs. Swipes and tab taps both end in
 * onViewClicked, which moves the pager and keeps exactly one tab highlighted. Dagger injects the
 * presenter. Each time the screen becomes visible it records the entry time, and on pause it sends
 * that time to AnalysisReportManager.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyCommentComponent;
import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.example.lejiaxueche.mvp.presenter.MyCommentPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ViewPagerAdapter;
import com.example.lejiaxueche.mvp.ui.fragment.MyCoachCommentFragment;
import com.example.lejiaxueche.mvp.ui.fragment.MyDrivingSchoolCommentFragment;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.ViewPagerCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;

/**
 * ================================================
 * Description:  我的评价
 * ================================================
 */
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MyCommentContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.rb_driving_school_comment)
    RadioButton rbDrivingSchoolComment;
    @BindView(R.id.rb_coach_comment)
    RadioButton rbCoachComment;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.vp_mainPager)
    ViewPagerCompat vpMainPager;
    /**
     * Index in this list is the page position: 0 holds the driving school fragment and 1 the coach
     * fragment, which both switch statements below depend on.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
    /**
     * Overwritten on every resume and read on the next pause, so each report covers the most
     * recent visible span.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus this view and injects it, which
        // supplies the presenter field.
        DaggerMyCommentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("我的评价");
        initShow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the fixed event code together with the time saved in onResume.
        AnalysisReportManager.getInstance().report(this, "A041200", enterTime);
    }

    private void initShow() {
        MyDrivingSchoolCommentFragment myDrivingSchoolComment = new MyDrivingSchoolCommentFragment();
        MyCoachCommentFragment myCoachComment = new MyCoachCommentFragment();

        // Add order fixes page positions; swapping these two lines would mismatch tabs and pages.
        fragment_list.add(myDrivingSchoolComment);

        fragment_list.add(myCoachComment);


        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragment_list);
        vpMainPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers the single other page, so neither fragment's view is dropped when
        // swiping back and forth.
        vpMainPager.setOffscreenPageLimit(2);
        vpMainPager.setCurrentItem(0);
        // Set by hand because the listener is attached only afterwards, so the initial
        // setCurrentItem(0) triggers no tab update.
        rbDrivingSchoolComment.setSelected(true);
        vpMainPager.setOnPageChangeListener(new myOnPageChangeListener());
    }

    /**
     * Keeps the tab highlight in step when the user swipes instead of tapping.
     */
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // performClick routes swipes through onViewClicked so both paths share one highlight
            // logic. For example, swiping to page 1 clicks the coach button, which calls
            // setCurrentItem(1) on the page already shown and highlights only that tab. Other
            // positions are ignored.
            switch (position) {
                case 0: {
                    rbDrivingSchoolComment.performClick();
                    break;
                }
                case 1: {
                    rbCoachComment.performClick();
                    break;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Clears both highlights so that only the one set right after this call remains.
     */
    private void reSetUI() {
        rbDrivingSchoolComment.setSelected(false);//驾校
        rbCoachComment.setSelected(false);//教练
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @SingleClick
    @OnClick({R.id.rb_driving_school_comment, R.id.rb_coach_comment, R.id.tv_page_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_driving_school_comment://驾校评价
                reSetUI();
                vpMainPager.setCurrentItem(0, true);
                rbDrivingSchoolComment.setSelected(true);
                break;
            case R.id.rb_coach_comment://教练评价
                reSetUI();
                vpMainPager.setCurrentItem(1, true);
                rbCoachComment.setSelected(true);
                break;
            case R.id.tv_page_title:
                finish();
                break;
        }
    }

}
