package com.example.lejiaxueche.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.example.lejiaxueche.R;

/**
 * Small centred spinner with a hint, shown while a request runs. Outside taps do not close it.
 */
public class LoadingDialog extends Dialog {
    private TextView tvHint;
    private String hint;

    public LoadingDialog(Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        tvHint = findViewById(R.id.tv_loading_hint);
        showHint();
    }

    /**
     * Replaces the hint under the spinner; an empty hint keeps the default text.
     */
    public void setHint(String hint) {
        this.hint = hint;
        showHint();
    }

    private void showHint() {
        if (tvHint != null && !TextUtils.isEmpty(hint)) {
            tvHint.setText(hint);
        }
    }
}
