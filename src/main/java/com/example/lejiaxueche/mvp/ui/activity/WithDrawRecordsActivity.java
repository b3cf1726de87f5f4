/*
 * Shows a paged list of either income records or withdrawal records in one RecyclerView, chosen by
 * the string menuIndex. initData reads menuIndex from the launching intent and calls initType,
 * which styles the chosen tab, installs a fresh adapter and asks the presenter for the first page;
 * the presenter answers through onGetIncomeData or onGetWithDrawRecords. Pull-to-refresh resets
 * the offsize counter to 1 and load-more raises it by one, and every request rebuilds the shared
 * map from the stored openid, a fixed limit of 10 and that counter, so the callbacks read offsize
 * to decide whether to replace or append rows.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.MyIncomeBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerWithDrawRecordsComponent;
import com.example.lejiaxueche.mvp.contract.WithDrawRecordsContract;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;
import com.example.lejiaxueche.mvp.presenter.WithDrawRecordsPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.MyIncomeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.WithDrawAdapter;
import com.example.lejiaxueche.mvp.ui.widget.GridItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithDrawRecordsActivity extends BaseActivity<WithDrawRecordsPresenter> implements WithDrawRecordsContract.View, OnRefreshListener, OnLoadMoreListener
{
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_with_draw_records)
    RecyclerView rvWithDrawRecords;
    @BindView(R.id.rb_my_income)
    RadioButton rbMyIncome;
    @BindView(R.id.rb_my_with_draw)
    RadioButton rbMyWithDraw;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    /**
     * "1" selects income, any other value, including null when the intent has no extra, selects
     * withdrawals; refresh, load-more and tab clicks all branch on it.
     */
    private String menuIndex;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;
    /**
     * Request fields shared by both lists; cleared and refilled before each request so it carries
     * only the current openid, limit and offsize.
     */
    private Map<String, Object> map = new HashMap<>();
    private WithDrawAdapter withDrawAdapter;

    /**
     * 加载弹框
     */
    private LoadingDialog loadingDialog;
    /**
     * Sent as offsize: 1 for the first request, reset to 1 on refresh or tab change and raised by
     * one per load-more, e.g. opening then two load-mores sends 1, 2, 3.
     */
    private int offsize = 1;
    /**
     * Holds only the latest page received; the accumulated rows live in the adapter.
     */
    private List<WithDrawRecordBean> withDrawRecordBeans;
    private MyIncomeAdapter myIncomeAdapter;
    private List<MyIncomeBean> incomeBeans;

    /**
     * Builds the Dagger component from the app-wide component and this view, then injects
     * mPresenter, which every request method here calls.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        DaggerWithDrawRecordsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Sets a status bar in the primary color with dark icons and content kept below it, and
     * returns this screen's layout id.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_with_draw_records;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        tvTitle.setText("资金明细");
        loadingDialog = new LoadingDialog(this);
        // A missing extra yields null, which initType treats as the withdrawal list.
        menuIndex = getIntent().getStringExtra("menuIndex");
        initType(menuIndex);
        // This activity itself handles both pull-to-refresh and load-more.
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Clears the selected state and background of both tabs so only the tab styled next looks
     * active.
     */
    private void reSetUI()
    {
        rbMyIncome.setBackground(null);
        rbMyWithDraw.setBackground(null);
        rbMyIncome.setSelected(false);
        rbMyWithDraw.setSelected(false);
    }

    /**
     * 页面选择
     * @param menu
     */
    private void initType(String menu)
    {
        // a newly shown list starts from the first page
        offsize = 1;
        // Each call rebuilds the adapter and sends a new request, so clicking the tab already
        // shown reloads its first page.
        if (TextUtils.equals(menu, "1")) myIncomeUI();
        else myWithDrawUI();
    }

    /**
     * 我的收益
     */
    private void myIncomeUI()
    {
        reSetUI();
        rbMyIncome.setSelected(true);
        rbMyIncome.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_black_with_left_corner30, null));
        // The adapter must be installed before the request, because onGetIncomeData writes into
        // myIncomeAdapter.
        myIncomeRecord();
        getIncomeRecords();
    }

    private void myIncomeRecord()
    {
        // A new empty adapter replaces the old one, dropping rows from the other tab or from
        // earlier loads.
        myIncomeAdapter = new MyIncomeAdapter(WithDrawRecordsActivity.this,null);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(WithDrawRecordsActivity.this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(WithDrawRecordsActivity.this, R.drawable.custom_divider));
        rvWithDrawRecords.setLayoutManager(new LinearLayoutManager(WithDrawRecordsActivity.this, RecyclerView.VERTICAL, false));
        // Both tabs share one RecyclerView; adding the divider only when none exists stops
        // dividers stacking on every tab switch.
        if (rvWithDrawRecords.getItemDecorationCount() == 0)
            rvWithDrawRecords.addItemDecoration(gridItemDecoration);
        rvWithDrawRecords.setAdapter(myIncomeAdapter);
    }

    private void getIncomeRecords()
    {
        map.clear();
        // Uses the stored open_id, or an empty string if none is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        // Page size is fixed at 10 rows per request.
        map.put("limit", 10);
        map.put("offsize", offsize);
        mPresenter.getIncomeData(CommonUtil.toRequestBody(false,map));
    }

    /**
     * 我的收益信息
     * @param incomeBeans
     */
    @Override
    public void onGetIncomeData(List<MyIncomeBean> incomeBeans)
    {
        // A null or empty page only sets the no-more-data state and returns, leaving the shown
        // rows unchanged.
        if (incomeBeans == null || incomeBeans.size() == 0)
        {
            smrRefresh.setNoMoreData(true);
            return;
        }
        this.incomeBeans = incomeBeans;
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        smrRefresh.finishLoadMore();
        if (smrRefresh != null)
            smrRefresh.finishRefresh();
        else
            smrRefresh.autoRefresh();
        // The first page replaces the shown rows; later pages are appended to them.
        if (offsize > 1) myIncomeAdapter.addData(this.incomeBeans);
        else myIncomeAdapter.setNewInstance(this.incomeBeans);
        myIncomeAdapter.notifyDataSetChanged();
    }

    /**
     * 我的提现
     */
    private void myWithDrawUI()
    {
        reSetUI();
        rbMyWithDraw.setSelected(true);
        rbMyWithDraw.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_black_with_right_corner30, null));
        // Mirrors the income path with WithDrawAdapter, which onGetWithDrawRecords writes into, so
        // it too is installed before the request.
        myWithDrawRecords();
        getWithDrawRecords();
    }

    private void myWithDrawRecords()
    {
        withDrawAdapter = new WithDrawAdapter(WithDrawRecordsActivity.this,null);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(WithDrawRecordsActivity.this, LinearLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ArmsUtils.getDrawablebyResource(WithDrawRecordsActivity.this, R.drawable.custom_divider));
        rvWithDrawRecords.setLayoutManager(new LinearLayoutManager(WithDrawRecordsActivity.this, RecyclerView.VERTICAL, false));
        if (rvWithDrawRecords.getItemDecorationCount() == 0)
            rvWithDrawRecords.addItemDecoration(gridItemDecoration);
        rvWithDrawRecords.setAdapter(withDrawAdapter);
    }

    /**
     * 获取提现信息
     */
    private void getWithDrawRecords()
    {
        // Same fields as the income request; only the presenter method differs.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", ""));
        map.put("limit", 10);
        map.put("offsize", offsize);
        mPresenter.getWithDrawData(CommonUtil.toRequestBody(false,map));
    }

    /**
     * 提现信息
     * @param withDrawRecordBeans
     */
    @Override
    public void onGetWithDrawRecords(List<WithDrawRecordBean> withDrawRecordBeans)
    {
        // Same empty-page handling as the income callback.
        if (withDrawRecordBeans == null || withDrawRecordBeans.size() == 0)
        {
            smrRefresh.setNoMoreData(true);
            return;
        }
        this.withDrawRecordBeans = withDrawRecordBeans;
        smrRefresh.finishLoadMore();
        if (smrRefresh != null)
            smrRefresh.finishRefresh();
        else
            smrRefresh.autoRefresh();
        // The first page replaces the shown rows; later pages are appended to them.
        if (offsize > 1) withDrawAdapter.addData(this.withDrawRecordBeans);
        else withDrawAdapter.setNewInstance(this.withDrawRecordBeans);
        withDrawAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading()
    {
        // loadingDialog is created in initData, so this relies on initData having run first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading()
    {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // A null message fails here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(WithDrawRecordsActivity.this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Refresh restarts from the first request for whichever list menuIndex currently selects.
        offsize = 1;
        if (TextUtils.equals(menuIndex, "1")) getIncomeRecords();
        else getWithDrawRecords();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // E.g. from 1 the next load-more sends offsize 2, and its rows are appended because
        // offsize is then above 1.
        offsize ++;
        if (TextUtils.equals(menuIndex, "1")) getIncomeRecords();
        else getWithDrawRecords();
    }

    @OnClick({R.id.tv_page_title, R.id.rb_my_income, R.id.rb_my_with_draw})
    public void onViewClicked(View view)
    {
        // The page title closes the screen; each tab stores its menuIndex before reloading so
        // later refresh and load-more target the same list.
        switch (view.getId()){
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.rb_my_income:
                menuIndex = "1";
                initType(menuIndex);
                break;
            case R.id.rb_my_with_draw:
                menuIndex = "2";
                initType(menuIndex);
                break;
            default:
                break;
        }
    }
}
