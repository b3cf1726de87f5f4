/*
 * Shows a list of driving schools in one of two modes, chosen by the "type" intent extra. In mode
 * "0" the user binds to a school: tapping a row opens a dialog, the code sends an SMS code, checks
 * it, and then submits the binding. In any other mode, tapping a row opens SignUpNowActivity for
 * that school. Requests go through the presenter, which answers through the View callbacks; each
 * list callback rebuilds the adapter through initAdapter. All request builders share the map
 * field, and the bind flow carries the dialog's form and school id between callbacks in fields.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerBindDrivingSchoolComponent;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.presenter.BindDrivingSchoolPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.BindSchoolAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.BindSchoolSuccessDialog;
import com.example.lejiaxueche.mvp.ui.dialog.CommitBindSchoolDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.example.lejiaxueche.slc.app.appbase.utils.SmsValueUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定驾校
 */
public class BindDrivingSchoolActivity extends BaseActivity<BindDrivingSchoolPresenter> implements BindDrivingSchoolContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_bind_school)
    RecyclerView rvBindSchool;
    /**
     * Shared parameter map used by every request builder. Each builder clears it first, so a
     * request carries only its own keys before it is turned into a body.
     */
    private Map<String, Object> map = new HashMap<>();
    private BindSchoolAdapter bindSchoolAdapter;
    private CommitBindSchoolDialog commitBindSchoolDialog;
    /**
     * Form data from the commit dialog, kept between the SMS check request and its onGetCheckSms
     * callback.
     */
    private JSONObject jsonObject;
    /**
     * school_id is stored together with jsonObject for the same callback. type is the mode flag,
     * and initData overwrites its default "0".
     */
    private String school_id, type = "0";
    /**
     * Filled asynchronously by onGetVipUserCount. If the binding succeeds before that callback
     * arrives, the success dialog receives the default 0.
     */
    private int userCount;
    private LoadingDialog loadingDialog;
    /**
     * Set on every resume and sent with the pause report, so each visible period is reported with
     * its own start time.
     */
    private String enterTime;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBindDrivingSchoolComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_bind_driving_school;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        // If the extra is missing, type becomes null. TextUtils.equals(null, "0") is false, so a
        // missing extra selects the school-choice branch.
        type = getIntent().getStringExtra("type");
        if (TextUtils.equals(type, "0")) {
            tvTitle.setText("绑定驾校");
            initSchoolList();
        } else {
            tvTitle.setText("驾校选择");
            getSchoolList();
        }

        // The member count is requested in both modes, independent of the list request.
        getVipUserCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A040300", enterTime);
    }

    /**
     * 获取会员人数
     */
    private void getVipUserCount() {
        map.clear();
        mPresenter.queryVipUserCount(CommonUtil.toRequestBody(false, map));
    }

    /**
     * 获取会员人数回调
     *
     * @param count
     */
    @Override
    public void onGetVipUserCount(int count) {
        userCount = count;
    }

    /**
     * 获取学车宝典驾校列表
     */
    private void initSchoolList() {
        map.clear();
        // Falls back to "123456" when no open_id is stored. The other builders use the same
        // fallback.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "10311");
        map.put("queryType", "reputation");
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        // Asks for the first page with up to 150 schools, so the whole list normally comes from
        // one request.
        map.put("offsetsize", 1);
        map.put("limit", 150);
        mPresenter.getBindSchoolList(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 短信验证码
     *
     * @param msisdn
     */
    private void initSendSms(String msisdn) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", 12314);
        map.put("sendType", "1");
        map.put("msisdn", msisdn);
        map.put("value", SmsValueUtils.getFinalSmsValue());
        mPresenter.getSendSms(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 短信验证码验证
     *
     * @param jsonObject
     */
    private void initCheckSms(JSONObject jsonObject) {
        map.clear();
        // The dialog's "checkNum" value is sent here under the key sms_code, while initCommit
        // sends it again as checkNum.
        map.put("msisdn", jsonObject.getString("msisdn"));
        map.put("sms_code", jsonObject.getString("checkNum"));
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "12314");
        mPresenter.getCheckSms(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 短信验证通过后提交绑定驾校
     */
    @Override
    public void onGetCheckSms() {
        // Reached only after the presenter reports that the code check passed. It relies on the
        // commit click having already stored jsonObject and school_id.
        initCommit(jsonObject, school_id);
    }

    /**
     * 提交绑定驾校
     *
     * @param jsonObject
     */
    private void initCommit(JSONObject jsonObject, String School_id) {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid", "X014");
        map.put("name", jsonObject.getString("name"));
        map.put("schoolId", School_id);
        map.put("msisdn", jsonObject.getString("msisdn"));
        map.put("checkNum", jsonObject.getString("checkNum"));
        map.put("credentNo", jsonObject.getString("credentNo"));
        mPresenter.getCommitBindSchool(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 提交绑定驾校
     *
     * @param bean
     */
    @Override
    public void onGetCommitBindSchool(CommitBindSchoolBean bean) {
        // stu_id is written only when the response has a non-empty id, so an empty id leaves any
        // earlier stored value in place.
        if (!TextUtils.isEmpty(bean.getStuId()))
            MmkvHelper.getInstance().getMmkv().encode("stu_id", bean.getStuId());
        // The commit dialog is always set here, because submission only starts from that dialog's
        // commit click.
        commitBindSchoolDialog.dismiss();
        BindSchoolSuccessDialog bindSchoolSuccessDialog = new BindSchoolSuccessDialog(this, userCount, new BindSchoolSuccessDialog.OnDismissClick() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                // Finishes this screen and then opens MainActivity with index 3. Leaving the
                // success dialog therefore never returns to the list.
                killMyself();
                Intent intent = new Intent(BindDrivingSchoolActivity.this, MainActivity.class);
                intent.putExtra("index", 3);
                launchActivity(intent);
            }
        });
        bindSchoolSuccessDialog.show();
    }

    /**
     * 获取学车宝典驾校列表回调
     *
     * @param bindDrivingSchoolBeans
     */
    @Override
    public void onGetBindSchool(List<DrivingSchoolBean> bindDrivingSchoolBeans) {
        // The bind-mode list comes back through this callback. Choose-mode lists use
        // onGetSchoolList, and both end in initAdapter.
        initAdapter(bindDrivingSchoolBeans);
    }

    /**
     * 驾校列表
     */
    private void getSchoolList() {
        map.clear();
        // In choose mode the city is fixed to "0551", while location comes from the stored
        // lon/lat, which default to empty strings.
        map.put("city", "0551");
        map.put("moduleid", "X0110");
        map.put("query_type", "default");
        map.put("longitude", MmkvHelper.getInstance().getMmkv().decodeString("lon", ""));
        map.put("latitude", MmkvHelper.getInstance().getMmkv().decodeString("lat", ""));
        map.put("offsize", 1);
        map.put("limit", 150);
        mPresenter.getDrivingList(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 获取驾校列表回调
     *
     * @param bindDrivingSchoolBeans
     */
    @Override
    public void onGetSchoolList(List<DrivingSchoolBean> bindDrivingSchoolBeans) {
        initAdapter(bindDrivingSchoolBeans);
    }

    /**
     * 初始化驾校列表
     *
     * @param bindDrivingSchoolBeans
     */
    private void initAdapter(List<DrivingSchoolBean> bindDrivingSchoolBeans) {
        // A new adapter is built on every list callback. The click listener captures this exact
        // list, which is also the adapter's data.
        bindSchoolAdapter = new BindSchoolAdapter(this, bindDrivingSchoolBeans);
        rvBindSchool.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        GridItemDecoration gridItemDecoration =
                new GridItemDecoration(this, 1);
        rvBindSchool.addItemDecoration(gridItemDecoration);
        // The adapter gets the same mode flag, which may be null when the extra was absent.
        bindSchoolAdapter.setType(type);
        rvBindSchool.setAdapter(bindSchoolAdapter);
        bindSchoolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The mode is read at click time from the field, so it matches the branch initData
                // chose.
                if (TextUtils.equals(type, "0")) {
                    AnalysisReportManager.getInstance().report(BindDrivingSchoolActivity.this, "A040301", null);
                    // Reports the tap under A040301 with no start time, then opens the bind dialog
                    // for the tapped row's school id.
                    showCommitBindSchoolDialog(position, bindDrivingSchoolBeans.get(position).getSchoolId());
                } else {
                    Intent intent = new Intent(BindDrivingSchoolActivity.this, SignUpNowActivity.class);
                    // Passes both the id and the name, so the sign-up screen can show the school
                    // without another lookup.
                    intent.putExtra("school_id", bindDrivingSchoolBeans.get(position).getSchoolId());
                    intent.putExtra("school_name", bindDrivingSchoolBeans.get(position).getSchoolName());
                    launchActivity(intent);
                }
            }
        });
    }

    /**
     * 展示提交绑定驾校弹框
     *
     * @param position
     */
    private void showCommitBindSchoolDialog(int position, String School_id) {
        // The title is read from the adapter's data at the tapped position, which is the same list
        // the listener indexed.
        commitBindSchoolDialog = new CommitBindSchoolDialog(this, bindSchoolAdapter.getData().get(position).getSchoolName(), new CommitBindSchoolDialog.OnGetMsgCodeClick() {
            @Override
            public void onClick(Dialog dialog, String msisdn) {
                // The toast appears as soon as the user asks for a code, before the send request
                // is made, and it does not reflect whether the send succeeds.
                showMessage("验证码已发送！");
                initSendSms(msisdn);
            }
        }, new CommitBindSchoolDialog.OnCommitClick() {
            @Override
            public void onClick(Dialog dialog, JSONObject jsonObject) {
                // Stores the form and school id so that onGetCheckSms can pass them to initCommit
                // once the code is verified.
                BindDrivingSchoolActivity.this.jsonObject = jsonObject;
                BindDrivingSchoolActivity.this.school_id = School_id;
                initCheckSms(jsonObject);
            }
        });
        // A fresh dialog is created on each tap and replaces the field, so commitBindSchoolDialog
        // always refers to the most recent one.
        commitBindSchoolDialog.show();
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initData, so the presenter must not call showLoading or
        // hideLoading before initData runs.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Starts the activity through ArmsUtils rather than through this activity's own
        // startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon only closes this screen and does not report or launch anything.
        killMyself();
    }
}
