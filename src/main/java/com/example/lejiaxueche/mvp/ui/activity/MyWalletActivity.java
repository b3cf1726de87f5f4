/*
 * Shows the student's withdrawable balance, offers quick amounts and starts a WeChat cash-out.
 * Each resume asks the presenter for the balance. The answer arrives in onGetAvailableBalance,
 * which fills the amount views and rebuilds the quick-amount grid. A withdraw tap sends a WeChat
 * authorization request. onEvent takes a type-1 SuccessEvent's content as the openid and calls
 * initCashOut, which posts the selected amount through the presenter. onGetResult then opens the
 * result page. The balance must have loaded before withdrawing, because the click handler and
 * initCashOut read fastWithDrawBeans and the adapter's selection.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.data.event.SuccessEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.IpUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.app.utils.click.SingleClick;
import com.example.lejiaxueche.di.component.DaggerMyWalletComponent;
import com.example.lejiaxueche.mvp.contract.MyWalletContract;
import com.example.lejiaxueche.mvp.model.bean.mine.FastWithDrawBean;
import com.example.lejiaxueche.mvp.presenter.MyWalletPresenter;
import com.example.lejiaxueche.mvp.ui.WithDrawResultActivity;
import com.example.lejiaxueche.mvp.ui.adapter.FastWithDrawAdapter;
import com.example.lejiaxueche.mvp.ui.dialog.WithDrawDialog;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonProblem;
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_definite_detailed)
    TextView tvDefiniteDetailed;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_full_withdrawal)
    TextView tvFullWithdrawal;
    @BindView(R.id.rv_with_draw)
    RecyclerView rvWithDraw;
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;
    @BindView(R.id.ll_with_draw_zfb)
    LinearLayout llWithDrawZfb;
    @BindView(R.id.ll_with_draw_wx)
    LinearLayout llWithDrawWx;
    @BindView(R.id.tv_cashOutMoney)
    TextView tvCashOutMoney;

    private int payMethod = 1;

    private String availableBalance; //可提现余额
    private FastWithDrawAdapter fastWithDrawAdapter;
    private List<FastWithDrawBean> fastWithDrawBeans;
    private Map<String, Object> map = new HashMap<>();
    private String enterTime;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        CommonUtil.setStatusBarGradiant(this);//状态栏背景
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("提现");
        toolbar.setBackground(getResources().getDrawable(R.drawable.app_bg_color_primary_gradient_a270));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back rebuilds the quick-amount list and resets the
        // amount field to the full balance while keeping the selected quick amount.
        initWithdrawal();
        enterTime = TimeUtil.dateToStrMore(new Date());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalysisReportManager.getInstance().report(MyWalletActivity.this, "A040500", enterTime);
    }

    private void initWithdrawal() {
        // The map is shared by both requests, so clearing it keeps the balance request's stuId out
        // of the later cash-out body and the reverse.
        map.clear();
        map.put("stuId", MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""));
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        // The response comes back through onGetAvailableBalance.
        mPresenter.getAvailableBalance(CommonUtil.toRequestBody(true, map));
    }

    @Override
    public void onGetAvailableBalance(String money) {
        // The balance is kept as text, and each check parses it again with Double.parseDouble.
        availableBalance = money + "";
        tvAvailableBalance.setText("可用余额 ¥ " + availableBalance);
        etWithdrawalAmount.setText(availableBalance);
        tvCashOutMoney.setText(availableBalance);

        fastWithDrawBeans = new ArrayList<>();
        fastWithDrawBeans.add(new FastWithDrawBean("¥1", "1.00"));
        fastWithDrawBeans.add(new FastWithDrawBean("¥2", "2.00"));
        fastWithDrawBeans.add(new FastWithDrawBean("¥5", "5.00"));
        fastWithDrawBeans.add(new FastWithDrawBean("¥10", "10.00"));
        // The "全部" entry holds the balance rounded to two places, so a balance of 3.456 gives
        // "3.46". The other four entries are fixed amounts.
        fastWithDrawBeans.add(new FastWithDrawBean("全部", BigDecimalUtils.roundByScale(Double.parseDouble(availableBalance), 2))); //四舍五入,保留两位小数

        // The old adapter's selection is read before the adapter is replaced; on the first load
        // there is no adapter and this gives -1.
        int lastPosition = fastWithDrawAdapter != null ? fastWithDrawAdapter.getPosition() : -1;
        fastWithDrawAdapter = new FastWithDrawAdapter(this, R.layout.item_fast_with_draw, fastWithDrawBeans);
        // With three columns, the five entries fill two rows.
        rvWithDraw.setLayoutManager(new GridLayoutManager(this, 3));//设置为网格布局
        rvWithDraw.setAdapter(fastWithDrawAdapter);

        // Keeps an earlier selection when rebuilding; otherwise preselects the last entry, the full
        // balance, so the withdraw button passes its selection check without a tap.
        fastWithDrawAdapter.setPosition(lastPosition >= 0 && lastPosition < fastWithDrawBeans.size()
                ? lastPosition : fastWithDrawBeans.size() - 1);
        fastWithDrawAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap only moves the selection and leaves the amount field unchanged. The
                // cash-out and the result page read the selected entry, not the typed text.
                fastWithDrawAdapter.setPosition(position);
            }
        });
    }

    /**
     * 申请提现
     *
     * @param openid
     */
    private void initCashOut(String openid) {
        // Called only from onEvent after WeChat authorization. It reads the same selection that
        // toWithDrawResultPage shows afterwards.
        map.clear();
        map.put("openid", MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456"));
        map.put("spbillCreateIp", IpUtils.getIPAddress(this));
        // The amount sent is the selected entry's text; selecting the third entry sends "5.00".
        map.put("cashBackMoney", fastWithDrawBeans.get(fastWithDrawAdapter.getPosition()).getAmount());
        map.put("payWay", payMethod == 1 ? "wxpay_app" : "alipay_app"); //wxpay_app微信，alipay_app提现支付宝
        // WeChat payouts are addressed to the openid from the authorization callback; Alipay sends
        // the literal "alipay_app" as identity.
        map.put("payeeIdentity", payMethod == 1 ? openid : "alipay_app"); //若提现到微信，则openId，若提现到支付宝，填alipay_app
        mPresenter.applyCashOut(CommonUtil.toRequestBody(true, map));
    }

    /**
     * 跳转到提现结果页
     */
    @Override
    public void onGetResult() {
        toWithDrawResultPage();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtil.normal(this, message);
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

    @SingleClick
    @OnClick({R.id.tv_page_title, R.id.tv_definite_detailed, R.id.ll_with_draw_zfb, R.id.ll_with_draw_wx,
            R.id.tv_full_withdrawal, R.id.btn_withdrawal, R.id.tv_common_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.tv_definite_detailed:
                Intent intent = new Intent(this, WithDrawRecordsActivity.class);
                intent.putExtra("menuIndex", "1");
                launchActivity(intent);
                break;
            case R.id.ll_with_draw_zfb:
                // This branch only records the method and shows the dialog; it starts no
                // authorization and no cash-out request.
                payMethod = 2;
                WithDrawDialog withDrawDialog = new WithDrawDialog(this, "13000000000", "1.00");
                withDrawDialog.show();
                break;
            case R.id.ll_with_draw_wx:
                payMethod = 1;
                AnalysisReportManager.getInstance().report(MyWalletActivity.this, "A040501", enterTime);
                // Only the exact text "0" is caught here, so "0.00" moves on to the numeric
                // comparison. An amount of 15 against a balance of "12.34" fails that comparison.
                if (etWithdrawalAmount.getText().toString().equals("0")) {
                    showMessage("提现金额不能为0");
                } else if (Double.parseDouble(etWithdrawalAmount.getText().toString()) > Double.parseDouble(availableBalance)) {
                    showMessage("请检查输入金额是否正确");
                } else {
                    Constants.loginOrShare = 1;
                    // onEvent treats a type-1 SuccessEvent as this request's answer and takes its
                    // content as the openid.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                    SendAuth.Req request = new SendAuth.Req();
                    request.scope = "snsapi_userinfo";
                    request.state = "wechat_sdk_qlj";
                    wxApi.sendReq(request);
                }
                break;
            case R.id.tv_full_withdrawal:
                // Only the text field changes; the quick-amount selection stays as it was.
                etWithdrawalAmount.setText(availableBalance);
                break;
            case R.id.btn_withdrawal:
                AnalysisReportManager.getInstance().report(MyWalletActivity.this, "A040501", enterTime);
                // A negative position means no quick amount is selected.
                if (fastWithDrawAdapter.getPosition() >= 0) {
                    // Checks the selected quick amount against the rounded full balance, then the
                    // whole balance against 1 yuan.
                    if (Double.parseDouble(fastWithDrawBeans.get(fastWithDrawAdapter.getPosition()).getAmount())
                            > Double.parseDouble(fastWithDrawBeans.get(fastWithDrawBeans.size() - 1).getAmount())) {
                        showMessage("请检查输入金额是否正确");
                    } else if (Double.parseDouble(availableBalance) >= 1.00) {
                        Constants.loginOrShare = 1;
                        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        SendAuth.Req request = new SendAuth.Req();
                        request.scope = "snsapi_userinfo";
                        request.state = "wechat_sdk_qlj";
                        wxApi.sendReq(request);
                    } else {
                        showMessage("提现金额不足1元");
                    }
                } else {
                    showMessage("请选择提现金额");
                }
                break;
            case R.id.tv_common_problem:
                showMessage("敬请期待~");
                break;
            default:
                break;
        }
    }

    /**************************** EventBus ****************************/
    @Subscriber
    public void onEvent(SuccessEvent success) {
        // Events of other types are ignored, so only type 1 starts a cash-out.
        if (success.type == 1) { //回调授权的代码
            initCashOut(success.content);
        }
    }

    /**
     * Reads the adapter's current selection, so the page shows whatever is selected when the
     * result arrives.
     */
    private void toWithDrawResultPage() {
        Intent results = new Intent(this, WithDrawResultActivity.class);
        results.putExtra("amount", fastWithDrawBeans.get(fastWithDrawAdapter.getPosition()).getAmount());
        // payMethod stays 1 unless the Alipay row was tapped, because btn_withdrawal never changes
        // it.
        results.putExtra("method", payMethod);//1：微信，2：支付宝
        startActivity(results);
    }
}
