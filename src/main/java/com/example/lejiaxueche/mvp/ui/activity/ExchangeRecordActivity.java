/*
 * Shows one of two record lists in a single RecyclerView, picked by `menuIndex`: "1" shows
 * exchange records, and any other value, including a missing extra, shows the paged points bill.
 * `initData` reads the extra and calls `initType`, which highlights a tab, installs a fresh
 * adapter and sends a request through the presenter. The presenter answers through
 * `onGetExchangeRecord` or `onGetIntegralBill`, which fill the adapter and stop the refresh
 * indicators. Pull-to-refresh and load-more send the request again for whichever tab `menuIndex`
 * names. Both requests build their parameters in the shared `map`, and the bill request also uses
 * the page counter `offsize`.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerExchangeRecordComponent;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.presenter.ExchangeRecordPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.ExchangeRecordAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.IntegralBillAdapter;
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

public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Shared by both requests and cleared before each is built, so a key put by one tab's request
     * never reaches the other tab's request.
     */
    private Map<String, Object> map = new HashMap<>();

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_exchange_record)
    RadioButton rbExchangeRecord;
    @BindView(R.id.rb_my_bill)
    RadioButton rbMyBill;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smr_refresh)
    SmartRefreshLayout smrRefresh;

    private ExchangeRecordAdapter exchangeRecordAdapter;
    private IntegralBillAdapter integralBillAdapter;
    private List<IntegralBillBean> integralBillBeans;
    private List<ExchangeRecordBean> exchangeRecordBeans;
    /**
     * 1-based page number sent with bill requests. It is reset to 1 on a tab switch or refresh and
     * raised by one on each load-more.
     */
    private int offsize = 1;
    /**
     * Holds "1" for the exchange tab; every other value, null included, means the bill tab.
     * `onRefresh` and `onLoadMore` branch on it.
     */
    private String menuIndex;


    /**
     * Builds the Dagger component with this activity as the view and injects it, which supplies
     * the presenter that every request below goes through.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerExchangeRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true).init();
        // The base class inflates the layout id returned here before `initData` runs, so the bound
        // views already exist there.
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvPageTitle.setText("兑换记录");
        toolbar.setBackgroundColor(ArmsUtils.getColor(ExchangeRecordActivity.this, R.color.colorPrimary));
        Intent intent = getIntent();
        // `getStringExtra` gives null when the extra is absent, and `TextUtils.equals` treats null
        // as not "1", so the bill tab opens.
        menuIndex = intent.getStringExtra("menuIndex");
        initType(menuIndex);
        smrRefresh.setOnRefreshListener(this);
        smrRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Stores the type before loading, so that later refresh and load-more calls target the tab now
     * shown.
     */
    private void initType(String type) {
        menuIndex = type;
        if (TextUtils.equals(type, "1")) {
            initExchangeRecord();
        } else {
            initMyBill();
        }
    }

    /**
     * Clears highlight and selection on both buttons, so exactly one tab looks selected after the
     * caller marks its own.
     */
    private void reSetUI() {
        rbExchangeRecord.setBackground(null);
        rbMyBill.setBackground(null);

        rbExchangeRecord.setSelected(false);
        rbMyBill.setSelected(false);
    }

    private void initExchangeRecord() {
        reSetUI();

        rbExchangeRecord.setSelected(true);
        rbExchangeRecord.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_black_with_left_corner30, null));

        exchangeRecord();
        initGetExchangeRecord();

    }

    /**
     * A new adapter with no data replaces the other tab's rows at once. The divider is added only
     * while the list has no decoration, so switching tabs repeatedly never stacks dividers.
     */
    private void exchangeRecord() {
        exchangeRecordAdapter = new ExchangeRecordAdapter(this, null);
        GridItemDecoration itemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider);
        itemDecoration.setDrawable(drawable);
        rvRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (rvRecord.getItemDecorationCount() == 0)
            rvRecord.addItemDecoration(itemDecoration);
        rvRecord.setAdapter(exchangeRecordAdapter);
    }

    /**
     * Sends only `openid` and `exchangeType` "0", with no page field. A load-more therefore
     * fetches the same records, and the callback replaces the rows rather than appending them.
     */
    private void initGetExchangeRecord() {
        map.clear();
        // Reads the stored open id, falling back to the given default when none is stored.
        String open_id = MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456");
        map.put("openid", open_id);
        map.put("exchangeType", "0");
        mPresenter.getExchangeRecord(CommonUtil.toRequestBody(false, map));
    }

    /**
     * A null or empty result ends the indicators, marks no more data and leaves the current rows in place.
     * Otherwise the whole list is replaced.
     */
    @Override
    public void onGetExchangeRecord(List<ExchangeRecordBean> exchangeRecordBeans) {
        if (exchangeRecordBeans == null || exchangeRecordBeans.size() == 0) {
            smrRefresh.finishRefresh();
            smrRefresh.finishLoadMore();
            smrRefresh.setNoMoreData(true);
        } else {
            this.exchangeRecordBeans = exchangeRecordBeans;
            smrRefresh.finishLoadMore();

            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else
                smrRefresh.autoRefresh();
            exchangeRecordAdapter.setNewInstance(this.exchangeRecordBeans);
            exchangeRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets `offsize` after the new adapter is set and before the request, so `onGetIntegralBill`
     * treats the answer as a first page.
     */
    private void initMyBill() {
        reSetUI();
        rbMyBill.setSelected(true);
        rbMyBill.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_black_with_right_corner30, null));
        integralBill();
        offsize = 1;
        initIntegralBill();

    }

    private void integralBill() {
        integralBillAdapter = new IntegralBillAdapter(this, null);
        GridItemDecoration itemDecoration = new GridItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable = ArmsUtils.getDrawablebyResource(this, R.drawable.custom_divider);
        itemDecoration.setDrawable(drawable);
        rvRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (rvRecord.getItemDecorationCount() == 0)
            rvRecord.addItemDecoration(itemDecoration);
        rvRecord.setAdapter(integralBillAdapter);
    }

    /**
     * Nests `openid` in a JSON object under "body" and puts `limit` 10 and `offsize` beside it.
     * For example, after two load-mores `offsize` is 3 and the request asks for the third page of
     * ten rows.
     */
    private void initIntegralBill() {
        map.clear();
        JSONObject jsonObject = new JSONObject();
        // 获取openid
        String open_id = MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456");
        jsonObject.put("openid", open_id);
        map.put("body", jsonObject);
        map.put("limit", 10);
        map.put("offsize", offsize);
        mPresenter.getIntegralBill(CommonUtil.toRequestBody(false, map));
    }

    /**
     * A first page (`offsize` 1) replaces the list. A later page is appended to it. An empty or
     * null later page only sets no-more-data and returns, leaving the adapter as it was. For
     * example, pages of 10 and 10 followed by an empty one leave 20 rows, with `offsize` at 3.
     */
    @Override
    public void onGetIntegralBill(List<IntegralBillBean> integralBillBeans) {
        if (offsize == 1) {
            this.integralBillBeans = integralBillBeans;
            if (smrRefresh != null) {
                smrRefresh.finishRefresh();
            } else
                smrRefresh.autoRefresh();
        } else {
            if (integralBillBeans == null || integralBillBeans.size() == 0) {
                smrRefresh.setNoMoreData(true);
                return;
            } else {
                this.integralBillBeans.addAll(integralBillBeans);
                smrRefresh.finishLoadMore();
            }
        }
        // Hands the accumulated list to the adapter again after every page that is kept, then
        // redraws all rows.
        integralBillAdapter.setNewInstance(this.integralBillBeans);
        integralBillAdapter.notifyDataSetChanged();
    }

    /**
     * The title acts as a back control and closes the screen. Each radio button re-runs
     * `initType`, which rebuilds the adapter and reloads even when that tab is already shown.
     */
    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.rb_exchange_record, R.id.rb_my_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.rb_exchange_record:
                initType("1");
                break;
            case R.id.rb_my_bill:
                initType("2");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a toast.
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
     * Reloads the current tab from the start. For the bill, `offsize` returns to 1 so the result
     * replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.equals(menuIndex, "1")) {
            initGetExchangeRecord();
        } else {
            offsize = 1;
            initIntegralBill();
        }
    }

    /**
     * The bill tab advances one page. The exchange tab repeats its single unpaged request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (TextUtils.equals(menuIndex, "1")) {
            initGetExchangeRecord();
        } else {
            offsize++;
            initIntegralBill();
        }
    }
}
