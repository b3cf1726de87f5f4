/*
 * Shows a rule text in a dialog with a transparent background, centred on screen, with an icon
 * that closes it. The text comes from the constructor and is set once when the dialog is created.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lejiaxueche.R;

public class ActivityRuleDialog extends Dialog {
    private String rule;
    private TextView tv_rule;
    private Context context;
    private ImageView close;

    public ActivityRuleDialog(Context context, String rule) {
        super(context);
        this.context = context;
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_rule);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        close = findViewById(R.id.iv_cancel);
        tv_rule = findViewById(R.id.tv_rule);
        close.setOnClickListener(v -> dismiss());
        // Each literal backslash-n pair becomes a real line break, so "a\\nb" shows on two lines.
        // rule must not be null here.
        tv_rule.setText(rule.replace("\\n", "\n"));
    }
}
