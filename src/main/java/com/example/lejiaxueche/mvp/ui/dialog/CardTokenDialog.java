/*
 * Shows a share token in one of two modes chosen by type. With "1" the token is framed as already
 * copied, and the button copies it again and opens the messaging app. With "2" it is framed as
 * recognised, and the button clears the clipboard and calls the callback. initView sets the title,
 * button text, icon and gravity for the mode and wires the button. Any other type leaves the
 * layout's default texts and a button that does nothing.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.AndroidToJSEvent;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.PayUtil;
import com.example.lejiaxueche.app.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * 复制的口令的dialog
 */
public class CardTokenDialog extends Dialog {

    private TextView btn_token;
    private Context context;
    private ImageView iv_cancel;
    private TextView tv_token;
    private TextView tv_title;
    private String token;
    private OnOKClick onOKClick;
    private String type;

    public CardTokenDialog(@NonNull Context context, String type, String token, OnOKClick onOKClick) {
        super(context);
        this.context = context;
        this.token = token;
        this.type = type;
        this.onOKClick = onOKClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_token);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // Width is 80 percent of the screen in whole pixels: 864 on a display 1080 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8); // 设置宽对话框的宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_token = findViewById(R.id.tv_token);
        tv_title = findViewById(R.id.tv_title);
        btn_token = findViewById(R.id.btn_token);
        tv_token.setText(token);
        iv_cancel.setOnClickListener(v -> dismiss());
        btn_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(type,"1")){
                    //点击按钮前往微信
                    if (PayUtil.isWeixinAvilible(context)) {
                        // The token goes on the clipboard before the app is launched so it can be
                        // pasted there. The event is posted before the launch, and the dialog is
                        // dismissed after startActivity returns.
                        android.content.ClipboardManager tvCopy = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        tvCopy.setText(token);
                        EventBus.getDefault().post(new AndroidToJSEvent(5, ""));
                        toWeiXin();
                        dismiss();
                    } else {
                        // If the app is not installed, the user sees a message and the dialog
                        // stays open.
                        ToastUtil.normal(context, "请检查是否安装微信");
                    }
                }else if (TextUtils.equals(type,"2")){
                    //查看口令
                    //清除剪切板的内容
                    CommonUtil.clearClipboard(context);
                    // There is no null check, so a type "2" dialog needs a non-null onOKClick, and
                    // closing the dialog is left to it.
                    onOKClick.onClick(CardTokenDialog.this);
                }
            }
        });

        if (TextUtils.equals(type,"1")){
            tv_title.setText("趣口令已复制");
            btn_token.setText("去微信粘贴给好友");
            btn_token.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            // The icon sits on the left and the text is aligned left so they read as one row. Type
            // "2" removes the icon and centres the text again.
            CommonUtil.setLikeLeftIcon(btn_token,context.getResources().getDrawable(R.drawable.icon_white_wx));
        }else if (TextUtils.equals(type,"2")){
            tv_title.setText("识别到趣口令");
            btn_token.setText("查看详情");
            CommonUtil.setLikeLeftIcon(btn_token,null);
            btn_token.setGravity(Gravity.CENTER);
        }
    }


    //前往微信
    private void toWeiXin() {
        // Builds an explicit launcher intent for the app's main activity. NEW_TASK is added
        // because context may not be an Activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        context.startActivity(intent);
    }


    public  interface OnOKClick{
        void onClick(Dialog dialog);
    }

}
