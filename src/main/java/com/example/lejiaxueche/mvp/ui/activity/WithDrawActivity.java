/*
 * Shows the withdrawal amount received in the "money" extra and collects an account and a real
 * name for it. The base activity calls setupActivityComponent first to inject the presenter, then
 * shows the layout whose id initView returns, then calls initData, so the bound views can be used
 * from initData on. The View methods are the contract's callbacks: messages become toasts,
 * launches go through ArmsUtils, and killMyself finishes the screen.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerWithDrawComponent;
import com.example.lejiaxueche.mvp.contract.WithDrawContract;
import com.example.lejiaxueche.mvp.presenter.WithDrawPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 提现到其他账户: the amount WithDrawDialog passes on, and the account to take it. No request of
 * this screen's own exists yet, so the withdrawal itself goes through MyWalletActivity to WeChat.
 */
public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The app component supplies the shared dependencies, and view(this) binds this activity
        // as the contract's View so the injected presenter can call back into it; inject must run
        // before the presenter is used.
        DaggerWithDrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar
        // instead of under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_with_draw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvTitle.setText("提现到其他账户");
        // A missing or empty extra shows "¥0.00"; any other text is shown as given, unformatted
        // and unchecked, e.g. "12.5" becomes "¥12.5".
        String money = getIntent().getStringExtra("money");
        tvMoney.setText("¥" + (TextUtils.isEmpty(money) ? "0.00" : money));
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_with_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The page title view acts as the back button here.
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_with_draw:
                // Checks run in order and stop at the first failure, so only one prompt appears at
                // a time; trim makes a whitespace-only entry count as empty.
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    showMessage("请输入提现账号");
                } else if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
                    showMessage("请输入真实姓名");
                } else {
                    // MyWalletActivity says the same of what is not open yet
                    showMessage("敬请期待~");
                }
                break;
            default:
                break;
        }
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
}
