/*
 * Receives WeChat payment results. In onCreate and each onNewIntent, the intent goes to the IWXAPI
 * instance, which calls back onResp with the outcome. onResp shows a toast and then closes the
 * activity. On success, handleSuccess first reads the "type" value stored in MMKV and either posts
 * a matching EventBus event or opens a screen. The code that started the payment must therefore
 * have saved "type", and for type 9 also "orderSn", before this activity runs.
 */
package com.example.lejiaxueche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.lejiaxueche.app.data.event.AndroidToJSEvent;
import com.example.lejiaxueche.app.data.event.NoticeEvent;
import com.example.lejiaxueche.app.data.event.PayEvent;
import com.example.lejiaxueche.app.data.event.RefreshEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.ui.activity.MainActivity;
import com.example.lejiaxueche.mvp.ui.activity.MyOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

//这是微信支付的回调,在包名--wxapi下
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate and reused by onNewIntent, which only runs on an activity that already
	 * exists, so it is set by then.
	 */
	private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);

        api.handleIntent(getIntent(), this);			//得到意图并传递数据
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newest result instead of the intent the
        // activity was first created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
	public void onReq(BaseReq req) {
	}

    @Override
    public void onResp(BaseResp resp) {

        Log.e("微信支付回调","微信支付回调的结果=="+resp.toString());
        // In the WeChat SDK, 0 is success, -1 is a general error and -2 is a user cancel. Any
        // other code is handled as a failure.
        switch (resp.errCode) {
            // A general error and any unknown code share this branch, so both end as a failure
            // toast and finish.
            case -1:
            default:
                //支付错误回调
                ToastUtil.normal(WXPayEntryActivity.this, "支付失败");
                WXPayEntryActivity.this.finish();
                break;
            case 0:
                ToastUtil.normal(WXPayEntryActivity.this, "支付成功");
                handleSuccess();
                break;

            // A cancel skips handleSuccess, sends AndroidToJSEvent(4, "") to the web side and
            // closes the activity.
            case -2:
                ToastUtil.normal(WXPayEntryActivity.this, "取消支付");
                MmkvHelper.getInstance().getMmkv().decodeInt("type",0);
                EventBus.getDefault().post(new AndroidToJSEvent(4, ""));
                finish();
                break;
        }
    }

    /**
     * 支付成功之后的逻辑,这个根据自己的情况进行选择触发的方法
     */
    private void handleSuccess(){
        // Each branch rereads "type", which defaults to 0, and at most one branch acts. Zero or
        // any value outside 1, 2, 4 to 9 and 12 posts nothing but still reaches finish(). For
        // example, type 6 starts MyOrderActivity and then this activity finishes.
        if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==1){
            EventBus.getDefault().post(new NoticeEvent(10));
        }else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==2){
            EventBus.getDefault().post(new NoticeEvent(7));
        }else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==4){
            toSignSuccess();
        }else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==5){
            EventBus.getDefault().post(new NoticeEvent(9));
        }
        else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==6){
            toOrder();
        }
        else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==7){
            EventBus.getDefault().post(new RefreshEvent(2));
        }
        else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==8){
            EventBus.getDefault().post(new AndroidToJSEvent(1, ""));
        }
        else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==9){

            // Sends the stored "orderSn", or an empty string when none was saved.
            EventBus.getDefault().post(new AndroidToJSEvent(3, MmkvHelper.getInstance().getMmkv().decodeString("orderSn", "")));

        }
        else if (MmkvHelper.getInstance().getMmkv().decodeInt("type",0)==12){
            EventBus.getDefault().post(new NoticeEvent(12));

        }
        // Runs after every branch, so this activity closes after every successful payment.
        finish();
    }
    private void toMainPage() {
        // 跳到 MainActivity 界面
        Intent main = new Intent(this, MainActivity.class);
        main.putExtra("switchto", 0);
        startActivity(main);
    }

/**
 * 报名成功
 * */
private void toSignSuccess() {
    EventBus.getDefault().post(new PayEvent(1));
}

    private void toOrder(){
        // Started before handleSuccess calls finish(), so the order list opens as this screen
        // closes.
        Intent intent = new Intent(this, MyOrderActivity.class);
        startActivity(intent);
    }

}
