/*
 * Shows a quick-entry page whose two buttons open different WeChat mini programs, whose back title
 * closes the page, and whose right-hand text opens an in-app web page. initData creates one WeChat
 * API client and one launch request with a fixed start path. onViewClicked reuses that shared
 * request for both buttons, setting only the target mini program id before each send. The web
 * entry builds its URL from the phone number saved in local storage and passes it to
 * H5InteractActivity.
 */
package com.example.lejiaxueche.mvp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ChangeRoleActivity extends LejBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.btn_bd)
    Button btnBd;
    @BindView(R.id.iv_bd_image)
    ImageView ivBdImage;
    @BindView(R.id.btn_coach)
    Button btnCoach;
    @BindView(R.id.iv_coach_image)
    ImageView ivCoachImage;
    IWXAPI api;//微信小程序api
    WXLaunchMiniProgram.Req req;

    @Override
    protected int initLayout() {
        // Makes the status bar white with dark icons, and passes the toolbar to titleBar so the
        // library places it clear of the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(toolbar).init();
        return R.layout.activity_change_role;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.white));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("快速入口");
    }

    @Override
    protected void initData() {
        // The client created here is the one onViewClicked uses for every launch, so the mini
        // program buttons rely on this method having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");//APP_ID是自己申请微信的appId
        // One request object serves both buttons; its path and type are set only here, and each
        // click changes only userName.
        req = new WXLaunchMiniProgram.Req();
        req.path = "pages/start/start"; //拉起小程序页面的路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

    }

    @OnClick({R.id.btn_bd, R.id.btn_coach, R.id.tv_page_title, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bd:

                // userName is overwritten on every click, so whichever button was pressed last
                // decides the target, while the path set in initData stays the same.
                req.userName = "YOUR_BD_MINIPROGRAM_ID";
                api.sendReq(req);
                break;
            case R.id.btn_coach:

                req.userName = "YOUR_COACH_MINIPROGRAM_ID";// 填小程序原始id
                api.sendReq(req);
                break;
            case R.id.tv_page_title:
                finish();
                break;
            case R.id.tv_right_text:
                Intent intent=new Intent(this, H5InteractActivity.class);
                // The phone number is read from MMKV under "login_phone_no", with an empty string
                // as the fallback, so the URL is still built when no login number is stored.
                intent.putExtra("webUrl", "https://203.0.113.97:8080?phone="+MmkvHelper.getInstance().getMmkv().decodeString("login_phone_no","")+"&type=2");
                intent.putExtra("is_url",true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
