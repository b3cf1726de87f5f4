/*
 * Runs the app's four-tab main screen. switchTo keeps four fragments attached to one container and
 * shows only the chosen one, picked by the intent's "switchto" extra or by the radio buttons.
 * initData does the startup work: a privacy prompt until it is accepted, a location fix stored in
 * MMKV, device binding for push, and an ad-activation lookup. Each onResume builds a new Handler
 * that runs an update check after two seconds and a red-packet poll every ten seconds, and onPause
 * removes both. Presenter results come back through the MainContract.View methods, such as
 * onResolveSuccess and onShowRedPackageRainIcon.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.config.MyConfig;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.CoodinateCovertor;
import com.example.lejiaxueche.app.utils.LngLat;
import com.example.lejiaxueche.app.utils.MacUtils;
import com.example.lejiaxueche.app.utils.OkHttpUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMainComponent;
import com.example.lejiaxueche.mvp.contract.MainContract;
import com.example.lejiaxueche.mvp.presenter.MainPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.adapter.map.MapPositioning;
import com.example.lejiaxueche.mvp.ui.dialog.BaseDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CardTokenDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.example.lejiaxueche.mvp.ui.fragment.CommunityFragment;
import com.example.lejiaxueche.mvp.ui.fragment.DrivingExamFragment;
import com.example.lejiaxueche.mvp.ui.fragment.MineFragment;
import com.example.lejiaxueche.mvp.ui.fragment.SignUpFragment;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.rbFirst)
    RadioButton rbFirst;
    @BindView(R.id.rbSecond)
    RadioButton rbSecond;
    @BindView(R.id.rbThird)
    RadioButton rbThird;
    @BindView(R.id.rbForth)
    RadioButton rbForth;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.ll_mainpage)
    LinearLayout llMainpage;
    @BindView(R.id.iv_grab)
    ImageView ivGrab;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Tab code from the "switchto" extra. It is static, so every instance of this activity shares
     * it. Codes 0-3 pick a tab, and 11 and 12 open the exam tab with a different message code.
     */
    private static int INDEX = 0;
    private SignUpFragment signUpFragment;
    private DrivingExamFragment drivingExamFragment;
    private CommunityFragment communityFragment;
    private MineFragment mineFragment;

    /**
     * Opened at the start of each switchTo call and committed at its end; reSetUI adds its hide
     * steps to it in between.
     */
    private FragmentTransaction transaction;
    /**
     * Set on the first switchTo call, so it stays null until initData has run.
     */
    private FragmentManager fm;
    private Intent intent;

    /**
     * Set by the update request's success callback when the reply has a "data" object; crateUIData
     * and the custom dialog read it afterwards.
     */
    private AppUpdateBean appUpdateBean;
    /**
     * One Message shared by every switchTo call; only its what code changes before it is handed to
     * a fragment.
     */
    private Message data = new Message();
    /**
     * Filled once in initData with the app type and current version name, then sent with every
     * version query.
     */
    private HttpParams httpParams = new HttpParams();

    /**
     * Time of the last back press; 0 makes the first press always show the warning toast.
     */
    private long lastClickTime = 0L;
    /**
     * Time the screen was entered, sent with the exit report in onKeyDown.
     */
    private String enterTime;
    /**
     * Request body map shared by every presenter request; each builder clears it first, so it
     * holds only the current request's keys.
     */
    private Map<String, Object> map = new HashMap<>();

    private DownloadBuilder builder;//更新版本框架


    /**
     * Builds the Dagger component with this view and injects mPresenter, which initData and the
     * request helpers use.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Sets the gradient status bar and returns the layout that the base class inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        CommonUtil.setStatusBarGradiant(this);
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        enterTime = TimeUtil.dateToStrMore(new Date());
        httpParams.put("appType", "android");
        httpParams.put("versionNumber", CommonUtil.getVersionName(this));
        intent = getIntent();
        // "FirstRun" defaults to true, so the privacy dialog appears on every start until the user
        // agrees, which stores false.
        if (MmkvHelper.getInstance().getMmkv().decodeBool("FirstRun", true)) {
            showWarnDialog();
        }
        // A missing extra gives 0, which is the sign-up tab.
        INDEX = intent.getIntExtra("switchto", 0);
        switchTo(INDEX);
        initLocation();
        bindDevice();
        Glide.with(this).asGif().load(R.drawable.red_package).into(ivGrab);
        handleTikTalk();
    }

    private String callback;//广告激活回调
    private String imei;
    private String mac;

    /**
     * Ad-activation lookup: asks the backend for a stored callback value keyed by the MD5 hashes
     * of the IMEI and the MAC. Activation is sent only when the reply's JSON has a "callback" key.
     */
    private void handleTikTalk() {
        imei = CommonUtil.stringToMD5(CommonUtil.getIMEI(this));
        // The MAC loses its colons and is upper-cased before hashing, so "aa:bb:cc:dd:ee:ff" is
        // hashed as "AABBCCDDEEFF".
        mac = CommonUtil.stringToMD5(MacUtils.getMobileMAC(this).replaceAll(":", "").toUpperCase());
        OkHttpUtil.getInstance().httpGet("https://school.app-backend.example/jxop/api/tiktok/getTikTokDataById?imei=" + imei + "&mac=" + mac, new OkHttpUtil.ICallback() {
            @Override
            public void invoke(int status, String msg) {
                // A non-zero status is dropped without any retry.
                if (status == 0) {
                    JSONObject data = JSONObject.parseObject(msg);
                    if (data.containsKey("callback")) {
                        callback = data.getString("callback");
                        doSendToTikTalk();
                    }
                }
            }
        });
    }

    private void doSendToTikTalk() {
        // Reports activation event type 1 with the callback value from the lookup; the reply is
        // ignored.
        OkHttpUtil.getInstance().httpGet("https://ad.oceanengine.com/track/activate/?callback=" + callback + "&event_type=1", new OkHttpUtil.ICallback() {
            @Override
            public void invoke(int status, String msg) {
            }
        });
    }

    /**
     * Clipboard share-token check. It is posted to the decor view, so it runs after the current
     * onResume pass.
     */
    private void detect() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Only clipboard text that contains the fixed marker is treated as a token; other
                // text is left alone.
                if (!TextUtils.isEmpty(CommonUtil.getClipboardContent(MainActivity.this)) && CommonUtil.getClipboardContent(MainActivity.this).contains("「趣乐驾APP」")) {
                    reSolveToken(CommonUtil.getClipboardContent(MainActivity.this));
                }
            }
        });
    }

    /**
     * Sends the stored open_id, or "123456" when none is stored, with the whole clipboard text as
     * "pwd"; the presenter's result arrives in onResolveSuccess.
     */
    private void reSolveToken(String clipboardContent) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("pwd", clipboardContent);
        mPresenter.resolveToken(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 这里全使用的是html页面进行跳转的
     *
     * @param url
     */
    @Override
    public void onResolveSuccess(String url, String cardId) {
        // Confirming opens the web page with query parameters appended, for example
        // u?subSys=android&originOpenid=<open_id>&cardId=7. The "?" is added as-is, so the url is
        // expected to have no query of its own.
        CardTokenDialog cardTokenDialog = new CardTokenDialog(this, "2", CommonUtil.getClipboardContent(this), new CardTokenDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                Intent intent = new Intent(MainActivity.this, H5InteractActivity.class);
                intent.putExtra("webUrl", url + "?subSys=android" + "&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") + "&cardId=" + cardId);
                intent.putExtra("is_url", true);
                launchActivity(intent);
                dialog.dismiss();
            }
        });
        cardTokenDialog.show();
    }

    /**
     * Red-packet poll: queries, then reposts itself ten seconds (1000 * 10 ms) later on the
     * current handler. onPause and onDestroy remove it.
     */
    private final Runnable redPackageRunnable = new Runnable() {
        @Override
        public void run() {
            queryRedPackage();
            handler.postDelayed(this, 1000 * 10);
        }
    };

    private void queryRedPackage() {
        map.clear();
        // The request body is an empty map.
        mPresenter.queryRedPackageRainShowTime(CommonUtil.toRequestBody(false, map));
    }

    private void bindDevice() {
        map.clear();
        // Pairs the stored login phone number with this device's push registration ID.
        map.put("msisdn", MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no"));
        map.put("registrationId", JPushInterface.getRegistrationID(MainActivity.this));
        mPresenter.bindDevice(CommonUtil.toRequestBody(false, map));
    }

    /**
     * Replaced on each onResume and set to null in onPause and onDestroy; both repeating runnables
     * post through this field.
     */
    Handler handler = null;

    @Override
    protected void onResume() {
        super.onResume();
        handler = new Handler();
        // The update check starts two seconds after resume, while the red-packet poll runs at
        // once.
        handler.postDelayed(autoUpdateRunnable, 2000);
        handler.post(redPackageRunnable);
        detect();//粘切板检测
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing both runnables before dropping the handler stops all polling while paused; the
        // next onResume starts fresh.
        if (handler != null) {
            handler.removeCallbacks(autoUpdateRunnable);
            handler.removeCallbacks(redPackageRunnable);
            handler = null;
        }
    }

    //百度地图定位监听
    public void initLocation() {
        // On success, passes the location through CoodinateCovertor.bd_decrypt and stores the
        // converted latitude and longitude, with city, city code and address, in MMKV.
        MapPositioning mapPositioning = new MapPositioning(this);
        mapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                double bd_lat = location.getLatitude();
                double bd_lon = location.getLongitude();
                // LngLat takes longitude first.
                LngLat bd_encrypt = new LngLat(bd_lon, bd_lat);
                LngLat point = CoodinateCovertor.bd_decrypt(bd_encrypt);
                MmkvHelper.getInstance().getMmkv().encode("lat", String.valueOf(point.getLantitude()));
                MmkvHelper.getInstance().getMmkv().encode("lon", String.valueOf(point.getLongitude()));
                MmkvHelper.getInstance().getMmkv().encode("city", location.getCity());
                MmkvHelper.getInstance().getMmkv().encode("city_code", location.getCityCode());
                // String.valueOf turns a missing address into the text "null".
                MmkvHelper.getInstance().getMmkv().encode("address", String.valueOf(location.getAddrStr()));
            }

            @Override
            public void locFailure(int code, String msg) {
                // Failure clears only the MyConfig fields; MMKV values from an earlier success
                // stay.
                MyConfig.curLat = "";
                MyConfig.curLon = "";
                MyConfig.address = "";
            }
        });
        mapPositioning.start();
    }

    @Override
    public void onQueryAppVersion(AppUpdateBean appUpdateBean) {

    }

    /**
     * Update-check loop. It reposts itself first, then acts on the "auto_update" setting, which
     * defaults to "2". For example, with "1" and no Wi-Fi it posts and then removes itself, so it
     * runs once. With "2" it queries every two seconds until update turns false. Any other value
     * just keeps the repeat alive.
     */
    final Runnable autoUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting first is what lets the removeCallbacks calls below cancel this new post.
            handler.postDelayed(this, 2000);
            switch (MmkvHelper.getInstance().getMmkv().decodeString("auto_update", "2")) {
                case "1"://仅在WiFi下检查更新
                    if (checkWifiStatus()) {
                        if (update) {
                            queryAppVersion();
                        } else {
                            handler.removeCallbacks(autoUpdateRunnable);
                        }
                    } else {
                        handler.removeCallbacks(autoUpdateRunnable);
                    }
                    break;
                case "2"://任意网络下检查更新
                    if (update) {
                        queryAppVersion();
                    } else {
                        handler.removeCallbacks(autoUpdateRunnable);
                    }
                    break;
                case "3"://不提示
                    handler.removeCallbacks(autoUpdateRunnable);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts httpParams as JSON. The reply's "data" object is mapped to AppUpdateBean with Gson.
     * Returning null UIData means no update is offered.
     */
    private void queryAppVersion() {
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://api.app-backend.example//queryAppVersion")
                .setRequestParams(httpParams)
                .setRequestMethod(HttpRequestMethod.POSTJSON)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Log.e("tag", result);
                        // Parses the raw result, serializes it again, and reads it back as a
                        // JSONObject.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(JSON.parse(result)));
                        if (jsonObject.containsKey("data")) {
                            JSONObject dataStr = jsonObject.getJSONObject("data");
                            appUpdateBean = new Gson().fromJson(dataStr.toJSONString(), AppUpdateBean.class);
                        }
                        // appUpdateBean is not reset, so a reply without "data" leaves the
                        // previous bean in place for this check.
                        if (appUpdateBean == null || !appUpdateBean.isResult()) {
                            return null;
                        }
                        return crateUIData();
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        // Uses the custom dialog, no progress dialog, and a forced re-download. The APK is saved
        // under QLJ/APKPATH on external storage.
        builder.setCustomVersionDialogListener(createCustomDialogTwo())
                .setShowDownloadingDialog(false)
                .setForceRedownload(true)
                .setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/QLJ/APKPATH/");//自定义下载路径
        builder.executeMission(this);
    }

    /**
     * Privacy prompt. Declining ends the process with System.exit(0); agreeing stores
     * FirstRun=false so it never shows again.
     */
    private void showWarnDialog() {
        CommonDialog commonDialog = new CommonDialog(this, "隐私政策", getResources().getString(R.string.secret), "暂不使用", "同意", new CommonDialog.OnCancelClick() {
            @Override
            public void onClick(Dialog dialog) {
                System.exit(0);
            }
        }, new CommonDialog.OnOKClick() {
            @Override
            public void onClick(Dialog dialog) {
                MmkvHelper.getInstance().getMmkv().encode("FirstRun", false);
                dialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without the extra resets to tab 0.
        INDEX = intent.getIntExtra("switchto", 0);
        switchTo(INDEX);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @UiThread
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

    /**
     * The title is "V" plus the installed version name (for example "V1.2.0"), not the new
     * version. The download URL and change log come from the update DTO.
     */
    private UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle("V" + CommonUtil.getVersionName(this));
        uiData.setDownloadUrl(appUpdateBean.getAppUpdateDto().getUrl());//下载链接
        uiData.setContent(appUpdateBean.getAppUpdateDto().getContent());//更新日志
        return uiData;
    }

    /**
     * Set to false when an update dialog is dismissed, which stops update queries for this
     * instance.
     */
    boolean update = true;
    /**
     * Set to false when the user closes the red-packet icon, which keeps it hidden on later polls.
     */
    private boolean initShow = true;

    /**
     * Update type "1" uses layout one and cannot be cancelled; any other type uses layout two.
     * Both put the change log into tv_msg.
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog;
            if (TextUtils.equals(appUpdateBean.getAppUpdateDto().getType(), "1")) {
                baseDialog = new BaseDialog(context, R.style.dialogTransparent, R.layout.custom_dialog_one_layout);
                TextView cancel = baseDialog.findViewById(R.id.tv_msg);
                cancel.setText(versionBundle.getContent());
                baseDialog.setCancelable(false);
            } else {
                baseDialog = new BaseDialog(context, R.style.dialogTransparent, R.layout.custom_dialog_two_layout);
                TextView body = baseDialog.findViewById(R.id.tv_msg);
                body.setText(versionBundle.getContent());
            }
            baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    update = false;
                    // the handler stays: the red-packet poll runs on it
                    if (handler != null) {
                        handler.removeCallbacks(autoUpdateRunnable);
                    }
                }
            });
            return baseDialog;
        };
    }

    /**
     * Looks up each fragment by tag before creating it, so fragments the manager already holds are
     * reused and not added twice. On the first call all four are added in one transaction. The
     * chosen case hides all four, shows one, sets the message code and checks its radio button.
     */
    public void switchTo(int index) {
        if (fm == null) {
            fm = getSupportFragmentManager();
        }
        transaction = fm.beginTransaction();
        signUpFragment = (SignUpFragment) fm.findFragmentByTag("sign_up");
        if (signUpFragment == null) {
            signUpFragment = SignUpFragment.newInstance();
            transaction.add(R.id.ll_mainpage, signUpFragment, "sign_up");
        }
        drivingExamFragment = (DrivingExamFragment) fm.findFragmentByTag("driving_test");
        if (drivingExamFragment == null) {
            drivingExamFragment = DrivingExamFragment.newInstance();
            transaction.add(R.id.ll_mainpage, drivingExamFragment, "driving_test");
        }
        communityFragment = (CommunityFragment) fm.findFragmentByTag("community");
        if (communityFragment == null) {
            communityFragment = CommunityFragment.newInstance();
            transaction.add(R.id.ll_mainpage, communityFragment, "community");
        }
        mineFragment = (MineFragment) fm.findFragmentByTag("mine");
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
            transaction.add(R.id.ll_mainpage, mineFragment, "mine");
        }
        // Message codes: index 1 gives 0, 11 gives 2 and 12 gives 1 on the exam fragment; 2 gives
        // 3 and 3 gives 4. The sign-up tab gets no message. For example, 12 shows the exam
        // fragment with code 1 and checks the second button.
        switch (index) {
            case 0:
                reSetUI();
                transaction.show(signUpFragment);
                rbFirst.setChecked(true);
                break;
            case 1:
                reSetUI();
                transaction.show(drivingExamFragment);
                data.what = 0;
                drivingExamFragment.setData(data);
                rbSecond.setChecked(true);
                break;
            case 2:
                reSetUI();
                transaction.show(communityFragment);
                data.what = 3;
                communityFragment.setData(data);
                rbThird.setChecked(true);
                break;
            case 3:
                reSetUI();
                transaction.show(mineFragment);
                data.what = 4;
                mineFragment.setData(data);
                rbForth.setChecked(true);
                break;
            case 11:
                reSetUI();
                transaction.show(drivingExamFragment);
                rbSecond.setChecked(true);
                data.what = 2;
                drivingExamFragment.setData(data);
                break;
            case 12:
                reSetUI();
                transaction.show(drivingExamFragment);
                rbSecond.setChecked(true);
                data.what = 1;
                drivingExamFragment.setData(data);
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after state has been saved, for
        // example when it is reached from onNewIntent.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Needs the transaction and all four fragment fields to be set, which switchTo ensures before
     * calling it.
     */
    private void reSetUI() {
        transaction.hide(signUpFragment);
        transaction.hide(drivingExamFragment);
        transaction.hide(communityFragment);
        transaction.hide(mineFragment);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Back twice within two seconds exits. A press at 0 ms shows the toast, a press at 1500 ms
     * sends the "A000000" report with enterTime and exits, and a gap of 2000 ms or more shows the
     * toast again. The check 0 < timeD also rejects equal timestamps.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 获取当前时间，判断两次按键时间间隔
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            if (0 < timeD && timeD < 2 * 1000) {
                AnalysisReportManager.getInstance().report(this, "A000000", enterTime);
                ArmsUtils.exitApp();
            } else {
                ToastUtil.warning(this, "再按一次退出");
            }
            lastClickTime = time;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Does the same cleanup as onPause in case the handler is still set.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(autoUpdateRunnable);
            handler.removeCallbacks(redPackageRunnable);
            handler = null;
        }
    }

    /**
     * The close icon hides both red-packet icons and sets initShow to false. The grab icon opens
     * the detail screen. The four radio buttons map to tabs 0-3.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rbFirst, R.id.rbSecond, R.id.rbThird, R.id.rbForth, R.id.iv_close, R.id.iv_grab,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                initShow = false;
                ivClose.setVisibility(View.GONE);
                ivGrab.setVisibility(View.GONE);
                break;
            case R.id.iv_grab:
                launchActivity(new Intent(MainActivity.this, RedPackageDetailActivity.class));
                break;
            case R.id.rbFirst:
                switchTo(0);
                break;
            case R.id.rbSecond:
                switchTo(1);
                break;
            case R.id.rbThird:
                switchTo(2);
                break;
            case R.id.rbForth:
                switchTo(3);
                break;
            default:
                break;
        }
    }

    /**
     * Null until switchTo has run once.
     */
    public FragmentManager getFm() {
        return fm;
    }

    /**
     * True only when the Wi-Fi network reports itself connected.
     */
    private boolean checkWifiStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo.isConnected();
    }

    /**
     * Both icons are shown only when the server allows it and the user has not closed them;
     * otherwise both are hidden.
     */
    @Override
    public void onShowRedPackageRainIcon(boolean show) {
        if (show) {
            if (initShow) {
                ivGrab.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivGrab.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        } else {
            ivGrab.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
    }
}
