/*
 * Shows the user's points balance and a two-column grid of commodities, and routes taps to the
 * commodity detail, earning, exchange-record and H5 game screens. Dagger injects the presenter in
 * setupActivityComponent, initView supplies the layout, and initData creates the loading dialog
 * and shows it. Every onResume stamps enterTime and then asks the presenter for the commodities
 * and the balance using the stored open_id. The presenter answers through onGetCommodity and
 * onGetUserIntegral, and onPause sends an analytics report that carries the enterTime from the
 * latest onResume.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyIntegralComponent;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.presenter.MyIntegralPresenter;
import com.example.lejiaxueche.mvp.ui.H5InteractActivity;
import com.example.lejiaxueche.mvp.ui.adapter.CommodityAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class MyIntegralActivity extends BaseActivity<MyIntegralPresenter> implements MyIntegralContract.View {
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_earn_integral)
    Button btnEarnIntegral;
    @BindView(R.id.rl_my_exchange)
    RelativeLayout rlMyExchange;
    @BindView(R.id.rl_my_bill)
    RelativeLayout rlMyBill;
    @BindView(R.id.tv_turntable)
    TextView tvTurntable;
    @BindView(R.id.tv_smash)
    TextView tvSmash;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.tv_lottery)
    TextView tvLottery;
    @BindView(R.id.tv_bill)
    TextView tvBill;

    /**
     * Replaced on every onGetCommodity call, and both click listeners read item data from this
     * field when a click happens, so they always see the latest list.
     */
    CommodityAdapter commodityAdapter;

    private LoadingDialog loadingDialog;
    /**
     * Request parameters shared by initCommodity and initIntegral; each clears the map and puts
     * only openid before building its request body.
     */
    private Map<String, Object> map = new HashMap<>();

    /**
     * Formatted time of the latest onResume, sent with the page report in onPause.
     */
    private String enterTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the View, and inject fills mPresenter, which
        // initCommodity and initIntegral call on every resume.
        DaggerMyIntegralComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Styles the status bar before the layout id is returned to the base class.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_my_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until onGetUserIntegral calls hideLoading; the commodity response
        // does not dismiss it. It is shown only here, once, while the requests repeat on every
        // resume.
        showLoading();

        tvTitle.setText("我的积分");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so the report sent in onPause pairs with the latest visit.
        enterTime = TimeUtil.dateToStrMore(new Date());
        // Both requests run on every resume, so the balance and the list are fetched again after
        // the user comes back from another screen.
        initCommodity();
        initIntegral();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(this, "A050000", enterTime);
    }


    /**
     * Worked example: id "150" gives "150积分", whose length is 5, so the span covers indices 0 to
     * 3, which is exactly "150".
     */
    private void initMyIntegral(String id) {
        String myIntegral = id + "积分";
        SpannableString spannableString = new SpannableString(myIntegral);
        // enlarge the number, leaving the two-character suffix at normal size
        spannableString.setSpan(new RelativeSizeSpan(2.0f), 0, myIntegral.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvIntegral.setText(spannableString);
    }

    private void initIntegral() {
        map.clear();
        // decodeString falls back to "123456" when no open_id is stored.
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getUserIntegral(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetUserIntegral(int Integral) {
        // Dismisses the dialog that initData showed; this is the only place that hides it.
        hideLoading();
        initMyIntegral(String.valueOf(Integral));
    }

    private void initCommodity() {
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        mPresenter.getCommodity(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetCommodity(List<CommodityBean> commodityBeans) {
        // A new adapter and layout manager are installed on each response, replacing the previous
        // list rather than updating it in place.
        commodityAdapter = new CommodityAdapter(this, commodityBeans);
        rvCommodity.setLayoutManager(new GridLayoutManager(this, 2));
        rvCommodity.setAdapter(commodityAdapter);

        commodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intentCommodity = new Intent(MyIntegralActivity.this, CommodityActivity.class);
                // position indexes the current adapter's data list, and its id is passed to
                // CommodityActivity as commodity_id.
                intentCommodity.putExtra("commodity_id", commodityAdapter.getData().get(position).getId());
                launchActivity(intentCommodity);
            }
        });

        commodityAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intentCommodity = new Intent(MyIntegralActivity.this, CommodityActivity.class);
                intentCommodity.putExtra("commodity_id", commodityAdapter.getData().get(position).getId());
                launchActivity(intentCommodity);
            }
        });
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initData, so this must not run before initData.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any toast is shown.
        checkNotNull(message);
        ToastUtil.normal(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        // Every navigation in this screen, including the commodity clicks, goes through this
        // method.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_earn_integral, R.id.rl_my_exchange, R.id.rl_my_bill, R.id.tv_turntable, R.id.tv_smash, R.id.tv_lottery})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves seven views and dispatches on the clicked view's id; each case except
        // the back title and the earn button first sends its own analytics event with no time
        // value.
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_earn_integral:
                launchActivity(new Intent(this, EarnIntegralActivity.class));
                break;
            case R.id.rl_my_exchange:
                AnalysisReportManager.getInstance().report(this, "A050001", null);
                Intent intentMyExchange = new Intent(this, ExchangeRecordActivity.class);
                // Both record rows open ExchangeRecordActivity, and the menuIndex string, "1" here
                // and "2" below, tells that screen which entry to show.
                intentMyExchange.putExtra("menuIndex", "1");
                launchActivity(intentMyExchange);
                break;
            case R.id.rl_my_bill:
                AnalysisReportManager.getInstance().report(this, "A050002", null);
                Intent intentMyBill = new Intent(this, ExchangeRecordActivity.class);
                intentMyBill.putExtra("menuIndex", "2");
                launchActivity(intentMyBill);
                break;
            case R.id.tv_turntable:
                AnalysisReportManager.getInstance().report(this, "A050100", null);
                // Each of the three H5 cases builds a page URL that carries open_id and nick_name
                // read from MMKV, both defaulting to an empty string, and sends is_url as true
                // along with it.
                intent = new Intent(this, H5InteractActivity.class);
                // the production API host selects the release H5 pages, otherwise the test pages
                if ("https://api.service.example/".contains("api")) {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/fanfanle/#/integral/turntable?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                } else {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/test/#/integral/turntable?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                }
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            case R.id.tv_smash:
                AnalysisReportManager.getInstance().report(this, "A050200", null);
                // Same flow as the turntable case, using the egg route.
                intent = new Intent(this, H5InteractActivity.class);
                if ("https://api.service.example/".contains("api")) {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/fanfanle/#/integral/egg?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                } else {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/test/#/integral/egg?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                }
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
            case R.id.tv_lottery:
                AnalysisReportManager.getInstance().report(this, "A050300", null);
                // Same flow as the turntable case, using the flop route.
                intent = new Intent(this, H5InteractActivity.class);
                if ("https://api.service.example/".contains("api")) {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/fanfanle/#/integral/flop?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                } else {
                    intent.putExtra("webUrl", "https://www.h5.example/h5Activities/test/#/integral/flop?subSys=android&originOpenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "") +
                            "&stuName=" + MmkvHelper.getInstance().getMmkv().decodeString("nick_name", ""));
                }
                intent.putExtra("is_url", true);
                launchActivity(intent);
                break;
        }
    }
}
