/*
 * Phone number and SMS code login screen. On creation it reads the optional "type", "productId"
 * and "introducerId" extras and starts an asynchronous device-identification request in
 * handleTikTalk, whose returned callback value, if any, is forwarded in a second request. btn_get
 * starts a 60-second countdown and asks the presenter to send a code; btn_login validates input
 * and asks the presenter to log in. Results come back through onLoginSuccess,
 * onGetUserInfoByMobile and onQueryAccount: one account is stored in MMKV directly, several open
 * ChooseAccountDialog whose ChooseAccountEvent reaches onEvent, and onGetUserInfoByMobile and
 * onQueryAccount both end in toNextPage. The shared map is cleared and refilled before every
 * request.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.event.ChooseAccountEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.CountDownTimerUtils;
import com.example.lejiaxueche.app.utils.MacUtils;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerLoginComponent;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.example.lejiaxueche.mvp.presenter.LoginPresenter;
import com.example.lejiaxueche.mvp.ui.WebActivity;
import com.example.lejiaxueche.mvp.ui.dialog.ChooseAccountDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.slc.app.appbase.utils.SmsValueUtils;
import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Filled in by ButterKnife from the activity_login layout.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Created in initData, so showLoading and hideLoading assume initData has already run.
     */
    private LoadingDialog loadingDialog;
    /**
     * Non-null only after btn_get was pressed with a valid number; killMyself and onDestroy cancel
     * and clear it so the countdown stops updating btnGet once the screen goes away.
     */
    private CountDownTimerUtils timerUtils;

    /**
     * Set on both btn_get and btn_login, so it holds the number typed at the most recent press;
     * later stored as "login_phone_no" and reused by getUserInfoByMobile.
     */
    private String account;
    private String safety_code;

    /**
     * One map serves every request body; each sender clears it first so keys from an earlier
     * request (for example "msisdn") are not carried into the next one.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Stays null unless the matching intent extra is present; toNextPage reads type, and
     * introducerId is forwarded by goSignUpNow.
     */
    private String type = null;
    private String productId = null;
    private String introducerId = null;


    /**
     * Builds the Dagger component from the app component and this view, then injects the presenter
     * used below as mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Turns on immersive bar styling and returns the layout id that the base activity uses as
        // the content view.
        ImmersionBar.with(this).init();
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        // A missing extra leaves the field at null, which toNextPage treats the same as an empty
        // type.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        if (getIntent().getStringExtra("productId") != null) {
            productId = getIntent().getStringExtra("productId");
        }

        if (getIntent().getStringExtra("introducerId") != null) {
            introducerId = getIntent().getStringExtra("introducerId");
        }

        // Fired once per creation; its result arrives asynchronously and does not affect the login
        // flow.
        handleTikTalk();
    }

    private String imei;
    private String mac;
    private String callback;

    /**
     * Hashes the IMEI and the MAC with MD5, the MAC first stripped of colons and upper-cased (for
     * example "aa:bb" becomes "AABB"), and sends both as query parameters; the follow-up request
     * is made only when the response code is 0 and its JSON contains "callback".
     */
    private void handleTikTalk() {
        imei = CommonUtil.stringToMD5(CommonUtil.getIMEI(LoginActivity.this));
        mac = CommonUtil.stringToMD5(MacUtils.getMobileMAC(LoginActivity.this).replaceAll(":", "").toUpperCase());

        OkHttpUtil.getInstance().httpGet("https://school.drivingapp.example/jxop/api/tiktok/getTikTokDataById?imei=" + imei + "&mac=" + mac, new OkHttpUtil.ICallback() {
            @Override
            public void invoke(int code, String data) {
                if (code == 0) {
                    // Parses data as a JSON object, so this branch expects a JSON body whenever
                    // code is 0.
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    if (jsonObject.containsKey("callback")) {
                        callback = jsonObject.getString("callback");
                        doSendToTikTalk();
                    }
                }
            }
        });
    }

    private void doSendToTikTalk() {
        // Passes the stored callback value back verbatim with event_type=0; the response is
        // ignored.
        OkHttpUtil.getInstance().httpGet("https://ad.oceanengine.com/track/activate/?callback=" + callback + "&event_type=0", new OkHttpUtil.ICallback() {
            @Override
            public void invoke(int code, String data) {

            }
        });
    }

    private String enterTime;

    @Override
    protected void onResume() {
        super.onResume();
        Date cur = new Date();
        // Refreshed on every resume, so the report in killMyself carries the time of the most
        // recent return to this screen.
        enterTime = TimeUtil.dateToStrMore(cur);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before showing the toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(LoginActivity.this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Cancels a running countdown, sends the report with enterTime, then finishes; every
        // navigation method below ends here.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }

        //AD上报
        AnalysisReportManager.getInstance().report(LoginActivity.this, "A040200", enterTime);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * One handler serves the four clickable ids and branches on the clicked view's id.
     */
    @SingleClick
    @OnClick({R.id.btn_get, R.id.btn_login, R.id.tv_user_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                //获取验证码
                if (CommonUtil.isMobile(etAccount.getText().toString())) {
                    timerUtils = new CountDownTimerUtils(btnGet, 60000, 1000,
                            getResources().getDrawable(R.drawable.shape_orange_with_corner5), getResources().getDrawable(R.drawable.shape_with_gray_corner5));
                    timerUtils.start();
                    account = etAccount.getText().toString();
                    sendSafetyCode(account);
                } else {
                    showMessage("手机号输入错误");
                }
                break;
            case R.id.btn_login:
                //点击登录
                account = etAccount.getText().toString();
                safety_code = etCode.getText().toString();
                if (cbAgree.isChecked()) {
                    // Checks run in order: agreement box, then both fields non-empty, then the
                    // number exactly 11 characters long; for example a 10-digit number passes the
                    // emptiness check but is rejected here, and unlike btn_get no isMobile check
                    // is applied.
                    if (!account.isEmpty() && !safety_code.isEmpty()) {
                        if (account.length() != 11) {
                            showMessage("手机号输入错误");
                            return;
                        }
                        login(account, safety_code);
                    } else {
                        showMessage("手机号码或验证码不能为空");
                    }
                } else {
                    showMessage("请先勾选用户协议和隐私政策");
                }
                break;
            case R.id.tv_privacy: {
                // Opens WebActivity with the page address, is_url set to true and the title shown
                // on that screen.
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                String debug = "http://www.drivingapp.example/privacy.html";
                intent.putExtra("webUrl", debug);
                intent.putExtra("is_url", true);
                intent.putExtra("title", "APP隐私政策");
                launchActivity(intent);
            }
            break;
            case R.id.tv_user_agreement: {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                String debug = "http://www.drivingapp.example/privacy.html";
                intent.putExtra("webUrl", debug);
                intent.putExtra("is_url", true);
                intent.putExtra("title", "APP隐私政策");
                launchActivity(intent);
            }
            break;
            default:
                break;
        }
    }

    //发送安全验证码
    public void sendSafetyCode(String msisdn) {
        // Body carries msisdn, sendType "1" and the value from SmsValueUtils; this is the only
        // request that passes true as the first argument of toRequestBody.
        map.clear();
        map.put("msisdn", msisdn);
        map.put("sendType", "1");
        map.put("value", SmsValueUtils.getFinalSmsValue());
        mPresenter.sendSafetyCode(CommonUtil.toRequestBody(true, map));
    }

    //登录
    public void login(String mobile, String code) {
        // Login body holds only mobile and code; the result comes back through onLoginSuccess.
        map.clear();
        map.put("mobile", mobile);
        map.put("code", code);
        mPresenter.onLogin(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onSendSafetyCodeSuccess() {

    }

    @Override
    public void onLoginSuccess(List<UserInfo> userInfoList) {
        // Exactly one account is stored at once and confirmed via chooseAccount; more than one
        // opens a dialog that cannot be dismissed by dragging, touching outside or pressing back,
        // so the user must pick one; null or empty falls back to a lookup by mobile.
        if (userInfoList != null && userInfoList.size() > 0) {
            if (userInfoList.size() == 1) {
                MmkvHelper.getInstance().getMmkv().encode("login_success", true);
                MmkvHelper.getInstance().getMmkv().encode("login_phone_no", account);
                MmkvHelper.getInstance().getMmkv().encode("open_id", userInfoList.get(0).getOpenId());
                MmkvHelper.getInstance().getMmkv().encode("nick_name", userInfoList.get(0).getUserName());
                MmkvHelper.getInstance().getMmkv().encode("avatarUrl", userInfoList.get(0).getAvatarUrl());
                chooseAccount(userInfoList.get(0).getOpenId());
            } else {
                //如果帐号个数大于1则显示选择帐号弹窗
                new XPopup.Builder(LoginActivity.this).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(true)
                        .asCustom(new ChooseAccountDialog(LoginActivity.this, userInfoList)).show();
            }
        } else {
            //未发现账号
            getUserInfoByMobile();
        }
    }

    private void getUserInfoByMobile() {
        // Uses the account captured at the last button press, not the current text in etAccount.
        map.clear();
        map.put("mobile", account);
        mPresenter.getUserInfoByMobile(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetUserInfoByMobile(Object userInfo) {
        // A null result skips storage but still moves on; otherwise the object is serialized and
        // re-parsed as JSON so its keys can be read whatever its concrete type, and only keys that
        // are present overwrite the stored values.
        if (userInfo != null) {
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(userInfo));
            if (jsonObject.containsKey("openid")) {
                MmkvHelper.getInstance().getMmkv().encode("open_id", jsonObject.getString("openid"));
            }
            if (jsonObject.containsKey("nickname")) {
                MmkvHelper.getInstance().getMmkv().encode("nick_name", jsonObject.getString("nickname"));
            }
            if (jsonObject.containsKey("avatarUrl")) {
                MmkvHelper.getInstance().getMmkv().encode("avatarUrl", jsonObject.getString("avatarUrl"));
            }
        }

        toNextPage();
    }

    /**
     * A null or empty type goes to the main page, and "0" goes to sign-up. Any other value also
     * goes to the main page.
     */
    private void toNextPage() {
        if (TextUtils.isEmpty(type)) {
            goMain();
        } else {
            if (TextUtils.equals(type, "0")) {
                goSignUpNow();
            } else {
                goMain();
            }
        }
    }

    /**
     * Opens MainActivity with startActivity directly instead of launchActivity, then finishes
     * through killMyself.
     */
    private void goLongCity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        killMyself();
    }

    private void goCity() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        killMyself();
    }

    private void goSignUpNow() {
        Intent intent = new Intent(LoginActivity.this, SignUpNowActivity.class);
        // The outgoing key is "introduceId", not the incoming "introducerId", so the sign-up
        // screen must read that key.
        intent.putExtra("introduceId", introducerId);//保存推荐人id
        startActivity(intent);
        killMyself();
    }

    private void goMain() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // launchActivity null-checks the intent and starts it through ArmsUtils.
        launchActivity(intent);
        killMyself();
    }

    @Override
    public void onQueryAccount(Object data) {
        // The returned data is ignored; only the arrival of the answer matters here.
        toNextPage();
    }

    @Subscriber
    public void onEvent(Object event) {
        // The subscriber receives any posted object and acts only on ChooseAccountEvent, storing
        // the same keys as the single-account path in onLoginSuccess before confirming the choice.
        if (event instanceof ChooseAccountEvent) {
            MmkvHelper.getInstance().getMmkv().encode("login_success", true);
            MmkvHelper.getInstance().getMmkv().encode("login_phone_no", account);
            MmkvHelper.getInstance().getMmkv().encode("open_id", ((ChooseAccountEvent) event).userInfo.getOpenId());
            MmkvHelper.getInstance().getMmkv().encode("nick_name", ((ChooseAccountEvent) event).userInfo.getUserName());
            MmkvHelper.getInstance().getMmkv().encode("avatarUrl", ((ChooseAccountEvent) event).userInfo.getAvatarUrl());
            chooseAccount(((ChooseAccountEvent) event).userInfo.getOpenId());
        }
    }

    private void chooseAccount(String openId) {
        map.clear();
        // Sends only the chosen account's openid.
        map.put("openid", openId);
        mPresenter.chooseAccount(CommonUtil.toRequestBody(false, map));
    }
}
