package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.UserActivityLoginBinding;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseActivity;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.vm.LoginVm;

import java.util.List;

/**
 * Login by phone and SMS code. The extras type, introduceId and productId come from the link
 * that opened the app. LoginVm goes on to the main screen itself; this screen lets the user pick
 * one of several accounts and opens the sign-up screen when LoginVm asks for it.
 */
public class LoginActivity extends AppMvvmBaseActivity<UserActivityLoginBinding, LoginVm> {

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Object setContentView() {
        return R.layout.user_activity_login;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        viewModel.init(getIntent().getStringExtra("type"));
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        viewModel.getSelectUserByListLd().observe(this, this::showSelectUser);
        viewModel.getStartSignUpNowUi().observe(this, unused -> {
            Intent intent = new Intent(this, SignUpNowActivity.class);
            intent.putExtra("introduceId", getIntent().getStringExtra("introduceId"));
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }

    /**
     * One account must be picked; the pick goes back to LoginVm.
     */
    private void showSelectUser(List<UserInfo> userInfoList) {
        CharSequence[] items = new CharSequence[userInfoList.size()];
        for (int i = 0; i < items.length; i++) {
            UserInfo userInfo = userInfoList.get(i);
            items[i] = StringUtils.getString(R.string.user_activity_login_label_account_item, userInfo.getUserName(), StringUtils.null2Length0(userInfo.getLastLoginTime()));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.user_activity_login_label_choose_account)
                .setItems(items, (dialog, which) -> viewModel.defineUserAndSelect(userInfoList.get(which)))
                .setCancelable(false)
                .show();
    }
}
