/*
 * Shares a WeChat mini program card into a chat session. Each instance is built for one share
 * kind. The first constructor supplies the page path, title, thumbnail and JSON parameters that
 * initCity uses; the second supplies the path, thumbnail, order ID and mode that initTrain uses.
 * Both methods register with the WeChat API, pick the release or preview mini program by the
 * backend address, send the request and set the shared Constants.loginOrShare flag to 3.
 */
package com.example.lejiaxueche.app.utils;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.BMapManager;
import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {
    private String path;
    private String title;
    private Bitmap bitmap;
    private JSONObject jsonObject;
    private String orderId;
    /**
     * A value of 1 selects the fill-in-and-confirm share in initTrain; any other value selects the
     * ask-to-pay share.
     */
    private int way;

    //私教分享
    public ShareUtils(String path, String title, Bitmap bitmap, JSONObject jsonObject) {
        this.path = path;
        this.title = title;
        this.bitmap = bitmap;
        this.jsonObject = jsonObject;

    }

    //长途分享
    public ShareUtils(String path, Bitmap bitmap, String orderId, int i) {
        this.path = path;
        this.bitmap = bitmap;
        this.orderId = orderId;
        this.way = i;
    }

    //私教
    public void initCity() {
        IWXAPI api = WXAPIFactory.createWXAPI(BMapManager.getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        // A backend address containing "api" selects the released mini program; any other address
        // selects the preview build.
        if (Constants.wmc_api.contains("api")) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The JSON object is appended as a string directly after path, so path must end exactly
        // where the parameters belong.
        miniProgramObj.path = path + jsonObject;   //小程序页面路径;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = "";               // 小程序消息desc
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
        // Both share methods leave this shared flag at 3 once the request has been handed to
        // WeChat.
        Constants.loginOrShare = 3;
    }

    //长途
    public void initTrain() {
        IWXAPI api = WXAPIFactory.createWXAPI(BMapManager.getContext(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        if (Constants.wmc_api.contains("api")) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        if (way==1){
            // In mode 1 the stored open_id is appended as generationopenid, falling back to
            // "123456" when MMKV has none; for example, path "p?id=" with order "42" and open_id
            // "abc" gives "p?id=42&generationopenid=abc".
            miniProgramObj.path = path + orderId + "&generationopenid=" + MmkvHelper.getInstance().getMmkv().decodeString("open_id", "123456");
        }else {
            miniProgramObj.path =  path + orderId ;
        }
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The title follows the same mode: 1 asks the friend to confirm and pay for the filled-in
        // order, and any other value asks them to help pay.
        if (way==1){
            msg.title = "您的好友已帮您填写长途拉练订单信息，请确认付款";                    // 小程序消息title
        }else {
            msg.title = "您的好友邀您帮他付款";                    // 小程序消息title
        }

        msg.description = "";               // 小程序消息desc
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
        Constants.loginOrShare = 3;
    }


}
