/*
 * A bottom sheet, built on XPopup's BottomPopupView, where the user picks one of two pay methods
 * and confirms. onCreate finds the views and sends every click to onClick, which keeps payMethod
 * and the two check icons in step. The pay button reports payMethod to OnPayListener and closes
 * the sheet. Closing with the close icon or the back key instead posts an AndroidToJSEvent on the
 * default EventBus when cancelCallBack is set.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.event.AndroidToJSEvent;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.simple.eventbus.EventBus;

public class PayDialog extends BottomPopupView implements View.OnClickListener {
    private OnPayListener onPayListener;
    private static final int USER_WXPAY = 1;
    private static final int USER_ALIPAY = 2;
    /**
     * Starts at USER_WXPAY, which matches the selected icon loaded into ivWxPay in initViewStyle,
     * so paying without touching anything reports 1.
     */
    private int payMethod = USER_WXPAY;
    private ImageView ivClose, ivWxPay, ivAliPay;
    private RelativeLayout rlWxPay, rlAliPay;
    private Button btnPay;
    /**
     * When true, closing without paying posts AndroidToJSEvent(4, "") so subscribers on the
     * default EventBus hear of the close.
     */
    private boolean cancelCallBack = false;
    private Context context;

    public PayDialog(Context context, OnPayListener onPayListener, boolean cancelCallBack) {
        super(context);
        this.context = context;
        this.onPayListener = onPayListener;
        this.cancelCallBack = cancelCallBack;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViewStyle();
    }

    private void initViewStyle() {
        ivClose = findViewById(R.id.iv_close);
        ivWxPay = findViewById(R.id.iv_wxpay);
        ivAliPay = findViewById(R.id.iv_alipay);
        rlWxPay = findViewById(R.id.rl_wxpay);
        rlAliPay = findViewById(R.id.rl_alipay);
        btnPay = findViewById(R.id.btn_nowPay);
        ivClose.setOnClickListener(this);
        ivWxPay.setOnClickListener(this);
        ivAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        // Sets the starting state: yuangougou marks the selected method and yuanhuigougou the
        // other, and onClick swaps these same two images.
        Glide.with(context).load(R.mipmap.yuangougou).into(ivWxPay);
        Glide.with(context).load(R.mipmap.yuanhuigougou).into(ivAliPay);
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
        // Caps the sheet at 40% of the window height, so a 2000 px window gives at most 800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .4f);
    }

    @Override
    public void onClick(View v) {
        Integer selectedIcon = R.mipmap.yuangougou;
        Integer normalIcon = R.mipmap.yuanhuigougou;
        // A row and its icon run identical branches, so tapping either one selects that method.
        // Each selection sets payMethod and reloads both icons so that only one shows as selected.
        switch (v.getId()) {
            case R.id.rl_wxpay:
                payMethod = USER_WXPAY;
                Glide.with(context).load(selectedIcon).into(ivWxPay);
                Glide.with(context).load(normalIcon).into(ivAliPay);
                break;
            case R.id.iv_wxpay:
                payMethod = USER_WXPAY;
                Glide.with(context).load(selectedIcon).into(ivWxPay);
                Glide.with(context).load(normalIcon).into(ivAliPay);
                break;
            case R.id.rl_alipay:
                payMethod = USER_ALIPAY;
                Glide.with(context).load(normalIcon).into(ivWxPay);
                Glide.with(context).load(selectedIcon).into(ivAliPay);
                break;
            case R.id.iv_alipay:
                payMethod = USER_ALIPAY;
                Glide.with(context).load(normalIcon).into(ivWxPay);
                Glide.with(context).load(selectedIcon).into(ivAliPay);
                break;
            case R.id.iv_close:
                dialog.dismiss();
                if (cancelCallBack){
                    EventBus.getDefault().post(new AndroidToJSEvent(4, ""));
                }
                break;
            case R.id.btn_nowPay:
                // The listener is called before the sheet closes and must not be null.
                onPayListener.onPay(payMethod);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            if (cancelCallBack){
                EventBus.getDefault().post(new AndroidToJSEvent(4, ""));
            }
        }
        // Returns false for every key, back included, so this method never marks the event as
        // handled.
        return false;
    }




    public  interface OnPayListener{
        void onPay(int payMethod) ;
    }
}
