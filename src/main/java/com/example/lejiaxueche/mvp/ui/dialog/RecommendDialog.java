/*
 * Offers a bottom sheet with two buttons that share a web page to WeChat. Each constructor fixes
 * the link, title, description and kind. kind decides whether the thumbnail is a downloaded icon
 * or the app launcher icon. A click reports an analytics event chosen by type, then builds and
 * sends the WeChat request with share(scene), and then closes the sheet.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.Constants;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.BitMap;
import com.example.lejiaxueche.mvp.ui.widget.AnalysisReportManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RecommendDialog extends BottomPopupView {
  private LinearLayout llInvite, llFriends;
  private Context context;
  /**
   * type only selects analytics codes in the click handlers. kind selects the thumbnail source and
   * is also saved under "shareOriginal" when sharing.
   */
  private String type, icon, kind, title, desc, url;
  private Bitmap bitmap;

  public RecommendDialog(@NonNull Context context, String type) {
    super(context);
    this.context = context;
    this.type = type;
    // kind "1" makes onCreate use the launcher icon as the thumbnail.
    kind = "1";
    url = "https://www.drivingapp.example/h5Activities/fanfanle/#/download";
    title = "学车拿证快，就找示例学车";
    desc = "解锁独家驾培体验尽在示例学车APP";
  }

  public RecommendDialog(@NonNull Context context, String type, String schoolName, String introduceId) {
    super(context);
    this.context = context;
    this.type = type;
    kind = "1";
    // Adds schoolName and introduceId to the link as URL-encoded query parameters.
    url = "https://www.drivingapp.example/h5Activities/jika/#/online_signup?schoolName=" + Uri.encode(schoolName) + "&introducerId=" + Uri.encode(introduceId);
    title = "学车拿证快，就找示例学车";
    desc = "解锁独家驾培体验尽在示例学车APP";
  }

  public RecommendDialog(@NonNull Context context, String kind, String url, String title, String desc, String icon) {
    super(context);
    this.context = context;
    this.url = url;
    this.icon = icon;
    this.title = title;
    this.kind = kind;
    this.desc = desc;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    // For kind "2" the icon URL is fetched on a new thread, which assigns bitmap when done. Any
    // other kind decodes the launcher mipmap synchronously on the calling thread.
    if (TextUtils.equals(kind, "2")) {
      new Thread(new Runnable() {
        public void run() {
          bitmap = BitMap.getInstance().returnBitMap(icon);
        }
      }).start();
    } else {
      bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }
    initViewStyle();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.layout_recommed_dialog;
  }

  private void initViewStyle() {
    llInvite = findViewById(R.id.ll_invite);
    llFriends = findViewById(R.id.ll_friends);
    llInvite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // type "1" and "2" map to different event codes. Type "3" and any other value report
        // nothing but still share.
        if (TextUtils.equals(type, "1")) {
          AnalysisReportManager.getInstance().report(context, "A010701", null);
        } else if (TextUtils.equals(type, "2")) {
          AnalysisReportManager.getInstance().report(context, "A010901", null);
        } else if (TextUtils.equals(type, "3")) {
        }
        // Scene 0 is WeChat's chat-session scene; the other button uses 1, the timeline scene.
        share(0);
        dismiss();
      }
    });
    llFriends.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (TextUtils.equals(type, "1")) {
          AnalysisReportManager.getInstance().report(context, "A010702", null);
        } else if (TextUtils.equals(type, "2")) {
          AnalysisReportManager.getInstance().report(context, "A010902", null);
        } else if (TextUtils.equals(type, "3")) {
        }
        share(1);
        dismiss();
      }
    });
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected void onDismiss() {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Recycling frees the pixel memory. Nulling the field keeps a second destroy from recycling it
    // again.
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }

  @Override
  protected int getMaxHeight() {
    // The cap is the full window height, so the sheet's height is limited only by its content.
    return XPopupUtils.getWindowHeight(getContext());
  }

  private void share(int type) {
    // The app must be registered with the WeChat API before sendReq is called.
    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
    api.registerApp("YOUR_WECHAT_APP_ID");
    WXWebpageObject webpageObject = new WXWebpageObject();
    webpageObject.webpageUrl = url;
    WXMediaMessage msg = new WXMediaMessage(webpageObject);
    msg.title = title;
    msg.description = desc;
    msg.setThumbImage(bitmap);
    // These flags are written before the request is sent, so they are already set when the share
    // result comes back.
    MmkvHelper.getInstance().getMmkv().encode("shareOriginal", kind);
    Constants.loginOrShare = 2;
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    req.transaction = "webpage";
    req.message = msg;
    // Here type is the int scene parameter, which shadows the String field of the same name. 0 or
    // 1 is also stored in MMKV under "type".
    req.scene = type;
    MmkvHelper.getInstance().getMmkv().encode("type", type);
    api.sendReq(req);
  }
}
