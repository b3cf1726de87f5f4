/*
 * Shows the outcome of a withdrawal request. It reads the amount and the payout method from the
 * intent extras. It shows the amount rounded to two decimals, an arrival message chosen by the
 * method, and the current time in MM-dd HH:mm format. The back title finishes the page. The
 * EventBus subscriber onEvent changes the colour of a line, an icon and the success text when a
 * SuccessEvent of type 2 arrives.
 */
package com.example.lejiaxueche.mvp.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.data.event.SuccessEvent;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.Subscriber;

public class WithDrawResultActivity extends LejBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_money_request)
    TextView tvMoneyRequest;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.v_5)
    View v5;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    private String amount;
    private int method;
    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        return R.layout.activity_with_draw_result;
    }

    @Override
    protected void initView() {
        tvTitle.setText("提现结果");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        amount = getIntent().getStringExtra("amount");
        // When the extra is missing the method defaults to 1, which selects the WeChat arrival
        // message in initData.
        method = getIntent().getIntExtra("method", 1);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // The amount must be a numeric string, because it goes through Double.parseDouble before
        // roundByScale is called with scale 2.
        tvMoneyRequest.setText( BigDecimalUtils.roundByScale(Double.parseDouble(amount),2)+"元提现申请已经提交");
        // Only a method of exactly 1 gives the WeChat message; any other value, for example 2,
        // gives the other message.
        tvSuccess.setText(method==1?"微信到账成功":"支付宝到账成功");
        // The time shown is the moment this page fills its data, not a time sent with the request.
        tvStartTime.setText(SimpleDateUtil.getCurDate("MM-dd HH:mm"));
        tvPageTitle.setOnClickListener(v -> {
            finish();
        });

    }

    @Subscriber
    public void onEvent(SuccessEvent successEvent) {
        // Only type 2 changes the view; events of any other type are ignored.
        if (successEvent.type == 2) {
            v5.setBackgroundColor(ArmsUtils.getColor(this, R.color.blue_text));
            Glide.with(this).load(R.drawable.icon_blue_money).into(iv6);
            tvSuccess.setTextColor(ArmsUtils.getColor(this,R.color.black));
        }
    }
}
