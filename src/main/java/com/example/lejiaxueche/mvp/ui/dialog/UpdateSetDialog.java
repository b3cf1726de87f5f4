/*
 * Lets the user pick an automatic-update setting from three radio buttons and pre-checks the one
 * that matches the "auto_update" value stored in MMKV. Choosing any button reports that button's
 * label text to OnRadioClick and closes the dialog; the dialog itself never writes the setting
 * back.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;

public class UpdateSetDialog extends Dialog{

    private Context context;
    private TextView cancel;
    private RadioButton rbWiFi,rbAlways,rbNever;
    private OnRadioClick onRadioClick;

    public UpdateSetDialog(@NonNull Context context, OnRadioClick onRadioClick) {
        super(context);
        this.context = context;
        this.onRadioClick = onRadioClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_set);
        // Neither the back key nor an outside touch closes it, so only the cancel text or a choice
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 80% of the screen width, so 1080 pixels gives 864; the height is left as it was.
        lp.width = (int) (d.widthPixels * 0.8);

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView(){
        cancel = findViewById(R.id.tv_cancel);
        rbWiFi = findViewById(R.id.rb_wifi);
        rbAlways = findViewById(R.id.rb_always);
        rbNever = findViewById(R.id.rb_never);
        // A missing key reads as "1", so on a first run rbWiFi is checked; "2" checks rbAlways,
        // and any other stored value checks rbNever. Each branch sets all three buttons
        // explicitly.
        if (MmkvHelper.getInstance().getMmkv().decodeString("auto_update","1").equals("1")){
            rbWiFi.setChecked(true);
            rbAlways.setChecked(false);
            rbNever.setChecked(false);
        }else if (MmkvHelper.getInstance().getMmkv().decodeString("auto_update","1").equals("2")){
            rbAlways.setChecked(true);
            rbNever.setChecked(false);
            rbWiFi.setChecked(false);
        }else {
            rbAlways.setChecked(false);
            rbNever.setChecked(true);
            rbWiFi.setChecked(false);
        }
        rbWiFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the visible label rather than a stored code, so mapping it
                // back to "1", "2" or another value is up to the caller.
                onRadioClick.onClick(rbWiFi.getText().toString());
                dismiss();
            }
        });
        rbAlways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRadioClick.onClick(rbAlways.getText().toString());
                dismiss();
            }
        });
        rbNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRadioClick.onClick(rbNever.getText().toString());
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Receives the text of the chosen radio button.
     */
    public interface OnRadioClick {
        void onClick(String content);
    }
}
