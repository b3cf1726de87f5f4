/*
 * Collects a learner's name, ID type and number, phone and SMS code to bind them to the driving
 * school passed in, and checks the input before handing it to the caller. onCreate sizes the
 * window and calls initView, which finds the views and then calls initData to wire the spinner and
 * the three click handlers. The spinner listener writes card_type, which the commit handler reads
 * later to choose the ID check. A code request starts a countdown on the code button, and dismiss
 * stops it. Both actions go out through the two callback interfaces.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.CountDownTimerUtils;
import com.example.lejiaxueche.app.utils.ToastUtil;

/**
 * 提交绑定驾校信息的Dialog
 */
public class CommitBindSchoolDialog extends Dialog {
    private Context context;
    private OnGetMsgCodeClick onGetMsgCodeClick;
    private OnCommitClick onCommitClick;
    private EditText et_user_name;
    private EditText et_user_id;
    private EditText et_user_phone;
    private TextView tv_school_name;
    private Button btn_getCode;
    private Button btn_commit;
    private EditText et_user_code;
    private ImageView iv_close;
    /**
     * school_name is only shown in tv_school_name. card_type holds the spinner label currently
     * chosen, and the commit handler matches it against the same literal labels.
     */
    private String school_name;
    private String card_type;
    private Spinner spinner;
    private TextView tv_card_type;

    /**
     * Set on each accepted code request and cleared in dismiss, so it is null whenever no
     * countdown has been started since the last dismiss.
     */
    private CountDownTimerUtils timerUtils;

    /**
     * Every close path goes through here: the close icon, callers calling dismiss on the dialog
     * they are handed, and Dialog.cancel. The countdown is cancelled before the window goes away
     * and the reference is cleared, so a second dismiss skips this step.
     */
    @Override
    public void dismiss() {
        if (timerUtils != null) {
            timerUtils.cancle();
            timerUtils = null;
        }
        super.dismiss();
    }

    /**
     * Only stores its arguments. The views are built in onCreate, so none of the handlers exist
     * until the dialog is shown.
     */
    public CommitBindSchoolDialog(@NonNull Context context,
                                  String school_name,
                                  OnGetMsgCodeClick onGetMsgCodeClick,
                                  OnCommitClick onCommitClick) {
        super(context);
        this.context = context;
        this.school_name = school_name;
        this.onCommitClick = onCommitClick;
        this.onGetMsgCodeClick = onGetMsgCodeClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_commit_bind_school_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        setCanceledOnTouchOutside(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window takes the full screen width and height in pixels. The transparent background
        // below lets the layout draw its own card shape over the screen.
        lp.width = d.widthPixels; // 宽度设置为屏幕宽度
        lp.height = d.heightPixels; // 高度设置为屏幕高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        initView();
    }


    private void initView() {
        btn_getCode = findViewById(R.id.btn_getCode);
        btn_commit = findViewById(R.id.btn_commit);
        et_user_name = findViewById(R.id.et_user_name);
        et_user_code = findViewById(R.id.et_user_code);
        et_user_id = findViewById(R.id.et_user_id);
        et_user_phone = findViewById(R.id.et_user_phone);
        tv_school_name = findViewById(R.id.tv_school_name);
        iv_close = findViewById(R.id.iv_close);

        tv_school_name.setText(school_name);
        spinner = findViewById(R.id.sp);
        tv_card_type = findViewById(R.id.tv_card_type);

        initData();

    }

    private void initData() {
        // These labels are also the keys of the switch in the commit handler, and the hint text is
        // built from them. For example, "护照" becomes the hint "请输入护照号码". Renaming an entry here
        // without changing its case label leaves that type with no check and no commit.
        String[] data = {"身份证", "护照", "军官证"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_text_style, R.id.text_style, data);

        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                card_type = adapter.getItem(position);
                et_user_id.setHint("请输入" + adapter.getItem(position) + "号码");
                tv_card_type.setText(adapter.getItem(position) + "号码");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Fallback when the selection is cleared: the type goes back to the first label
                // and the hint and caption are reset to match, so card_type is not left pointing
                // at a removed choice.
                card_type = "身份证";
                et_user_id.setHint("请输入身份证号码");
                tv_card_type.setText("身份证号码");
            }
        });


        btn_getCode.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {

                String account = et_user_phone.getText().toString();
                // Only a number that passes CommonUtil.isMobile starts the countdown and reaches
                // the caller. Any other input only shows a toast, so the button stays usable.
                if (CommonUtil.isMobile(account)) {
                    // A new timer is bound to btn_getCode with 60 * 1000 and 1000, and the same
                    // drawable is passed in both slots. It replaces any earlier reference in
                    // timerUtils.
                    timerUtils = new CountDownTimerUtils(btn_getCode, 60 * 1000, 1000,
                            context.getResources().getDrawable(R.drawable.shape_black_stroke_with_corner7),
                            context.getResources().getDrawable(R.drawable.shape_black_stroke_with_corner7));
                    timerUtils.start();
                    // The timer is started first, then the caller gets this dialog and the phone
                    // text exactly as typed, with no trim, to send the SMS code.
                    onGetMsgCodeClick.onClick(CommitBindSchoolDialog.this, account);
                } else {
                    ToastUtil.normal(context, "手机号输入错误");
                }
            }
        });


        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_name = et_user_name.getText().toString().trim();
                String user_id = et_user_id.getText().toString().trim();
                String user_phone = et_user_phone.getText().toString().trim();
                String user_code = et_user_code.getText().toString().trim();
                JSONObject jsonObject = new JSONObject();
                // The checks run in a fixed order and each failure shows one toast and stops.
                // First, all four trimmed fields must be non-empty. Then the phone must pass
                // isMobile, then card_type must be non-empty, then the ID must pass the check for
                // its type. For example, phone "123" with the other fields filled stops at
                // "手机号输入有误".
                if (!user_id.isEmpty() &&
                        !user_name.isEmpty() &&
                        !user_phone.isEmpty() &&
                        !user_code.isEmpty()) {
                    if (CommonUtil.isMobile(user_phone)) {
                        if (card_type.isEmpty()) {
                            ToastUtil.normal(context, "请选择证件类型");
                        } else {
                            // The JSON carries name, msisdn, checkNum and credentNo. The chosen ID
                            // type only selects the check below and is not placed in the object.
                            jsonObject.put("name", user_name);
                            jsonObject.put("msisdn", user_phone);
                            jsonObject.put("checkNum", user_code);
                            jsonObject.put("credentNo", user_id);
                            switch (card_type) {
                                case "身份证":
                                    // IDCardValidate returns a message string rather than a
                                    // boolean. Only the exact text "身份证号码无误" counts as valid. Any
                                    // other returned text is shown to the user as the reason.
                                    if (!(CommonUtil.IDCardValidate(user_id).equals("身份证号码无误"))) {
                                        ToastUtil.normal(context,
                                                CommonUtil.IDCardValidate(user_id));
                                    } else {
                                        onCommitClick.onClick(CommitBindSchoolDialog.this, jsonObject);
                                    }
                                    break;
                                case "护照":
                                    // Passport and officer numbers use boolean format checks. Only
                                    // a passing number is handed to onCommitClick, together with
                                    // this dialog.
                                    if (!CommonUtil.isPassPortCard(user_id)) {
                                        ToastUtil.normal(context, "护照号码格式错误");
                                    } else {
                                        onCommitClick.onClick(CommitBindSchoolDialog.this, jsonObject);
                                    }
                                    break;
                                case "军官证":
                                    if (!CommonUtil.isOfficerCard(user_id)) {
                                        ToastUtil.normal(context, "军官证号码格式错误");
                                    } else {
                                        onCommitClick.onClick(CommitBindSchoolDialog.this, jsonObject);
                                    }
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.normal(context, "手机号输入有误");
                    }
                } else {
                    ToastUtil.normal(context, "信息输入不得为空");
                }
            }
        });

        // The close icon goes through the overridden dismiss, so the countdown is stopped too.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives the dialog and the typed phone number when a code is requested for a number that
     * passed the format check.
     */
    public interface OnGetMsgCodeClick {
        void onClick(Dialog dialog, String phone);
    }

    /**
     * Receives the dialog and the filled JSON only after every check passes. The dialog stays
     * open, so closing it is left to the receiver.
     */
    public interface OnCommitClick {
        void onClick(Dialog dialog, JSONObject jsonObject);
    }
}
