/*
 * Edits a display name in a centred dialog 80% of the screen wide. The old name prefills the
 * field. Confirm trims the text and, if anything is left, passes it to OnSureClick without
 * dismissing. A blank entry only shows a toast and keeps the dialog open. Cancel dismisses the
 * dialog, and touches outside are ignored.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.ToastUtil;

/**
 * 修改姓名: an input filled with the current name. Confirm hands a non-empty new name to the
 * listener, which closes the dialog.
 */
public class NameChangeDialog extends Dialog {
    private Context context;
    /**
     * A null or empty old name leaves the field blank; any other value prefills it.
     */
    private String oldName;
    private OnSureClick onSureClick;

    public NameChangeDialog(Context context, String oldName, OnSureClick onSureClick) {
        super(context);
        this.context = context;
        this.oldName = oldName;
        this.onSureClick = onSureClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_name_change);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        EditText etName = findViewById(R.id.et_new_name);
        Button btnCancel = findViewById(R.id.btn_name_cancel);
        Button btnSure = findViewById(R.id.btn_name_sure);
        if (!TextUtils.isEmpty(oldName)) {
            etName.setText(oldName);
            // Puts the cursor after the last character, so typing adds to the end of the old name
            // rather than before it.
            etName.setSelection(oldName.length());
        }
        btnCancel.setOnClickListener(v -> dismiss());
        btnSure.setOnClickListener(v -> {
            // The text is trimmed first, so a name made only of spaces counts as empty: "  "
            // becomes "" and takes the toast path.
            String newName = etName.getText().toString().trim();
            if (TextUtils.isEmpty(newName)) {
                // Returning here keeps the dialog open, so the user can correct the name without
                // retyping it.
                ToastUtil.normal(context, context.getString(R.string.dialog_name_change_empty));
                return;
            }
            // A name equal to the old one is passed on as well, since it is never compared with
            // oldName.
            onSureClick.onClick(NameChangeDialog.this, newName);
        });
    }

    public interface OnSureClick {
        void onClick(Dialog dialog, String newName);
    }
}
