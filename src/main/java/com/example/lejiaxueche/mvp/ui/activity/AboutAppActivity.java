package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerAboutAppComponent;
import com.example.lejiaxueche.mvp.contract.AboutAppContract;
import com.example.lejiaxueche.mvp.presenter.AboutAppPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.BaseDialog;
import com.example.lejiaxueche.mvp.ui.dialog.UpdateSetDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;

/**
 * 关于我们页面
 */
public class AboutAppActivity extends BaseActivity<AboutAppPresenter> implements AboutAppContract.View{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_apply)
    TextView tvApply;

    @BindView(R.id.item_content)
    TextView itemContent;

    @BindView(R.id.iv_point)
    ImageView ivPoint;

    @BindView(R.id.tv_auto_download_app)
    TextView tvAutoDownloadApp;

    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;//检查更新


    /**
     * Filled once in initData and sent unchanged with every version-check request, silent or from
     * the button.
     */
    private HttpParams httpParams = new HttpParams();//APP更新接口请求参数的对象

    /**
     * Stays null until a response with a "data" key arrives. A later response without "data"
     * leaves the earlier value in place.
     */
    private AppUpdateBean appUpdateBean;//APP更新的数据对象

    /**
     * Replaced with a new builder each time queryAppVersion runs.
     */
    private DownloadBuilder builder;//APP更新的下载对象

    private LoadingDialog loadingDialog;//弹出加载框

    /**
     * Set on every resume and sent with the page report on the next pause, so each visible stretch
     * of the page is reported on its own.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutAppComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_about_app;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Taking the time here rather than in initData means a return from another screen starts a
        // new timing.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the page code with the time captured in onResume.
        AnalysisReportManager.getInstance().report(this,"A041800",enterTime);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // These must be in place before queryAppVersion at the end of this method, because the
        // request reads httpParams when it is built.
        httpParams.put("appType","android");
        httpParams.put("versionNumber", CommonUtil.getVersionName(this));

        // Created here, so showLoading and hideLoading must not run before initData.
        loadingDialog = new LoadingDialog(this);

        tvPageTitle.setText("关于我们");
        tvVersion.setText("示例学车 V"+CommonUtil.getVersionName(this));
        // The first year is fixed and the last one comes from the current time in seconds, so the
        // range moves forward each year.
        String time = "CopyRight@2018-"+TimeUtil.getTimeDetail(System.currentTimeMillis()/1000,"year")+" ExampleDrive All Rights Reserved";
        tvApply.setText(time);
        // Stored codes: "1" means WiFi only, "2" WiFi plus mobile, "3" never. A missing key reads
        // as "2". Any other code leaves the label as the layout set it.
        String type = MmkvHelper.getInstance().getMmkv().decodeString("auto_update","2");
        switch (type) {
            case "1":
                tvAutoDownloadApp.setText("仅WiFi网络");
                break;
            case "2":
                tvAutoDownloadApp.setText("WiFi+移动网络");
                break;
            case "3":
                tvAutoDownloadApp.setText("从不");
                break;
        }
        // A silent check on opening: it refreshes the update row and shows no dialog.
        queryAppVersion(false);
    }


    /**
     * 获取服务器上app更新的版本信息
     */
    private void queryAppVersion(final boolean isButton){
        // Posts httpParams as JSON. The listener decides from the reply whether to return UI data,
        // and so whether the checker offers an update.
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://api.driving-school.example//queryAppVersion")
                .setRequestParams(httpParams)
                .setRequestMethod(HttpRequestMethod.POSTJSON)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        Log.e("tag", result);
                        // Only the "data" object is mapped to AppUpdateBean, by Gson. The outer
                        // fields are not read.
                        JSONObject jsonObject = JSONObject.parseObject(result);

                        if (jsonObject.containsKey("data")) {
                            JSONObject dataStr = jsonObject.getJSONObject("data");
                            Gson gson = new Gson();
                            appUpdateBean = gson.fromJson(dataStr.toJSONString(), AppUpdateBean.class);
                        }

                        // isResult true is taken to mean a newer version exists. In that case the
                        // row shows the version name and the dot, but a dialog appears only for a
                        // button press.
                        if (appUpdateBean != null && appUpdateBean.isResult()) {
                            setNewestVersion(false);
                            if (isButton){
                                return crateUIData();
                            }else {
                                // Null is returned on the silent check so the checker offers
                                // nothing; only the row is updated.
                                return null;
                            }
                        }else {
                            setNewestVersion(true);
                            return null;
                        }
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }



                });
        // Replaces the library dialog with the custom one, hides the download progress dialog,
        // forces a fresh download even if a file is already there, and saves the package under the
        // external storage root.
        builder.setCustomVersionDialogListener(createCustomDialogTwo())
                .setShowDownloadingDialog(false)
                .setForceRedownload(true)
                .setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/QLJ/APKPATH/");
        builder.executeMission(this);
    }

    /**
     * true shows "latest version" and hides the dot; false shows the installed version name with
     * the dot as the update hint.
     */
    private void setNewestVersion(boolean isNewest){
        if (isNewest){
            itemContent.setText("已是最新版");
            ivPoint.setVisibility(View.GONE);
        }else {
            itemContent.setText("V" + CommonUtil.getVersionName(this));
            ivPoint.setVisibility(View.VISIBLE);

        }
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
     * One handler for the back title, the auto-download row and the check-update row, dispatched
     * by view id.
     */
    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_auto_download_app_parent,R.id.ll_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title://返回上层页面
                killMyself();
                break;
            case R.id.tv_auto_download_app_parent://设置后台自动下载APP
                // The dialog returns the label the user chose. The label is stored as its code and
                // shown as is.
                UpdateSetDialog updateSetDialog = new UpdateSetDialog(AboutAppActivity.this, new UpdateSetDialog.OnRadioClick() {
                    @Override
                    public void onClick(String value) {
                        // Maps labels back to the codes read in initData. Any label other than the
                        // two named ones is stored as "2".
                        if (TextUtils.equals(value,"从不")){
                            MmkvHelper.getInstance().getMmkv().encode("auto_update","3");
                        }else if (TextUtils.equals(value,"仅WiFi网络")){
                            MmkvHelper.getInstance().getMmkv().encode("auto_update","1");
                        }else {
                            MmkvHelper.getInstance().getMmkv().encode("auto_update","2");
                        }
                        tvAutoDownloadApp.setText(value);
                    }
                });
                updateSetDialog.show();
                break;
            case R.id.ll_check_update://检查更新
                // Unlike the silent check in initData, a newer version here leads to the update
                // dialog.
                queryAppVersion(true);
                break;
        }
    }


    /**
     * 使用自定义UI
     */
    private UIData crateUIData() {
        // Called only from the success branch, where appUpdateBean is non-null and isResult is
        // true. It also expects getAppUpdateDto to be non-null.
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.update_title));
        uiData.setDownloadUrl(appUpdateBean.getAppUpdateDto().getUrl());
        uiData.setContent(appUpdateBean.getAppUpdateDto().getContent());
        return uiData;
    }



    /**
     * 升级对话框
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        // Reads appUpdateBean when the dialog is built, so it uses the most recent response.
        CustomVersionDialogListener versionDialogListener = (context, versionBundle) -> {
            BaseDialog baseDialog;
            // Type "1" uses layout one with setCancelable(false), so back press and outside taps
            // cannot close it. Any other type uses layout two, which can be dismissed.
            if (TextUtils.equals(appUpdateBean.getAppUpdateDto().getType(), "1")) {
                baseDialog = new BaseDialog(context, R.style.dialogTransparent, R.layout.custom_dialog_one_layout);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                baseDialog.setCancelable(false);
            } else {
                baseDialog = new BaseDialog(context, R.style.dialogTransparent, R.layout.custom_dialog_two_layout);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
            }


            return baseDialog;
        };
        return versionDialogListener;
    }

}
