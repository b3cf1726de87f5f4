/*
 * Shows a fixed privacy policy page whose content comes entirely from its layout, which is why
 * initData is empty. initView only colours the toolbar, shows the back title and sets the heading.
 * Tapping the back title finishes the activity.
 */
package com.example.lejiaxueche.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.jess.arms.utils.ArmsUtils;

//隐私政策
public class SecretPolicyActivity extends LejBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_policy)
    ImageView ivPolicy;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView() {
        // This page uses the primary colour for its toolbar, where the other pages here use white.
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("隐私政策");

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }
}
