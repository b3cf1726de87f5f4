/*
 * Shows the user's orders in a vertical list and lets each row open its detail or receipt screen.
 * The Dagger component injects the presenter, initView styles the status bar and returns the
 * layout, and onCreate binds the views with ButterKnife once the base class's onCreate has
 * returned. Every onResume records an entry time and requests the order list again. The
 * presenter's result arrives in onGetMyOrder, which dismisses the loading dialog and installs a
 * fresh adapter with the two click listeners, and onPause reports the entry time to
 * AnalysisReportManager.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerMyOrderComponent;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.example.lejiaxueche.mvp.presenter.MyOrderPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyOrderAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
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
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created and shown in initData and dismissed in onGetMyOrder, so it stays up until the first
     * list arrives; later reloads from onResume do not show it again.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set, via TimeUtil, to the time of the latest onResume; onPause sends it with the analytics
     * report, so each visit is logged with its own start time.
     */
    private String enterTime;
    /**
     * Request parameters reused across loads; initMyOrder clears the map before filling it, so no
     * stale keys carry over.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyOrderComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(MyOrderActivity.this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(true)
            .init();
        return R.layout.activity_my_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        tvTitle.setText("我的订单");
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = TimeUtil.dateToStrMore(new Date());
        // Reloading on every resume means the list is fetched again after returning from a detail
        // or receipt screen.
        initMyOrder();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this,"A041000",enterTime);
    }

    private void initMyOrder() {
        map.clear();
        // Falls back to a fixed default when no open_id is stored in MMKV.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("moduleid","X036");
        map.put("status","1,2,3,6,7,8,9");
        // The map is turned into a request body, and the result comes back asynchronously through
        // onGetMyOrder.
        mPresenter.getMyOrder(CommonUtil.toRequestBody(true,map));
    }

    @Override
    public void onGetMyOrder(List<MyOrderBean> myOrderBeanList) {
        loadingDialog.dismiss();
        // A new adapter and new listeners are built for each result and replace the previous ones
        // on the RecyclerView, since each resume triggers a new load.
        final MyOrderAdapter myOrderAdapter = new MyOrderAdapter(MyOrderActivity.this,myOrderBeanList);
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyOrder.setAdapter(myOrderAdapter);
        // Both listeners keep this adapter so they can look up the order at the clicked position.
        myOrderAdapter.setOnItemClickListener(new MyOrderActivity$1(this, myOrderAdapter));
        myOrderAdapter.setOnItemChildClickListener(new MyOrderActivity$2(this, myOrderAdapter));
    }

    /**
     * The page title view acts as the back button and closes the screen.
     */
    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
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
        // Both click listeners start their detail screens through this method, which rejects a
        // null Intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
