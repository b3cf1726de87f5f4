package com.example.lejiaxueche.slc.app.module.user.ui.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.databinding.UserActivityWecomeBinding;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.base.AppMvvmBaseActivity;
import com.example.lejiaxueche.slc.app.module.user.vm.WelcomeVm;

import java.util.Map;

/**
 * Launch screen of the MVVM generation. WelcomeVm reads the link parameters, waits for the
 * startup tasks and asks for the base permissions; once they are granted it picks the next screen.
 */
public class WelcomeActivity extends AppMvvmBaseActivity<UserActivityWecomeBinding, WelcomeVm> {

    /**
     * Registered before the activity starts, as the result API needs.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    @Override
    public Object setContentView() {
        return R.layout.user_activity_wecome;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        super.onBindView(savedInstanceState);
        viewModel.init(getIntent());
    }

    @Override
    protected void registerLiveEvent() {
        super.registerLiveEvent();
        viewModel.requestPermissions.observe(this, permissionLauncher::launch);
    }

    @Override
    public void initViewLater() {
        super.initViewLater();
        getDataBinding().setVm(viewModel);
    }

    /**
     * Back from the settings or from a refusal, the permissions are asked again (WelcomeVm asks
     * only once its startup task has ended).
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.checkPermission();
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        if (!result.containsValue(false)) {
            viewModel.areAllPermissionsGranted();
            return;
        }
        viewModel.resetNormalRequestPermissionStatus();
        ToastUtils.showShort(R.string.user_activity_wecome_toast_permissions_denied);
    }
}
