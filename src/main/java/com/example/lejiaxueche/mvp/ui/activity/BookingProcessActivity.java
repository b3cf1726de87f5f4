/*
 * Shows a menu of guide sections for the 12123 service and opens each section's web page in
 * H5InteractActivity. The screen fetches no data itself, and initData only sets the title. Each
 * row click builds an intent with a webUrl and an is_url flag and hands it to launchActivity. The
 * page title finishes the activity.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerBookingProcessComponent;
import com.example.lejiaxueche.mvp.contract.BookingProcessContract;
import com.example.lejiaxueche.mvp.presenter.BookingProcessPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * The presenter is injected in setupActivityComponent, but nothing in this screen calls it.
 */
public class BookingProcessActivity extends BaseActivity<BookingProcessPresenter> implements BookingProcessContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_subject_one)
    LinearLayout llSubjectOne;
    @BindView(R.id.ll_subject_two)
    LinearLayout llSubjectTwo;
    @BindView(R.id.ll_subject_three)
    LinearLayout llSubjectThree;
    @BindView(R.id.ll_subject_four)
    LinearLayout llSubjectFour;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity.
        DaggerBookingProcessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //初始化沉浸式
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // The base class inflates the returned layout.
        return R.layout.activity_booking_process;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("12123使用指南");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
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
        // Binds the row fields and the @OnClick handler to this activity after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Only the page title closes the screen; tv_right_text is bound but has no click handler here.
     */
    @OnClick({R.id.tv_page_title, R.id.ll_register, R.id.ll_subject_one, R.id.ll_subject_two, R.id.ll_subject_three, R.id.ll_subject_four})
    public void onViewClicked(View view) {
        // Declared once and reassigned in each case, so every branch builds its own intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.ll_register:
                intent = new Intent(this, H5InteractActivity.class);
                // The five section rows differ only in the type query value of the address: 0 for
                // registration, then 1 to 4 for subjects one to four.
                intent.putExtra("webUrl", "https://muses.jxedt.com/12123Guide/#/process/?type=0");
                // Every section sets is_url to true next to webUrl, so a new section needs both
                // extras to match the others.
                intent.putExtra("is_url", true);
                // launchActivity rejects a null intent, then starts this one through ArmsUtils.
                launchActivity(intent);
                break;
            case R.id.ll_subject_one:
                intent = new Intent(this, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://muses.jxedt.com/12123Guide/#/process/?type=1");
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            case R.id.ll_subject_two:
                intent = new Intent(this, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://muses.jxedt.com/12123Guide/#/process/?type=2");
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            case R.id.ll_subject_three:
                intent = new Intent(this, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://muses.jxedt.com/12123Guide/#/process/?type=3");
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            case R.id.ll_subject_four:
                intent = new Intent(this, H5InteractActivity.class);
                intent.putExtra("webUrl", "https://muses.jxedt.com/12123Guide/#/process/?type=4");
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            // Any other id is ignored; only the ids listed in @OnClick reach this switch.
            default:
                break;
        }
    }

}
