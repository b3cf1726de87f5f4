/*
 * Settings screen offering back, about, feedback and logout. initLayout sets up the status bar and
 * layout, initView styles the toolbar and title, and onViewClicked dispatches the four clickable
 * views. Logout records an analytics event and asks for confirmation. Confirming wipes all MMKV
 * storage and starts LoginActivity in a fresh task.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GeneralItemsLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

public class SettingActivity extends LejBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_about)
    GeneralItemsLayout llAbout;
    @BindView(R.id.ll_feedback)
    GeneralItemsLayout llFeedback;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;


    /**
     * Sets up the status bar before returning the layout that the base class inflates.
     */
    @Override
    protected int initLayout() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init()
        ;
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("设置");
    }

    /**
     * Left empty because the screen loads no data.
     */
    @Override
    protected void initData() {

    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.ll_about, R.id.ll_feedback, R.id.btn_login_out})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.ll_about:
                intent = new Intent(this, AboutAppActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            // The event is reported when logout is tapped, before the dialog appears, so it is
            // recorded even if the user cancels.
            case R.id.btn_login_out:
                AnalysisReportManager.getInstance().
                        report(this, "A041900",null);
                new CommonDialog(this, "提示", "是否确定退出登录？", "取消", "确定",
                        new CommonDialog.OnCancelClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new CommonDialog.OnOKClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // Removes every key in this MMKV instance, so the next screen
                                // starts with no stored session values.
                                MmkvHelper.getInstance().getMmkv().clearAll();
                                Intent intentLogin = new Intent(SettingActivity.this, LoginActivity.class);
                                // CLEAR_TASK together with NEW_TASK drops every activity in the
                                // current task, so pressing back on the login screen cannot return
                                // to signed-in screens.
                                intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                );
                                startActivity(intentLogin);
                                finish();
                            }
                        }
                ).show();
                break;
        }
    }
}
