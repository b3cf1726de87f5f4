/*
 * Shows an electronic receipt for one order and lets the user save it as an image. initData reads
 * the orderId extra and, when it has at least two characters, asks the presenter for order
 * details. It uses the normal-order endpoint for an "OS" prefix and the other endpoint otherwise.
 * onOrderDetail fills the receipt fields from the first product entry of the returned bean. The
 * download button renders rlReceipt into a bitmap and saves it to the gallery, while rvBg shows
 * fifteen item_receipt_image tiles in three columns.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LoadingDialog;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.app.utils.BitmapUtil;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.FileUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.di.component.DaggerElectronicReceiptComponent;
import com.example.lejiaxueche.mvp.contract.ElectronicReceiptContract;
import com.example.lejiaxueche.mvp.presenter.ElectronicReceiptPresenter;
import com.example.lejiaxueche.mvp.ui.adapter.NormalAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示电子回单
 */
public class ElectronicReceiptActivity extends BaseActivity<ElectronicReceiptPresenter> implements ElectronicReceiptContract.View {


    /**
     * ButterKnife binds these from activity_electronic_receipt; initData uses them, so they are
     * bound before it runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_mch_product)
    TextView tvMchProduct;
    @BindView(R.id.tv_spread_product)
    TextView tvSpreadProduct;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_trade_no)
    TextView tvTradeNo;
    @BindView(R.id.tv_trade_time)
    TextView tvTradeTime;
    @BindView(R.id.tv_paid_name)
    TextView tvPaidName;
    @BindView(R.id.ll_paid_name)
    LinearLayout llPaidName;
    @BindView(R.id.tv_downLoad_receipt)
    TextView tvDownLoadReceipt;
    @BindView(R.id.rl_receipt)
    RelativeLayout rlReceipt;
    @BindView(R.id.tv_receipt_title)
    TextView tvReceiptTitle;
    @BindView(R.id.tv_receive)
    TextView tvReceive;

    /**
     * Adapter over list, whose entries only set how many tiles appear.
     */
    private NormalAdapter normalAdapter;
    /**
     * Request parameters, cleared before each detail request.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<String> list = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerElectronicReceiptComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_electronic_receipt; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before getOrderDetail, because its presenter call shows and hides this dialog.
        loadingDialog = new LoadingDialog(this);
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("电子回单");
        // Two placeholder characters are prefixed and painted transparent over range 0 to 2, so
        // the hint's first line appears indented by two characters' width.
        SpannableStringBuilder span = new SpannableStringBuilder("缩进" + getResources().getString(R.string.receipt_hint));
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setText(span);
        initAdapter();
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The length check guards substring(0, 2) in getOrderDetail; a missing or one-character id
        // sends no request, and the fields keep their layout values.
        if (orderId != null && orderId.length() >= 2) {
            getOrderDetail();
        }
    }

    private String orderId;

    private void getOrderDetail() {
        map.clear();
        // Reads the extra again; here it equals orderId, which was set from it.
        map.put("orderId", getIntent().getStringExtra("orderId"));
        // Example: "OS1001" goes to getNormalOrderDetails, and "AB1001" goes to getQuOrderDetails.
        if (TextUtils.equals(orderId.substring(0, 2), "OS")) {
            mPresenter.getNormalOrderDetails(CommonUtil.toRequestBody(true, map));
        } else {
            mPresenter.getQuOrderDetails(CommonUtil.toRequestBody(true, map));
        }
    }

    private void initAdapter() {
        // Fifteen entries "0" to "14"; with the three-column grid below, this gives five rows.
        for (int i = 0; i < 15; i++) {
            list.add(i + "");
        }
        normalAdapter = new NormalAdapter<>(ElectronicReceiptActivity.this, R.layout.item_receipt_image, list);
        rvBg.setLayoutManager(new GridLayoutManager(ElectronicReceiptActivity.this, 3));
        rvBg.setAdapter(normalAdapter);
    }

    private LoadingDialog loadingDialog;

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

    @Override
    public void onOrderDetail(NormalOrderBean normalOrderBean) {
        // A null bean or an empty product list leaves the screen unchanged; only the first entry
        // is ever shown.
        if (normalOrderBean != null && normalOrderBean.getOrderDetailAndUserProductList() != null && normalOrderBean.getOrderDetailAndUserProductList().size() > 0) {
            NormalOrderBean.OrderDetailAndUserProductListBean orderBean = normalOrderBean.getOrderDetailAndUserProductList().get(0);
            tvMchProduct.setText(orderBean.getProductName());
            tvReceive.setText("乐驾学车");
            // Charge type "1" shows WeChat Pay; any other value, including null, shows Alipay.
            tvPayMethod.setText(TextUtils.equals(orderBean.getChargeType(), "1") ? "微信支付" : "支付宝支付");
            // The total fee comes from the order, not the product entry, with the yuan suffix
            // appended.
            tvPayAmount.setText(normalOrderBean.getTotalFee() + "元");
            // The payer row is hidden when the student name is null or empty.
            if (TextUtils.isEmpty(orderBean.getStuName())) {
                llPaidName.setVisibility(View.GONE);
            } else {
                llPaidName.setVisibility(View.VISIBLE);
                tvPaidName.setText(orderBean.getStuName());
            }
            tvTradeNo.setText(orderBean.getOrderId());
            tvTradeTime.setText(orderBean.getCreateDate());
        }
    }

    @OnClick({R.id.tv_page_title, R.id.tv_downLoad_receipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.tv_downLoad_receipt:
                // The button is hidden only while rlReceipt is drawn to a bitmap and saved, then
                // shown again.
                tvDownLoadReceipt.setVisibility(View.GONE);
                Bitmap bitmap = BitmapUtil.getViewBitmap(rlReceipt);
                FileUtils.saveImageToGallery(this, bitmap);
                showMessage("下载成功");
                tvDownLoadReceipt.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

}
