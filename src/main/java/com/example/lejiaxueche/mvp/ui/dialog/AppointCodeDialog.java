/*
 * Shows a booking's QR code and its id in a centred dialog 80% of the screen wide. The constructor
 * only stores the context and the id. onCreate sets up the window and then calls initView, which
 * builds the code from the id, so the id is read once, when the dialog is first created. Touches
 * outside are ignored, so only the close button or Back dismisses it.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.ui.widget.zxing.util.CodeUtils;

/**
 * 预约码: the QR code of one booking, shown for check-in at the simulator.
 */
public class AppointCodeDialog extends Dialog {
    private Context context;
    /**
     * Used twice: as the value in the QR payload and as the text shown under the code.
     */
    private String reserveId;

    public AppointCodeDialog(Context context, String reserveId) {
        super(context);
        this.context = context;
        this.reserveId = reserveId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appoint_code);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The width is 80% of the screen width, truncated to an int, so a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // The transparent background lets the layout's own shape show around the content.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        ImageView ivCode = findViewById(R.id.iv_appoint_code);
        TextView tvReserveId = findViewById(R.id.tv_appoint_code_id);
        Button btnClose = findViewById(R.id.btn_appoint_code_close);
        JSONObject obj = new JSONObject();
        obj.put("reserveId", reserveId);
        // The payload is a JSON object with the single key "reserveId", as the order codes carry
        // "orderId".
        ivCode.setImageBitmap(CodeUtils.createQRCode(obj.toString(), 500));
        // The same id also appears as plain text, so it can be read when the code cannot be
        // scanned.
        tvReserveId.setText(reserveId);
        // Close only dismisses the dialog and reports nothing to the caller.
        btnClose.setOnClickListener(v -> dismiss());
    }
}
