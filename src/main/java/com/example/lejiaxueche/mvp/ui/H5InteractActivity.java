/*
 * Hosts a web page that can call into the app through a bridge object named android, and sends
 * results back by running the page's androidToJS function. A pay call parses the page's JSON,
 * remembers its orderSn and opens a bottom sheet where the user picks WeChat or Alipay. WeChat
 * hands its result off through keys stored in MMKV. The Alipay result returns through mHandler on
 * the main thread and is posted as an AndroidToJSEvent. onEvent forwards each AndroidToJSEvent it
 * receives to the page, and orderSn is the one field shared between a pay call and its later
 * result.
 */
package com.example.lejiaxueche.mvp.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.alipay.PayResult;
import com.example.lejiaxueche.app.base.LejBaseActivity;
import com.example.lejiaxueche.app.data.event.AndroidToJSEvent;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.example.lejiaxueche.mvp.ui.activity.SignInActivity;
import com.example.lejiaxueche.mvp.ui.dialog.CardTokenDialog;
import com.example.lejiaxueche.mvp.ui.dialog.PayDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * H5活动页（抽奖、集卡、训练营等）：加载 webUrl，页面通过 window.android 调用 App（支付、分享口令、签到），
 * App 把结果以 AndroidToJSEvent 的 type 和 param 回传给页面的 androidToJS(type, param)：
 * 1 支付成功，3 支付成功（带订单号），4 取消支付，5 口令已复制去分享，6 签到成功。
 */
public class H5InteractActivity extends LejBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Both values come from the launching Intent. title also decides whether the page's own title
     * may replace the header text.
     */
    private String webUrl;
    private String title;
    /**
     * The order number of the payment under way; empty when the page sent none.
     */
    private String orderSn = "";

    @Override
    protected int initLayout() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        return R.layout.activity_h5_interact;
    }

    @Override
    protected void initView() {
        // Either extra may be missing. A null webUrl makes initData load nothing, and a null or
        // empty title leaves the header for onReceivedTitle to fill.
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("title");
        toolbar.setBackgroundColor(ArmsUtils.getColor(this, R.color.colorPrimary));
        tvPageTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Without a title extra the page's own title is shown.
                if (TextUtils.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // Registered before initData loads the page, so window.android exists from the first load.
        // Only methods marked @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    @Override
    protected void initData() {
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }

    /**
     * 页面调用的方法；在 JavaBridge 线程上被调用，界面操作转回主线程。
     */
    private class JsBridge {

        /**
         * 支付：payParams 为支付参数的 JSON（微信 nonceStr、mchId、prepayId、timeStamp、paySign，
         * 支付宝 orderStr，可带 orderSn），由用户在弹窗中选择支付方式。
         */
        @JavascriptInterface
        public void pay(final String payParams) {
            runOnUiThread(() -> showPayDialog(payParams));
        }

        /**
         * 分享口令：复制口令并前往微信粘贴给好友。
         */
        @JavascriptInterface
        public void shareToken(final String token) {
            runOnUiThread(() -> new CardTokenDialog(H5InteractActivity.this, "1", token, null).show());
        }

        /**
         * 去签到
         */
        @JavascriptInterface
        public void signIn() {
            runOnUiThread(() -> startActivity(new Intent(H5InteractActivity.this, SignInActivity.class)));
        }
    }

    private void showPayDialog(String payParams) {
        // fastjson returns null for null or empty input, and the request is then dropped without a
        // dialog. Malformed JSON throws instead.
        final JSONObject params = JSON.parseObject(payParams);
        if (params == null) {
            return;
        }
        // Reset on every pay call, so a page that omits orderSn never inherits the previous
        // number. For example, a call carrying only orderStr sets orderSn to "", and a later
        // Alipay success then posts type 1 instead of 3.
        orderSn = params.containsKey("orderSn") ? params.getString("orderSn") : "";
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.enableDrag(false).
                isDestroyOnDismiss(true).
                popupAnimation(PopupAnimation.TranslateFromBottom);
        // Closing the dialog tells the page that the payment was cancelled (type 4).
        PayDialog payDialog = new PayDialog(this, new PayDialog.OnPayListener() {
            @Override
            public void onPay(int payMethod) {
                // A payMethod of 1 chooses WeChat, which first requires the WeChat app to be
                // installed. Any other value goes to Alipay with the page's orderStr.
                if (payMethod == 1) {
                    if (PayUtil.isWeixinAvilible(H5InteractActivity.this)) {
                        toWxPay(params);
                    } else {
                        ToastUtil.normal(H5InteractActivity.this, "请检查是否安装微信");
                    }
                } else {
                    toAliPay(params.getString("orderStr"));
                }
            }
        }, true);
        builder.asCustom(payDialog).show();
    }

    /**
     * 调起微信支付；结果由 WXPayEntryActivity 按 type 8（无订单号）或 9（带 orderSn）回传。
     */
    private void toWxPay(JSONObject bean) {
        PayReq req = new PayReq();
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        req.appId = "YOUR_WECHAT_APP_ID";
        if (bean.containsKey("nonceStr"))
            req.nonceStr = bean.getString("nonceStr");
        // The package value is the fixed string that WeChat app payment expects, not a value taken
        // from the page.
        req.packageValue = "Sign=WXPay";
        if (bean.containsKey("mchId"))
            req.partnerId = bean.getString("mchId");
        if (bean.containsKey("prepayId"))
            req.prepayId = bean.getString("prepayId");
        if (bean.containsKey("timeStamp"))
            req.timeStamp = bean.getString("timeStamp");
        if (bean.containsKey("paySign"))
            req.sign = bean.getString("paySign");
        // The result arrives in another activity, so the payment kind and order number are written
        // to MMKV first. The write must come before sendReq hands control to WeChat.
        if (TextUtils.isEmpty(orderSn)) {
            MmkvHelper.getInstance().getMmkv().encode("type", 8);
        } else {
            MmkvHelper.getInstance().getMmkv().encode("type", 9);
            MmkvHelper.getInstance().getMmkv().encode("orderSn", orderSn);
        }
        msgApi.sendReq(req);
    }

    /**
     * 调起支付宝支付
     */
    private void toAliPay(final String orderStr) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The
        // result map then travels to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(H5InteractActivity.this);
                // The true argument asks the Alipay SDK to show its own loading UI while it works.
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                // handleMessage never checks what, so any message sent to mHandler is read as an
                // Alipay result map.
                msg.what = 0;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * Bound to the main looper, so the toast and the EventBus post happen on the UI thread
     * whichever thread sent the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // resultStatus 为 9000 代表支付成功，与微信支付一样回传 1 或 3（带订单号）
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.normal(H5InteractActivity.this, "支付成功");
                // orderSn is read when the result arrives, so it holds whatever the latest pay
                // call set, which is this payment's number unless another pay call came in
                // meanwhile.
                if (TextUtils.isEmpty(orderSn)) {
                    EventBus.getDefault().post(new AndroidToJSEvent(1, ""));
                } else {
                    EventBus.getDefault().post(new AndroidToJSEvent(3, orderSn));
                }
            } else {
                // Cancellation and every other status besides the success code land here, and the
                // page receives no event for them.
                ToastUtil.normal(H5InteractActivity.this, "支付失败");
            }
        }
    };

    /**
     * 把 App 的结果通知页面
     */
    @Subscriber
    public void onEvent(Object object) {
        // The subscriber takes Object, so other event types arrive here too and are filtered out.
        // The null check skips events that come after onDestroy has cleared webView.
        if (object instanceof AndroidToJSEvent && webView != null) {
            AndroidToJSEvent event = (AndroidToJSEvent) object;
            // param is JSON-encoded, so quotes and backslashes reach the page as a valid string
            // literal. For example, event (3, "A1") runs androidToJS(3,"A1"), and a null param
            // becomes androidToJS(1,"").
            String param = event.param == null ? "" : event.param;
            webView.evaluateJavascript("javascript:androidToJS(" + event.type + "," + JSON.toJSONString(param) + ")", null);
        }
    }

    @OnClick(R.id.tv_page_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's own history first and leaves the activity only when there is
        // nothing left to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops any Alipay result still queued on mHandler before the activity goes away.
        mHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            // The bridge and both clients are detached before destroy. webView is then set to null
            // so that onEvent and onBackPressed skip it afterwards.
            webView.removeJavascriptInterface("android");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
