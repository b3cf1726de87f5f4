/*
 * A modal pay dialog with a fixed price label, two pay method choices and a pay button. initView
 * makes each choice text set payMethod and swap the two left icons, and makes the pay button
 * report payMethod to OnPayListener before closing the dialog.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.jess.arms.utils.ArmsUtils;

public class RealSimulatePreDialog extends Dialog{
    private Context context;
    private OnPayListener onPayListener;
    private static final int USER_WXPAY = 1;
    private static final int USER_ALIPAY = 2;
    /**
     * Defaults to USER_WXPAY, so paying with no choice made reports 1; the icons shown before any
     * tap come from the layout.
     */
    private int payMethod = USER_WXPAY;
    private ImageView iv_cancel;
    private TextView aliPay, wxPay;
    private Button btnPay;
    private ProductBean productBean;

    public RealSimulatePreDialog(Context context, ProductBean productBean, OnPayListener onPayListener) {
        super(context);
        this.context = context;
        this.productBean = productBean;
        this.onPayListener = onPayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_simulate);
        // Neither the back key nor an outside touch closes it; only iv_cancel or the pay button
        // call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        iv_cancel = findViewById(R.id.iv_cancel);
        wxPay = findViewById(R.id.tv_wx_pay);
        aliPay = findViewById(R.id.tv_ali_pay);
        btnPay = findViewById(R.id.btn_pay);
        iv_cancel.setOnClickListener(v -> dismiss());
        wxPay.setOnClickListener(v -> {
            payMethod = USER_WXPAY;
            CommonUtil.setLikeLeftIcon(wxPay, ArmsUtils.getDrawablebyResource(context, R.drawable.simulate_selected_icon));
            CommonUtil.setLikeLeftIcon(aliPay, ArmsUtils.getDrawablebyResource(context, R.drawable.simulate_normal_icon));
        });
        aliPay.setOnClickListener(v -> {
            payMethod = USER_ALIPAY;
            CommonUtil.setLikeLeftIcon(wxPay, ArmsUtils.getDrawablebyResource(context, R.drawable.simulate_normal_icon));
            CommonUtil.setLikeLeftIcon(aliPay, ArmsUtils.getDrawablebyResource(context, R.drawable.simulate_selected_icon));
        });
        btnPay.setOnClickListener(v -> {
            // The listener runs before dismiss, must be non-null and receives 1 or 2.
            onPayListener.onPay(payMethod);
            dismiss();
        });

        // Set in code after the listeners are attached, replacing whatever text the layout gives
        // btn_pay.
        btnPay.setText("原价\u00a59.9，限时免费体验");
    }

    public interface OnPayListener{
        void onPay(int payMethod);
    }
}
