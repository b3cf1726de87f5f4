/*
 * Shows a fixed official-account card and lets the user save it as an image. Apart from the Dagger
 * wiring and status-bar setup, it makes no presenter request: initData only sets the title. The
 * click handler either finishes the activity or captures the llOff layout as a bitmap and writes
 * it to the gallery through FileUtils. Messages go out as toasts via showMessage.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.FileUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerOfficialAccountComponent;
import com.example.lejiaxueche.mvp.contract.OfficialAccountContract;
import com.example.lejiaxueche.mvp.presenter.OfficialAccountPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class OfficialAccountActivity extends BaseActivity<OfficialAccountPresenter> implements OfficialAccountContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_off)
    LinearLayout llOff;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, and inject sets
        // mPresenter, although no method here calls it.
        DaggerOfficialAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Same status-bar setup as the other screens: primary color, dark icons, content kept
        // below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_official_account;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the title is set; nothing is fetched, since the card's content comes from the
        // layout itself.
        tvTitle.setText("关注公众号");
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void showMessage(@NonNull String message) {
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


    /**
     * tv_page_title finishes the screen, and tv_load saves the card.
     */
    @OnClick({R.id.tv_page_title, R.id.tv_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_load:
                // Render the account card layout to a bitmap and save it to the gallery
                Bitmap viewBitmap = BitmapUtil.getViewBitmap(llOff);
                FileUtils.saveImageToGallery(OfficialAccountActivity.this, viewBitmap);
                showMessage("保存成功");
                break;
        }
    }
}
