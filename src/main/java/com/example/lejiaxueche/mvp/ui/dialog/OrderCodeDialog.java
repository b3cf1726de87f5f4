/*
 * Shows a full-screen dialog with a QR code for one order and a close icon. onCreate sizes the
 * window to the display and then calls initView, which wraps the order id in a small JSON object,
 * turns that text into a bitmap and makes the close icon dismiss the dialog.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.zxing.util.CodeUtils;

public class OrderCodeDialog extends Dialog {
    private ImageView iv_order_code;
    /**
     * Order id placed under the "orderId" key of the JSON text that the QR code carries.
     */
    private String subOrderId;
    private ImageView iv_close;
    private Context context;

    public OrderCodeDialog(Context context, String subOrderId) {
        super(context);
        this.context = context;
        this.subOrderId = subOrderId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_code);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Touching outside does nothing, so the close icon, or the back key since the dialog stays
        // cancelable by default, is the way out.
        this.setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        iv_order_code = findViewById(R.id.iv_order_code);
        iv_close = findViewById(R.id.iv_close);
        JSONObject obj = new JSONObject();
        obj.put("orderId", subOrderId);
        // For an id "A1" the encoded text is {"orderId":"A1"}; 500 is the size argument handed to
        // CodeUtils.createQRCode.
        iv_order_code.setImageBitmap(CodeUtils.createQRCode(obj.toString(), 500));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
