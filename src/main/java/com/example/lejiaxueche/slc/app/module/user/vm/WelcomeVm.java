/*
 * Runs the splash startup: it reads launch parameters from the intent's data URI, waits two
 * seconds, then starts a startup task graph whose task starts a base-info service and asks the UI
 * for permissions. When areAllPermissionsGranted is called, it routes to the guide on first run,
 * to main or sign-up when a login is stored, or to login otherwise, passing the launch parameters
 * along. The pending delayed start is removed when the view model is cleared.
 */
package com.example.lejiaxueche.slc.app.module.user.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.slc.code.domain.BundleBuilder;
import android.slc.code.vm.SingleLiveEvent;
import android.slc.or.SlcCallbackConfig;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.Task;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.SignUpNowActivity;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.data.repository.local.sp.AppSp;
import com.example.lejiaxueche.slc.app.appbase.service.BaseInfoService;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.LoadingUtils;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.data.repository.remote.UserServiceRepository;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.GuideActivity;
import com.example.lejiaxueche.slc.app.module.user.ui.activity.LoginActivity;
import com.example.lejiaxueche.slc.app.startup.TaskUtils;

import java.util.List;

public class WelcomeVm extends AppBaseViewModel {

    /**
     * 入参：
     * <p>0 立即报名</p>
     */
    private String type;

    /**
     * 产品id
     */
    private String productId;
    /**
     * 介绍人
     */
    private String introducerId;

    public WelcomeVm(Application application) {
        super(application);
    }

    private Runnable startupRunnable;

    public void init(Intent intent) {
        // Parsing happens before the delay, so the fields are set by the time routing reads them.
        formatDataByUrl(intent);

        startupRunnable = () -> {
            AnchorsManager.getInstance()
                    .debuggable(true)
                    .start(TaskUtils.delayTaskBuilder()
                            .add(new Task("permissionPreparation") {
                                @Override
                                protected void run(String s) {
                                    // Set before checkPermission so its guard passes; calls made
                                    // before this point return without requesting.
                                    taskIsEnd = true;

                                    ServiceUtils.startService(BaseInfoService.class);

                                    checkPermission();
                                }
                            })
                            .dependOn("thirdPart", "slc")
                            .build());
        };
        // The runnable is kept in a field so onCleared can remove it if the screen goes away
        // within the two seconds.
        ThreadUtils.runOnUiThreadDelayed(startupRunnable, 2000);
    }

    private void formatDataByUrl(Intent intent) {
        Uri uri = intent.getData();

        // Without a data URI all three parameters stay null, which routing treats as a plain
        // launch.
        if (uri != null) {
            type = uri.getQueryParameter("type");
            productId = uri.getQueryParameter("productId");
            introducerId = uri.getQueryParameter("introducerId");
        }
    }

    /**
     * One-shot event carrying the permission array for the UI to request.
     */
    public SingleLiveEvent<String[]> requestPermissions = new SingleLiveEvent<>();

    boolean taskIsEnd;
    /**
     * Prevents issuing the permission request twice; resetNormalRequestPermissionStatus clears it
     * so a later checkPermission asks again.
     */
    private boolean isNormalRequestPermission;

    public void checkPermission() {
        if (!taskIsEnd) {
            return;
        }

        if (!isNormalRequestPermission) {
            isNormalRequestPermission = true;
            requestPermissions.setValue(ConstantsBase.Permission.getBasePermissionArray());
        }
    }

    public void resetNormalRequestPermissionStatus() {
        isNormalRequestPermission = false;
    }

    public void areAllPermissionsGranted() {
        // Fires a change on the shared location flag before navigating, whichever route is taken.
        GlobalDataVm.getInstance().locationVmBox.notifyGetLocationOf.notifyChange();

        // First run takes priority over any stored login or launch type.
        if (AppSp.isFirstRun()) {
            startActivity(GuideActivity.class);
            finish();
            return;
        }
        if (UserSp.getInstance().isLoginSuccess()) {
            // An empty or null type, as from a launch without a URI, goes straight to main.
            if (StringUtils.isEmpty(type)) {
                toMain();
                return;
            }

            // "0" goes to sign-up and "1", "2" or any other value go to main.
            switch (type) {
                case "0":
                    goSignUpNow();
                    break;
                case "1":
                case "2":
                default:
                    toMain();
                    break;
            }

            return;
        }
        toLogin();
    }

    /**
     * Logs in with the stored account and password when auto-login is on and both are stored,
     * otherwise opens login; a failed login turns auto-login off and opens login.
     */
    @Deprecated
    private void tryLogin() {
        if (!UserSp.getInstance().getIsAutoLogin() || StringUtils.isEmpty(UserSp.getInstance().getCurrentUser()) || StringUtils.isEmpty(UserSp.getInstance().getCurrentUserPassword())) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }

        UserServiceRepository.login(UserSp.getInstance().getCurrentUser(), UserSp.getInstance().getCurrentUserPassword())
                .compose(getRxLifecycleDelegate().bindToLifecycle())
                .subscribe(new SlcObserver<List<UserInfo>>(SlcCallbackConfig.newBuilder().setDialogMsg(R.string.user_label_logging_in).setToastRes(R.string.user_toast_login_login_failed).build()) {
                    @Override
                    protected void onSucceed(SlcEntity<List<UserInfo>> data) {
                        ToastUtils.showShort(R.string.user_toast_login_login_successful);
                        LoadingUtils.dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        UserSp.getInstance().setAutoLogin(false);
                        startActivity(LoginActivity.class);
                        finish();
                    }
                });
    }

    private void goSignUpNow() {
        // The introducer id is passed under the key "introduceId".
        startActivity(SignUpNowActivity.class, BundleBuilder.create().putSerializable("introduceId", introducerId).build());
        finish();
    }

    private void toMain() {
        // Rebuilds the current user from stored preference values and publishes it to the shared
        // user box before main opens.
        UserInfo userInfo = new UserInfo();
        userInfo.setMsisdn(UserSp.getInstance().getLoginPhone());
        userInfo.setAvatarUrl(UserSp.getInstance().getAvatarUrl());
        userInfo.setOpenId(UserSp.getInstance().getOpenId());
        userInfo.setUserName(UserSp.getInstance().getNickName());
        userInfo.setMsisdn(UserSp.getInstance().getCurrentUser());
        GlobalDataVm.getInstance().userVmBox.userOf.set(userInfo);

        startActivity(MainActivity.class);
        finish();

    }

    private void toLogin() {
        // All three launch parameters travel as extras, with null values when the launch had no
        // URI.
        startActivity(LoginActivity.class, BundleBuilder.create()
                .putSerializable("type",type)
                .putSerializable("introduceId", introducerId)
                .putSerializable("productId", productId)
                .build());
        finish();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // This removes the startup post from the shared main handler if it has not run yet.
        ThreadUtils.getMainHandler().removeCallbacks(startupRunnable);
    }
}
