package com.example.lejiaxueche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.data.event.ShareSuccessEvent;
import com.example.lejiaxueche.app.data.event.SuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

//这是微信登录、分享的回调,在包名--wxapi下
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Constants.loginOrShare, set before each request, tells the answer apart: 1 the wallet's
     * authorisation (its openid is the withdrawal's payee), 2 and 3 a share (the share points wait
     * for key 1). A cancelled or failed answer posts nothing.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (Constants.loginOrShare == 1) {
                EventBus.getDefault().post(new SuccessEvent(1, resp.openId));
            } else {
                EventBus.getDefault().post(new ShareSuccessEvent(1));
            }
        }
        finish();
    }
}
