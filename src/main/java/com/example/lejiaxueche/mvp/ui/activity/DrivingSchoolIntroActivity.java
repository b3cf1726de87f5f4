/*
 * Shows one driving school's detail screen as a five-page pager with a matching row of
 * radio-button tabs and a bottom action area. initData loads two icons, builds the pages from the
 * school id, name and total passed in the launching Intent, then asks the presenter for school
 * details whose online-signup flag gates the sign-up button. Tab taps and page swipes both go
 * through onViewClicked: swipes call performClick on the matching tab, and each tab branch first
 * resets all tabs with reSetUI, then moves the pager and selects and enlarges its own tab. The
 * write-review path checks a stored student id, asks the presenter for review state and reacts in
 * onGetEvaluateState. The time the screen stays visible, from onResume to onPause, is sent as an
 * analytics report.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.EvaluateStateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerDrivingSchoolIntroComponent;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.presenter.DrivingSchoolIntrolPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.adapter.ViewPagerAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolClassTypeFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolCoachFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolEvaluateFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolFieldFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SchoolIntroFragment;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.ViewPagerCompat;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ================================================
 * 驾校介绍的activity实现类
 *
 * <p>
 * <p>
 * =============================================
 */
public class DrivingSchoolIntroActivity extends BaseActivity<DrivingSchoolIntrolPresenter> implements DrivingSchoolIntroContract.View {


    @BindView(R.id.btn_signUp)
    Button btnSignUp;
    @BindView(R.id.tv_write_evaluate)
    TextView tvWriteEvaluate;
    @BindView(R.id.iv_watch_field)
    ImageView ivWatchField;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.rb_driving_school)
    RadioButton rbDrivingSchool;
    @BindView(R.id.rb_field)
    RadioButton rbField;
    @BindView(R.id.rb_coach)
    RadioButton rbCoach;
    @BindView(R.id.rb_classType)
    RadioButton rbClassType;
    @BindView(R.id.rb_evaluate)
    RadioButton rbEvaluate;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.vp_mainPager)
    ViewPagerCompat vpMainPager;
    @BindView(R.id.ll_sign_in_bottom)
    LinearLayout llSignInBottom;
    /**
     * Read once in initShow from the Intent, together with school_name, and reused for the
     * fragment arguments, both requests and every Intent started from here.
     */
    private String school_id;
    private String school_name;
    /**
     * The order pages are added here fixes the pager indices 0 to 4 that onViewClicked and
     * myOnPageChangeListener hard-code: intro, field, coach, class type, review.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    /**
     * One request map is shared by both requests; each request method clears it first so keys from
     * the other request do not end up in its body.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Timestamp string set in onResume and sent with the onPause report, so each visible stretch
     * of the screen is timed on its own.
     */
    private String enterTime;
    /**
     * Stays 0 until onGetSchoolDetail runs, so a tap on sign-up before the detail response arrives
     * shows the not-supported message.
     */
    private int onlineSignupFlag;

    /**
     * Builds the Dagger component with this activity as the contract view and injects it, which
     * supplies the mPresenter that getSchoolIntro and initEvaluateState call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDrivingSchoolIntroComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a white status bar with dark icons, with the layout fitted below it, and returns the
     * layout id for the base class to inflate.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_driving_school_intro;
    }

    /**
     * Order matters: initShow must read school_id from the Intent before getSchoolIntro puts it
     * into the request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPic();
        initShow();
        getSchoolIntro();
    }

    private void initPic() {
        Glide.with(this).load("https://api.drivingapp.example/miniapp/stu/signup/icon9.png").into(ivWatchField);
        Glide.with(this).load("https://api.drivingapp.example/miniapp/stu/signup/icon8.png").into(ivCustomer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so coming back from a child screen such as sign-up starts a new
        // timing window.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the screen's event code with the start time captured in the latest onResume.
        AnalysisReportManager.getInstance().report(this, "A010200", enterTime);
    }

    private void initShow() {
        school_id = getIntent().getStringExtra("school_id");
        school_name = getIntent().getStringExtra("school_name");
        // One Bundle instance is given to all five fragments, so they all get the same school id,
        // name and total; total becomes 0 when the Intent does not carry it.
        Bundle bundle = new Bundle();
        bundle.putString("school_id", school_id);
        bundle.putString("school_name", school_name);
        bundle.putDouble("total", getIntent().getDoubleExtra("total", 0));
        SchoolIntroFragment schoolIntroFragment = new SchoolIntroFragment(); //驾校介绍
        schoolIntroFragment.setArguments(bundle);
        SchoolFieldFragment schoolFieldFragment = new SchoolFieldFragment(); //驾校场地
        schoolFieldFragment.setArguments(bundle);
        SchoolCoachFragment schoolCoachFragment = new SchoolCoachFragment(); //驾校教练
        schoolCoachFragment.setArguments(bundle);
        SchoolClassTypeFragment schoolClassTypeFragment = new SchoolClassTypeFragment(); //班型列表
        schoolClassTypeFragment.setArguments(bundle);
        SchoolEvaluateFragment schoolEvaluateFragment = new SchoolEvaluateFragment(); //驾校评论
        schoolEvaluateFragment.setArguments(bundle);
        //加入集合中
        fragment_list.add(schoolIntroFragment);
        fragment_list.add(schoolFieldFragment);
        fragment_list.add(schoolCoachFragment);
        fragment_list.add(schoolClassTypeFragment);
        fragment_list.add(schoolEvaluateFragment);
        //绑定数据适配器adapter
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragment_list);
        vpMainPager.setAdapter(viewPagerAdapter);
        // With five pages, a limit of 5 on each side keeps every page's fragment alive, so
        // switching tabs does not tear them down and rebuild them.
        vpMainPager.setOffscreenPageLimit(5);
        vpMainPager.setCurrentItem(0);
        // Sets the opening state directly instead of going through the click handler, so no tab
        // event is reported on open; the intro tab gets the 35dp size and the sign-up bar is
        // shown.
        reSetUI();
        rbDrivingSchool.setSelected(true);
        rbDrivingSchool.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
        rbDrivingSchool.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
        llSignInBottom.setVisibility(View.VISIBLE);
        // Registered last; from here on a swipe to another page is mirrored into the tab row by
        // clicking the matching tab.
        vpMainPager.setOnPageChangeListener(new myOnPageChangeListener()); //页面改变监听事件

    }

    /**
     * 获取驾校简介
     */
    private void getSchoolIntro() {
        // The detail request carries the school id plus fixed module id and openid entries; the
        // response is handled in onGetSchoolDetail.
        map.clear();
        map.put("moduleid", "X010X");
        map.put("school_id", school_id);
        map.put("openid", "");
        mPresenter.getSchoolDetail(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetSchoolDetail(SchoolIntroBean schoolIntroBean) {
        // Only the online-signup flag is kept from the detail; while it is 0 the sign-up button
        // shows a message instead of opening SignUpNowActivity.
        onlineSignupFlag = schoolIntroBean.getOnlineSignupFlag();
    }


    /**
     * 获取评论状态
     */
    private void initEvaluateState() {
        // Uses the openid stored in MMKV under "open_id", with a default when none is stored; the
        // answer is handled in onGetEvaluateState.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("schoolId", school_id);
        mPresenter.getEvaluateState(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetEvaluateState(EvaluateStateBean evaluateStateBean) {
        // When isSchoolEvaluateStage is false the user is sent to WriteSchoolEvaluateActivity with
        // this school's id and name; when true the write button is disabled for the rest of this
        // screen's life and a message says the school was already reviewed.
        if (!evaluateStateBean.isSchoolEvaluateStage()) {
            Intent intentEvaluate = new Intent(this, WriteSchoolEvaluateActivity.class); //跳转到写评论
            intentEvaluate.putExtra("school_id", school_id);
            intentEvaluate.putExtra("school_name", school_name);
            startActivity(intentEvaluate);
        } else {
            tvWriteEvaluate.setEnabled(false);
            showMessage("您已评论过该驾校！");
        }
    }


    /**
     * Handles every tab and action. Tab branches follow one pattern: report the tab's event code,
     * reset all tabs with reSetUI, move the pager, then select and enlarge the chosen tab and show
     * its bottom area. Because myOnPageChangeListener calls performClick on the tabs, swipes also
     * pass through here and report the same event codes.
     */
    @SingleClick
    @OnClick({R.id.rb_driving_school, R.id.ll_watch_field, R.id.rb_coach, R.id.rb_field, R.id.rb_classType, R.id.tv_write_evaluate, R.id.rb_evaluate, R.id.ll_customer, R.id.btn_signUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_driving_school://驾校
                AnalysisReportManager.getInstance().report(this, "A010204", null);
                reSetUI();
                vpMainPager.setCurrentItem(0, true);
                rbDrivingSchool.setSelected(true);
                llSignInBottom.setVisibility(View.VISIBLE);
                rbDrivingSchool.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbDrivingSchool.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
                break;
            // Shortcut from the bottom area to the field page at index 1, selecting rbField and
            // keeping the sign-up bar visible.
            case R.id.ll_watch_field:
                AnalysisReportManager.getInstance().report(this, "A010202", null);
                reSetUI();
                vpMainPager.setCurrentItem(1, true);
                rbField.setSelected(true);
                llSignInBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_coach://教练
                AnalysisReportManager.getInstance().report(this, "A010206", null);
                reSetUI();
                vpMainPager.setCurrentItem(2, true);
                rbCoach.setSelected(true);
                rbCoach.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbCoach.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
                llSignInBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_field://场地
                AnalysisReportManager.getInstance().report(this, "A010205", null);
                reSetUI();
                vpMainPager.setCurrentItem(1, true);
                rbField.setSelected(true);
                rbField.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbField.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
                llSignInBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_classType://班型
                AnalysisReportManager.getInstance().report(this, "A010207", null);
                reSetUI();
                vpMainPager.setCurrentItem(3, true);
                rbClassType.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbClassType.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbClassType.setSelected(true);
                llSignInBottom.setVisibility(View.VISIBLE);
                break;
            // The review tab keeps the sign-up bar hidden after reSetUI and shows the write-review
            // button instead; it is the only tab that does this.
            case R.id.rb_evaluate://评价
                AnalysisReportManager.getInstance().report(this, "A010208", null);
                reSetUI();
                vpMainPager.setCurrentItem(4, true);
                rbEvaluate.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbEvaluate.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_35));
                rbEvaluate.setSelected(true);
                tvWriteEvaluate.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_write_evaluate: //评论
                // An empty stored student id means no school is bound, and the dialog offers
                // BindDrivingSchoolActivity with type "0"; otherwise the review state is requested
                // before any navigation.
                String stu_id = MmkvHelper.getInstance().getMmkv().decodeString("stu_id", "");
                if (TextUtils.equals(stu_id, "")) {
                    new CommonDialog(this, "提示", "检测到您暂时还未绑定驾校，需要现在去绑定吗？",
                            "取消", "绑定", new CommonDialog.OnCancelClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, new CommonDialog.OnOKClick() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(DrivingSchoolIntroActivity.this, BindDrivingSchoolActivity.class);
                            intent.putExtra("type", "0");
                            launchActivity(intent);
                        }
                    }).show();
                } else {
                    initEvaluateState(); //获取评论状态
                }
                break;
            case R.id.ll_customer: //在线客服
                AnalysisReportManager.getInstance().report(this, "A010203", null);
                // Opens the customer-service chat in WebActivity, passing the chat address, an
                // is_url flag and a title for the page.
                Intent intent = new Intent(DrivingSchoolIntroActivity.this, WebActivity.class);
                intent.putExtra("webUrl", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("is_url", true);
                intent.putExtra("title", "在线客服");
                launchActivity(intent);
                break;
            case R.id.btn_signUp: //报名前准备
                AnalysisReportManager.getInstance().report(this, "A010201", null);
                // Depends on the detail response; see onlineSignupFlag for what happens before it
                // arrives.
                if (onlineSignupFlag == 0) {
                    showMessage("该驾校暂不支持线上报名");
                } else {
                    Intent intent1 = new Intent(this, SignUpNowActivity.class);
                    intent1.putExtra("school_id", school_id); //需要传驾校id
                    intent1.putExtra("school_name", school_name);
                    launchActivity(intent1);
                }
                break;
        }

    }

    /**
     * Puts every tab back to unselected at 28dp and hides both bottom areas. Callers must run it
     * before selecting a tab, because running it afterwards would undo their selection and size.
     */
    private void reSetUI() {
        rbDrivingSchool.setSelected(false); //驾校介绍未选中
        rbField.setSelected(false);  //驾校场地
        rbCoach.setSelected(false);  //驾校教练
        rbClassType.setSelected(false);  //班型
        rbEvaluate.setSelected(false);  //驾校评价
        //底部布局全部隐藏
        llSignInBottom.setVisibility(View.GONE);
        tvWriteEvaluate.setVisibility(View.GONE);
        //设置尺寸
        rbDrivingSchool.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbDrivingSchool.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbField.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbField.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbClassType.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbClassType.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbEvaluate.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbEvaluate.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbCoach.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_28));
        rbCoach.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message with Preconditions.checkNotNull, then shows a toast; used for the
     * no-online-signup and already-reviewed messages.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    /**
     * Starts the screen through ArmsUtils after the same null check; sign-up, bind and chat open
     * this way, while the review writer is opened with startActivity directly.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    //对页面切换的监听事件
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Maps a page index back to its tab by clicking that tab, so a swipe gets the same reset,
         * sizing, bottom area and analytics as a tap; indices outside 0 to 4 do nothing.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    rbDrivingSchool.performClick();
                    break;
                case 1:
                    rbField.performClick();
                    break;
                case 2:
                    rbCoach.performClick();
                    break;
                case 3:
                    rbClassType.performClick();
                    break;
                case 4:
                    rbEvaluate.performClick();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
