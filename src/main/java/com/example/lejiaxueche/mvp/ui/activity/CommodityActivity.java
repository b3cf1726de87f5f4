/*
 * Shows one commodity that can be redeemed for points. initData reads the commodity id from the
 * launching intent and fires three presenter requests keyed by that id: info, detail and related
 * items. The presenter answers through the three onGet callbacks, which fill the header, the
 * introduction and picture lists, and a horizontal list of other commodities. A pair of radio
 * buttons toggles between the introduction panel and the exchange-rules panel, and the exchange
 * button passes the same id on to ConfirmOrderActivity. onResume stamps an entry time that onPause
 * sends to AnalysisReportManager, so each stay in the foreground is reported once.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.app.data.bean.CommodityDetailsBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerCommodityComponent;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.example.lejiaxueche.mvp.model.bean.signup.NormalDescItemBean;
import com.example.lejiaxueche.mvp.presenter.CommodityPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.CommodityIntroAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.CommodityLikeAdapter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalMenuAdapter;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityActivity extends BaseActivity<CommodityPresenter> implements CommodityContract.View {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_commodity_mainPic)
    ImageView ivCommodityMainPic;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_integral)
    TextView tvCommodityIntegral;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.rb_commodity_intro)
    RadioButton rbCommodityIntro;
    @BindView(R.id.rb_exchange_regular)
    RadioButton rbExchangeRegular;
    @BindView(R.id.tab_menu)
    RadioGroup tabMenu;
    @BindView(R.id.rv_commodity_intro)
    RecyclerView rvCommodityIntro;
    @BindView(R.id.rv_commodity_pic)
    RecyclerView rvCommodityPic;
    @BindView(R.id.ll_commodity_intro)
    LinearLayout llCommodityIntro;
    @BindView(R.id.ll_exchange_regular)
    LinearLayout llExchangeRegular;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.tv_exchange_now)
    TextView tvExchangeNow;
    @BindView(R.id.tv_commodity_cost_integral)
    TextView tvCommodityCostIntegral;
    @BindView(R.id.tv_cost_integral)
    TextView tvCostIntegral;

    /**
     * Request parameters shared by the three init methods; each one clears the map and puts only
     * the id, so no key from an earlier request is carried into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    private String commodity_id;
    private CommodityIntroAdapter commodityIntroAdapter;
    /**
     * Picture URLs collected from detail entries whose attrType is "1"; the first entry also
     * becomes the main image.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Label/value rows collected from detail entries whose attrType is "0", shown by the
     * introduction list.
     */
    private List<NormalDescItemBean> normalDescItemBeans =new ArrayList<>();

    /**
     * Formatted time of the latest onResume, sent with the report in onPause.
     */
    private String enterTime;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommodityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setText("商品");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        // A missing extra leaves the id null, and that null is what goes into all three requests
        // and into the order screen intent.
        commodity_id = getIntent().getStringExtra("commodity_id");
        // Starts on the introduction tab, matching the state a click on rbCommodityIntro produces
        // in onViewClicked, except that the button backgrounds are not reset here.
        rbCommodityIntro.setSelected(true);
        llCommodityIntro.setVisibility(View.VISIBLE);
        llExchangeRegular.setVisibility(View.GONE);
        initCommodityInfo(commodity_id);
        initCommodityDetail(commodity_id);
        initGuessLike(commodity_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every return to the foreground so the report in onPause covers only the latest
        // visible period.
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event code string is passed through unchanged, together with the entry time from
        // onResume.
        AnalysisReportManager.getInstance().report(this,"A050004",enterTime);
    }

    private void initCommodityInfo(String commodity_id) {
        // Clearing first keeps the map holding exactly one key, "id".
        map.clear();
        map.put("id", commodity_id);
        mPresenter.getCommodityInfo(CommonUtil.toRequestBody(false, map));
    }

    private void initGuessLike(String commodity_id) {
        map.clear();
        map.put("id", commodity_id);
        mPresenter.getCommodity(CommonUtil.toRequestBody(false, map));
    }

    private void initCommodityDetail(String commodity_id) {
        map.clear();
        map.put("id", commodity_id);
        mPresenter.getCommodityDetail(CommonUtil.toRequestBody(false, map));
    }

    @Override
    public void onGetCommodityInfo(CommodityBean commodityBean) {
        tvCommodityName.setText(commodityBean.getTitle());
        tvCommodityIntegral.setText(commodityBean.getPoint() + "");
        tvStock.setText("剩余" + commodityBean.getStock() + "件");
        // "总计：" is three characters and "积分" is two, so the number runs from index 3 up to length
        // minus 2; for a point value of 100 the text is 8 characters long and the number sits at
        // 3..6.
        SpannableString spanString = new SpannableString("总计：" + commodityBean.getPoint() + "积分");
        // Doubles the size of the number only, leaving the prefix and the suffix at normal size.
        spanString.setSpan(new RelativeSizeSpan(2.0f), 3, spanString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        // The colour runs from the number to the end of the text, so with 100 points it covers
        // indices 3..8, which is the number plus the suffix.
        spanString.setSpan(color, 3, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAllIntegral.setText(spanString);
        // The struck-through original price is shown in both price views only when it differs from
        // the current price; when the two are equal, both views are hidden instead.
        if (commodityBean.getOriginalPoint() != commodityBean.getPoint()) {
            SpannableString spannableString = new SpannableString("原价:" + commodityBean.getOriginalPoint() + "积分");
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCommodityCostIntegral.setText(spannableString);
            tvCostIntegral.setText(spannableString);
        } else {
            tvCommodityCostIntegral.setVisibility(View.GONE);
            tvCostIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCommodity(List<CommodityBean> commodityBeans) {
        CommodityLikeAdapter commodityLikeAdapter = new CommodityLikeAdapter(this, commodityBeans);
        rvGuessLike.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGuessLike.setAdapter(commodityLikeAdapter);
        // Each tap opens another instance of this screen for the tapped item, passing its id under
        // the same "commodity_id" extra that initData reads.
        commodityLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intentCommodity = new Intent(CommodityActivity.this, CommodityActivity.class);
                intentCommodity.putExtra("commodity_id", commodityBeans.get(position).getId());
                CommodityActivity.this.launchActivity(intentCommodity);

            }
        });
    }

    @Override
    public void onGetCommodityDetail(List<CommodityDetailsBean> commodityDetailsBeans) {
        //处理返回的商品介绍数据
        for (int i = 0; i < commodityDetailsBeans.size(); i++) {
            // Type "0" entries are key/value descriptions: every non-null value becomes one row
            // with its key as the label, while empty maps and null values add nothing.
            if (TextUtils.equals(commodityDetailsBeans.get(i).getAttrType(), "0")) {

                List<Map<String, String>> listMap = commodityDetailsBeans.get(i).getContent();
                for (int o = 0; o < listMap.size(); o++) {
                    // This local map shadows the request-parameter field, so the field is left
                    // untouched while parsing.
                    Map<String, String> map = listMap.get(o);
                    if (!map.isEmpty()) {
                        for (String key : map.keySet()) {
                            String value = map.get(key);
                            if (value != null) {
                                normalDescItemBeans.add(new NormalDescItemBean(key, value));
                            }
                        }
                    }
                }


            }
            else if (TextUtils.equals(commodityDetailsBeans.get(i).getAttrType(), "1")) {
                // Type "1" entries carry pictures: only the values are kept, in map iteration
                // order, and the keys are dropped; entries of any other type are ignored.
                List<Map<String, String>> listMap = commodityDetailsBeans.get(i).getContent();
                for (int o = 0; o < listMap.size(); o++) {
                    Map<String, String> map = listMap.get(o);
                    if (!map.isEmpty()) {
                        for (String key : map.keySet()) {
                            String value = map.get(key);
                            if (value != null) {
                                list.add(value);
                            }

                        }
                    }
                }

            }
        }
        // The adapters are built only after the loop, so both lists see every collected entry.
        initCommodityIntroView();
        initCommodityPic(list);
    }

    private void initCommodityIntroView() {
        rvCommodityIntro.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commodityIntroAdapter = new CommodityIntroAdapter(this, normalDescItemBeans);
        rvCommodityIntro.setAdapter(commodityIntroAdapter);
    }

    private void initCommodityPic(List<String> pic) {
        // With no pictures the main image is left as it was, instead of failing on get(0).
        if(pic.size() > 0){
            Glide.with(this).load(pic.get(0)).into(ivCommodityMainPic);
        }

        rvCommodityPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The same URL list feeds a vertical list with one item_commodity_pic row per picture, so
        // the main image appears again as the first row.
        NormalMenuAdapter normalMenuAdapter = new NormalMenuAdapter<>(CommodityActivity.this, R.layout.item_commodity_pic, pic);
        rvCommodityPic.setAdapter(normalMenuAdapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any toast is attempted.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this,message);
    }

    @Override
    public void launchActivity(Intent intent) {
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
        // Binds the @BindView fields and routes clicks on the four ids listed on onViewClicked to
        // that method.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.rb_commodity_intro, R.id.rb_exchange_regular, R.id.tv_exchange_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.rb_commodity_intro:
                // Both tabs are cleared before one is selected, so exactly one of them ends up
                // selected; the two panels are likewise shown and hidden as a pair.
                reSetUI();
                rbCommodityIntro.setSelected(true);
                llCommodityIntro.setVisibility(View.VISIBLE);
                llExchangeRegular.setVisibility(View.GONE);
                break;
            case R.id.rb_exchange_regular:
                reSetUI();
                rbExchangeRegular.setSelected(true);
                llExchangeRegular.setVisibility(View.VISIBLE);
                llCommodityIntro.setVisibility(View.GONE);
                break;
            case R.id.tv_exchange_now:
                // Hands the id this screen was opened with to the order confirmation screen.
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("commodity_id", commodity_id);
                launchActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the background of both tab buttons and unselects them; the callers select one tab
     * right after.
     */
    private void reSetUI() {
        rbCommodityIntro.setBackground(null);
        rbExchangeRegular.setBackground(null);
        rbCommodityIntro.setSelected(false);
        rbExchangeRegular.setSelected(false);
    }
}
