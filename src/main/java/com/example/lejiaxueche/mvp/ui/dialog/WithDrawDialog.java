/*
 * Shows a withdrawal prompt sized to 60% of the screen width and 65% of its height, with the
 * account number masked by HideDataUtil.hidePhoneNo. The close icon dismisses it, and the link
 * text opens WithDrawActivity carrying the money amount given to the constructor.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.HideDataUtil;
import com.example.lejiaxueche.mvp.ui.activity.WithDrawActivity;

public class WithDrawDialog extends Dialog {

    private Context context;
    private ImageView close;
    private TextView account,textToOther;
    private String accountNo;
    private Button btnWithdraw;
    private String money;

    /**
     * The account is shown only in masked form. The money string is kept as given and forwarded
     * under the "money" extra.
     */
    public WithDrawDialog(@NonNull Context context, String account,String money) {
        super(context);
        this.context = context;
        this.accountNo = account;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_with_draw);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Outside touches are ignored, but the back key still closes the dialog.
        setCanceledOnTouchOutside(false);

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For a 1080 by 1920 screen this gives 648 by 1248 pixels; the casts truncate any
        // fraction.
        lp.width = (int) (d.widthPixels * 0.6);
        lp.height = (int) (d.heightPixels * 0.65);

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView(){
        close = findViewById(R.id.iv_cancel);
        account = findViewById(R.id.tv_account);
        btnWithdraw = findViewById(R.id.btn_withdraw_at_once);
        textToOther = findViewById(R.id.tv_to_other);
        close.setOnClickListener(view -> {
            dismiss();
        });
        account.setText(HideDataUtil.hidePhoneNo(accountNo));
        textToOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toWithDrawPage();
            }
        });
        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Starts the activity from the dialog's context and leaves this dialog showing.
     */
    private void toWithDrawPage(){
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra("money", this.money);
        context.startActivity(intent);
    }
}
