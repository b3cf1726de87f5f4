/*
 * Shows one order's details and lets the user either delete it or go on to complete its insurance
 * information. initData reads the orderId extra and sends two presenter requests: an insurance
 * check and a details fetch. Both are built from the shared map field. The presenter answers
 * through isInsurance and onGetNormalOrderDetails, and each fills its own set of views, so neither
 * depends on the other having run. isInsurance decides whether the delete button or the
 * improve-information button is visible. Delete goes through a confirmation dialog and then
 * deleteOrder, and deleteResult closes the screen once the presenter reports success.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.InsuranceOrderBean;
import com.example.lejiaxueche.app.data.bean.NormalOrderBean;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerNormalOrderDetailsComponent;
import com.example.lejiaxueche.mvp.contract.NormalOrderDetailsContract;
import com.example.lejiaxueche.mvp.presenter.NormalOrderDetailsPresenter;
import com.example.lejiaxueche.mvp.ui.dialog.CommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class NormalOrderDetailsActivity extends BaseActivity<NormalOrderDetailsPresenter> implements NormalOrderDetailsContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_amount_fee)
    TextView tvOrderAmountFee;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_insured_name)
    TextView tvInsuredName;
    @BindView(R.id.tv_insured_idNum)
    TextView tvInsuredIdNum;
    @BindView(R.id.tv_insured_phone)
    TextView tvInsuredPhone;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.tv_force_time)
    TextView tvForceTime;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.tv_apply_money)
    TextView tvApplyMoney;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_improve_information)
    Button btnImproveInformation;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    /**
     * Stays null when the launching intent has no orderId extra; that null then goes into every
     * request map and into the improve-information intent.
     */
    private String orderId;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus this view; inject fills
        // mPresenter, which every request below goes through.
        DaggerNormalOrderDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar takes the primary color with dark icons, and fitsSystemWindows keeps
        // content out from under it; the returned layout id names this screen's content.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
        return R.layout.activity_normal_order_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        if (getIntent().getStringExtra("orderId") != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // The insurance check is sent before the details request; both reuse map, and each builder
        // clears it first.
        initCheckInsurance();
        initGetNormalOrder();
    }

    private void initCheckInsurance() {
        // Clearing matters because the map is shared: without it the details request would also
        // carry the userOrderId put here, and the next check would carry orderId.
        map.clear();
        map.put("userOrderId", orderId);
        mPresenter.checkInsurance(CommonUtil.toRequestBody(true, map));
    }

    private void initGetNormalOrder() {
        map.clear();
        map.put("orderId", orderId);
        mPresenter.getNormalOrderDetails(CommonUtil.toRequestBody(true, map));
    }

    /**
     * Reached only from the dialog's confirm button; it sends the order id with a status value,
     * and deleteResult handles the success reply.
     */
    final void deleteOrder() {
        map.clear();
        map.put("orderId", orderId);
        // status 4 is the "cancelled" order state
        map.put("status", 4);
        mPresenter.deleteOrder(CommonUtil.toRequestBody(true, map));
    }

    /**
     * One request map shared by the three builders above; each clears it, fills it and converts it
     * with CommonUtil.toRequestBody before handing it to the presenter.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    public void isInsurance(InsuranceOrderBean result) {
        // A true flag means the order carries insurance: the claim summary and the
        // improve-information button appear and delete is hidden, so an insured order cannot be
        // deleted from this screen.
        if (result.isFlag()) {
            // For usedMoney 200 and totalMoney 1000 this reads 已理赔200元(总计1000元), the amount
            // claimed so far against the total.
            tvApplyMoney.setText("已理赔" + result.getData().getUsedMoney() + "元" + "(" + "总计" + result.getData().getTotalMoney() + "元)");
            llInsurance.setVisibility(View.VISIBLE);
            btnImproveInformation.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            // Status "1" locks the button with a completed label; any other status leaves it
            // enabled with its layout text.
            if (TextUtils.equals(result.getData().getStatus(), "1")) {
                btnImproveInformation.setText("资料已完善");
                btnImproveInformation.setEnabled(false);
            }
        } else {
            // Without insurance the section and the improve button are hidden, and only delete
            // remains.
            llInsurance.setVisibility(View.GONE);
            btnImproveInformation.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetNormalOrderDetails(NormalOrderBean normalOrderBean) {
        // A null bean leaves every field as the layout set it.
        if (normalOrderBean != null) {
            tvOrderId.setText(normalOrderBean.getOrderId());
            // Codes "1" to "10" map to fixed labels; a code outside that set matches no case, and
            // the status view keeps its previous text.
            switch (normalOrderBean.getStatus()) {
                case "1":
                    tvOrderStatus.setText("未付款");
                    break;
                case "2":
                    tvOrderStatus.setText("已付款");
                    break;
                case "3":
                    tvOrderStatus.setText("已完成");
                    break;
                case "4":
                    tvOrderStatus.setText("已取消");
                    break;
                case "5":
                    tvOrderStatus.setText("支付失败");
                    break;
                case "6":
                    tvOrderStatus.setText("退款中");
                    break;
                case "7":
                    tvOrderStatus.setText("退款成功");
                    break;
                case "8":
                    tvOrderStatus.setText("退款失败");
                    break;
                case "9":
                    tvOrderStatus.setText("退款审核中");
                    break;
                case "10":
                    tvOrderStatus.setText("作废");
                    break;
            }
            // The create time arrives as a yyyyMMddHHmmss string; it is parsed into a Date and
            // then formatted again for display by TimeUtil.dateToStrMore.
            tvOrderCreateTime.setText(TimeUtil.dateToStrMore(TimeUtil.strToDate(normalOrderBean.getCreateTime(), "yyyyMMddHHmmss")));
            // Both amount views show the same total fee rounded to two decimal places; this one
            // adds a 实付 prefix.
            tvOrderAmountFee.setText("实付:" + BigDecimalUtils.roundByScale(normalOrderBean.getTotalFee(), 2) + "元");
            tvOrderFee.setText(BigDecimalUtils.roundByScale(normalOrderBean.getTotalFee(), 2) + "元");
            // Only the first product entry is shown; an empty list leaves the name, type,
            // insured-person and period fields untouched.
            if (!normalOrderBean.getOrderDetailAndUserProductList().isEmpty()) {
                tvOrderName.setText(normalOrderBean.getOrderDetailAndUserProductList().get(0).getProductName());
                tvOrderType.setText(normalOrderBean.getOrderDetailAndUserProductList().get(0).getFeeItemName());
                tvInsuredName.setText(normalOrderBean.getOrderDetailAndUserProductList().get(0).getStuName());
                tvInsuredIdNum.setText(normalOrderBean.getOrderDetailAndUserProductList().get(0).getCredentNo());
                // The validity period and claim count are filled only when both the effective date
                // and the expiry date are present.
                if (normalOrderBean.getOrderDetailAndUserProductList().get(0).getEffDate() != null &&
                        normalOrderBean.getOrderDetailAndUserProductList().get(0).getExpDate() != null) {
                    tvEntryTime.setText(TimeUtil.dateToStrMore(TimeUtil.strToDate(normalOrderBean.
                            getOrderDetailAndUserProductList().get(0).getEffDate(), "yyyyMMddHHmmss")));
                    tvForceTime.setText(TimeUtil.dateToStrMore(TimeUtil.strToDate(normalOrderBean.
                            getOrderDetailAndUserProductList().get(0).getExpDate(), "yyyyMMddHHmmss")));
                    // With 2 claims used out of 5 allowed this reads 已使用2次(总计5次).
                    tvApplyCount.setText("已使用" + normalOrderBean.getOrderDetailAndUserProductList().get(0).getApplyedClaimCount() + "次" + "(" + "总计" + normalOrderBean.getOrderDetailAndUserProductList().get(0).getApplyClaimCount() + "次" + ")");
                }
            }
            // The phone comes from the locally stored login phone under key login_phone_no, not
            // from the order, and is empty when nothing is stored.
            tvInsuredPhone.setText(MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no", ""));

        }
    }

    @Override
    public void deleteResult() {
        // Called after the presenter reports a successful delete; the toast is shown and finishing
        // the activity returns to the previous screen in the back stack.
        ToastUtil.normal(this,"删除成功，即将返回我的订单页面");
        killMyself();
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife resolves the annotated view ids and the click handler against this
        // activity's views, so the call follows super.onCreate.
        ButterKnife.bind(this);
    }

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.btn_improve_information, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                killMyself();
                break;
            case R.id.btn_improve_information:
                Intent intent = new Intent(NormalOrderDetailsActivity.this, ImproveInformationActivity.class);
                intent.putExtra("orderId", orderId);
                launchActivity(intent);
                break;
            case R.id.btn_delete:
                // Only the confirm button calls deleteOrder, while cancel just dismisses the
                // dialog; the screen closes only when the presenter later calls deleteResult.
                new CommonDialog(NormalOrderDetailsActivity.this, "提示", "您确定要删除吗,删除后无法还原哦~",
                        "取消", "确定",
                        new CommonDialog.OnCancelClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        },
                        new CommonDialog.OnOKClick() {
                            @Override
                            public void onClick(Dialog dialog) {
                                deleteOrder();
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }
}
