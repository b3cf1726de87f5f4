/*
 * Bottom sheet with an invite row and a friends row. Once onCreate has inflated
 * layout_share_dialog, initViewStyle binds the views and gives each row a click handler that shows
 * the same short toast. The sheet is limited to 60% of the window height.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.ToastUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BottomPopupView {

    /**
     * Kept from the constructor; the handlers here read the context through getContext().
     */
    private Context context;
    private TextView textTop, textBottom;
    private LinearLayout llInvite, llFriends;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share_dialog;
    }

    public ShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        // The two text views come from tv_score and tv_change in the inflated layout, so these
        // lookups need onCreate to have run first.
        textTop = findViewById(R.id.tv_score);
        textBottom = findViewById(R.id.tv_change);
        llInvite = findViewById(R.id.ll_invite);
        llFriends = findViewById(R.id.ll_friends);

        // Both rows show the same toast text and start no other action.
        llInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.normal(getContext(),"敬请期待");
            }
        });
        llFriends.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.normal(getContext(),"敬请期待");
            }
        });
    }


    private void share(int scene) {
        IWXAPI WXAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        WXAPI.registerApp("YOUR_WX_APP_ID");

        // 初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "link";
        // 用WXWebpageObject对象初始化了一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "title";
        msg.description = "desc";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage"; // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        //0表示微信好友，1表示微信朋友圈，2表示收藏
        MmkvHelper.getInstance().getMmkv().encode("type", scene);
        // 调用api接口发送数据到微信
        WXAPI.sendReq(req);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected int getMaxHeight() {
        // Limits the sheet to 60% of the window height, truncated to int; a 1920 px window gives
        // 1152 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }
}
