/*
 * Drives the phone-and-verification-code login screen. Sending a code disables the send button and
 * runs a one-second countdown on its label, restoring both when it ends or the request fails.
 * Login validates the inputs, then branches on the returned accounts. One account is chosen at
 * once, several go to the UI to pick from and come back through defineUserAndSelect, and none
 * triggers a lookup by mobile that leads to sign-up. After an account is chosen, the type from
 * init picks sign-up or main. The loading dialog is dismissed on each terminal path.
 */
package com.example.lejiaxueche.slc.app.module.user.vm;

import android.app.Application;
import android.slc.code.vm.SingleLiveEvent;
import android.slc.or.SlcCallbackConfig;
import android.slc.or.SlcNu;
import android.slc.or.SlcParam;
import android.slc.rx.SimpleDisposableObserver;
import android.slc.rx.SlcRxJavaUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.SlcObserver;
import com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po.SlcEntity;
import com.example.lejiaxueche.slc.app.appbase.data.config.ConstantsBase;
import com.example.lejiaxueche.slc.app.appbase.ui.activity.GlobalWebViewActivity;
import com.example.lejiaxueche.slc.app.appbase.ui.utils.LoadingUtils;
import com.example.lejiaxueche.slc.app.appbase.vm.AppBaseViewModel;
import com.example.lejiaxueche.slc.app.appbase.vm.GlobalDataVm;
import com.example.lejiaxueche.slc.app.module.user.data.entity.BaseUserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.example.lejiaxueche.slc.app.module.user.data.repository.local.UserSp;
import com.example.lejiaxueche.slc.app.module.user.data.repository.remote.UserService;
import com.example.lejiaxueche.slc.app.module.user.data.repository.remote.UserServiceRepository;
import com.example.lejiaxueche.slc.app.module.user.domain.UserVmBox;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoginVm extends AppBaseViewModel {

    /**
     * 入参：
     * <p>0 立即报名</p>
     */
    private String type;

    /**
     * The same box that login also writes through GlobalDataVm directly; the chosen account and
     * base user info are stored here.
     */
    private final UserVmBox userVmBox = GlobalDataVm.getInstance().userVmBox;

    public ObservableField<String> userAccountOf = new ObservableField<>();
    public ObservableField<String> verificationCodeOf = new ObservableField<>();
    public ObservableField<String> verificationCodeLabelOf = new ObservableField<>(StringUtils.getString(R.string.user_label_get_verification_code));
    /**
     * True while the send-code button may be used; it is false during a countdown.
     */
    public ObservableBoolean sendVerificationCodeStatus = new ObservableBoolean(true);

    /**
     * 隐私政策是否同意
     */
    public ObservableBoolean agreePrivacyOf = new ObservableBoolean(false);

    public LoginVm(Application application) {
        super(application);
    }

    /**
     * Call before use: type selects the page after login, and the account field is pre-filled with
     * the stored current user.
     */
    public void init(String type) {
        this.type = type;
        userAccountOf.set(UserSp.getInstance().getCurrentUser());
    }

    /**
     * One-shot event with no payload telling the UI to open sign-up, fired after the mobile lookup
     * or when type is "0".
     */
    private final SingleLiveEvent<Void> startSignUpNowUi = new SingleLiveEvent<>();

    public LiveData<Void> getStartSignUpNowUi() {
        return startSignUpNowUi;
    }

    /**
     * One-shot event carrying the accounts to choose from when login returns more than one.
     */
    private final SingleLiveEvent<List<UserInfo>> selectUserByListLd = new SingleLiveEvent<>();

    public LiveData<List<UserInfo>> getSelectUserByListLd() {
        return selectUserByListLd;
    }

    /**
     * 发送验证码
     */
    public void sendMsg() {
        if (StringUtils.isEmpty(userAccountOf.get())) {
            ToastUtils.showShort(R.string.user_label_please_input_phone_hint);
            return;
        }

        // The button is disabled and the countdown started before the request, so repeated taps
        // cannot send again while it is in flight.
        sendVerificationCodeStatus.set(false);
        startCountdown();

        UserServiceRepository.sendVerificationCode(userAccountOf.get())
                .compose(bindToLifecycle())
                .subscribe(new SlcObserver<Object>(SlcCallbackConfig.newBuilder().setToastRes(R.string.user_label_failed_to_send_verification_code).build()) {
                    @Override
                    protected void onSucceed(SlcEntity<Object> data) {
                        ToastUtils.showShort(R.string.user_label_success_to_send_verification_code);
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        // On failure the button and label are reset at once and the countdown
                        // stopped, so the user can retry without waiting.
                        sendVerificationCodeStatus.set(true);
                        verificationCodeLabelOf.set(StringUtils.getString(R.string.user_label_get_verification_code));
                        disposableCountdown();
                    }
                });
    }

    private Disposable countdownDisposable;

    private void startCountdown() {
        // Any running countdown is stopped first so two timers never update the label.
        disposableCountdown();

        // interval emits 0, 1, 2, … each second, starting immediately, and the map turns each
        // value into the seconds left; for a countdown of 3 the label reads 3, 2, 1, and the tick
        // that maps to 0 restores the button.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(aLong -> ConstantsBase.Value.VALUE_SEND_MSG_COUNTDOWN - aLong)
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribeWith(new SimpleDisposableObserver<Long>() {
                    @Override
                    public void onNext(Long time) {
                        super.onNext(time);
                        if (time == 0) {
                            // The interval never completes by itself, so it is disposed here and
                            // onComplete is called by hand to run the reset.
                            disposableCountdown();
                            onComplete();
                            return;
                        }

                        verificationCodeLabelOf.set(StringUtils.getString(R.string.user_label_x_s_resend, String.valueOf(time)));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        sendVerificationCodeStatus.set(true);
                        verificationCodeLabelOf.set(StringUtils.getString(R.string.user_label_get_verification_code));
                    }
                });
    }

    private void disposableCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 阅读隐私协议
     */
    public void readPrivacyAgreement() {
        startActivity(GlobalWebViewActivity.class, GlobalWebViewActivity.getBundle(ConstantsBase.Value.VALUE_PRIVACY_POLICY_URL, StringUtils.getString(R.string.user_label_app_privacy_policy)));
    }

    /**
     * 登录
     */
    public void login() {
        // Checks run in the order account, code, privacy consent; the first that fails shows its
        // toast and returns before the loading dialog appears.
        if (StringUtils.isEmpty(userAccountOf.get())) {
            ToastUtils.showShort(R.string.user_label_please_input_phone_hint);
            return;
        }

        if (StringUtils.isEmpty(verificationCodeOf.get())) {
            ToastUtils.showShort(R.string.user_label_please_input_verification_code_hint);
            return;
        }

        if (!agreePrivacyOf.get()) {
            ToastUtils.showShort(R.string.user_label_privacy_policy_read_check_hint);
            return;
        }

        LoadingUtils.showLoadingDialog(R.string.user_label_logging_in);

        UserServiceRepository.login(userAccountOf.get(), verificationCodeOf.get())
                .compose(getRxLifecycleDelegate().bindToLifecycle())
                .subscribe(new SlcObserver<List<UserInfo>>(SlcCallbackConfig.newBuilder().setToastRes(R.string.user_toast_login_login_failed).build()) {
                    @Override
                    protected void onSucceed(SlcEntity<List<UserInfo>> data) {
                        List<UserInfo> userInfoList = data.getData();

                        // A null or empty list sends the flow to the mobile lookup below.
                        if (CollectionUtils.isNotEmpty(userInfoList)) {
                            if (userInfoList.size() == 1) {
                                UserInfo userInfo = userInfoList.get(0);
                                // The typed phone number is set on the chosen account before it
                                // becomes the global current user.
                                userInfo.setMsisdn(userAccountOf.get());
                                GlobalDataVm.getInstance().userVmBox.userOf.set(userInfo);
                                selectUserById(userInfo.getOpenId());
                            } else {
                                // With several accounts the dialog is dismissed so the UI can show
                                // a picker; the pick comes back through defineUserAndSelect.
                                selectUserByListLd.setValue(userInfoList);
                                LoadingUtils.dismissLoadingDialog();
                            }
                            return;
                        }

                        //隐士注册
                        getUserInfoByMobile();
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        LoadingUtils.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 隐士注册
     */
    private void getUserInfoByMobile() {
        if (StringUtils.isEmpty(userAccountOf.get())) {
            ToastUtils.showShort(R.string.user_label_please_input_phone_hint);
            // The dialog opened by login is dismissed on this early exit as well.
            LoadingUtils.dismissLoadingDialog();
            return;
        }

        SlcNu.getInstance().create(UserService.class).getUserInfoByMobile(SlcParam.newBuilder().put("mobile", userAccountOf.get()).build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new SlcObserver<BaseUserInfo>(SlcCallbackConfig.newBuilder().setToastRes(R.string.user_label_failed_to_obtain_user_information).build()) {
                    @Override
                    protected void onSucceed(SlcEntity<BaseUserInfo> data) {
                        // The looked-up base info goes into the shared user box before the sign-up
                        // event fires.
                        userVmBox.baseUserInfoOf.set(data.getData());
                        startSignUpNowUi.call();
                        LoadingUtils.dismissLoadingDialog();
                    }

                    @Override
                    protected void onFailed(long errorCode, String errorMessage) {
                        LoadingUtils.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 设置当前用户
     *
     * @param openId 有效的用户id
     */
    private void selectUserById(String openId) {
        // Tells the server which account is active; the flow continues to toNextPage only on
        // success, and both outcomes dismiss the loading dialog.
        SlcNu.getInstance().create(UserService.class).chooseAccount(SlcParam.newBuilder()
                .put("openid", openId)
                .build())
                .compose(SlcRxJavaUtils.applyOoAndroidSchedulers())
                .compose(bindToLifecycle()).subscribe(new SlcObserver<Object>() {
            @Override
            protected void onSucceed(SlcEntity<Object> data) {
                LoadingUtils.dismissLoadingDialog();
                toNextPage();
            }

            @Override
            protected void onFailed(long errorCode, String errorMessage) {
                LoadingUtils.dismissLoadingDialog();
            }
        });
    }

    /**
     * Picker callback for the multi-account case: it reopens the loading dialog, which was
     * dismissed when the list was published, then repeats the single-account path.
     */
    public void defineUserAndSelect(UserInfo userInfo) {
        LoadingUtils.showLoadingDialog(R.string.user_label_logging_in);
        userInfo.setMsisdn(userAccountOf.get());
        GlobalDataVm.getInstance().userVmBox.userOf.set(userInfo);
        selectUserById(userInfo.getOpenId());
    }

    private void toNextPage() {
        // type "0" from init fires the sign-up event and stays on this screen; null or any other
        // value opens the main screen and closes this one.
        if (StringUtils.equals(type, "0")) {
            startSignUpNowUi.call();
            return;
        }

        showMain();
        finish();
    }

    private void showMain() {
        startActivity(MainActivity.class);
        finish();
    }
}
