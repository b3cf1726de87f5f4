/*
 * Shows the points earned by a share in a centred dialog 70% of the screen wide. Unlike the
 * dialogs that call initView, this one sets up its views directly in onCreate. It leaves the
 * outside-touch and Back behaviour unchanged, and its one button only dismisses.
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
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * 分享成功: tells how many points the share earned.
 */
public class ShareSuccessDialog extends Dialog {
    private Context context;
    /**
     * Passed as the format argument of the string resource, with no range check, so 0 or a
     * negative value is shown as given.
     */
    private int point;

    public ShareSuccessDialog(Context context, int point) {
        super(context);
        this.context = context;
        this.point = point;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_success);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // This dialog uses 70% rather than 80% of the screen width, so a 1080-pixel-wide screen
        // gives 756.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        TextView tvPoint = findViewById(R.id.tv_share_point);
        Button btnKnown = findViewById(R.id.btn_share_known);
        // The count is placed into a localized format string rather than concatenated to the text.
        tvPoint.setText(context.getString(R.string.dialog_share_success_point, point));
        btnKnown.setOnClickListener(v -> dismiss());
    }
}
