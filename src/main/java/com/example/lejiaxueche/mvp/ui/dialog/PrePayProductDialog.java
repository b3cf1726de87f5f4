/*
 * A bottom popup lists the products in a vertical RecyclerView and marks the selected row with an
 * orange-stroke background. selected starts at 0 and changes on each row tap, after which the
 * whole list is rebound so the old and new rows swap backgrounds. The pay button puts the chosen
 * ProductBean and an order type into an intent for BriefPaySureActivity, starts it and dismisses.
 * The close text only dismisses. The popup is capped at 70% of the window height.
 */
package com.example.lejiaxueche.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.ui.activity.BriefPaySureActivity;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * VIP题库开通: lists the question-bank products, one of them chosen (the first at start), and
 * opens the order confirmation of the chosen one.
 */
public class PrePayProductDialog extends BottomPopupView {

    private Context context;
    /**
     * Shared by the adapter and the pay button. Pay reads get(selected), so the list must hold at
     * least one product.
     */
    private List<ProductBean> productBeans;
    /**
     * Used both as the adapter position compared in convert and as the index read from
     * productBeans on pay.
     */
    private int selected;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pre_pay_product;
    }

    public PrePayProductDialog(Context context, List<ProductBean> productBeans) {
        super(context);
        this.context = context;
        this.productBeans = productBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_pre_pay_product);
        Button btnPay = findViewById(R.id.btn_pre_pay);
        BaseQuickAdapter<ProductBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_pre_pay_product, productBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, ProductBean item) {
                        helper.setText(R.id.tv_product_name, item.getProductName());
                        helper.setText(R.id.tv_product_desc, item.getProductDesc());
                        // The fee is joined to a yuan sign with no formatting, so a fee of 99
                        // shows as ¥99.
                        helper.setText(R.id.tv_product_fee, "¥" + item.getFee());
                        // Every row sets its background, since a recycled row keeps the last one.
                        helper.setBackgroundResource(R.id.ll_product, helper.getAdapterPosition() == selected
                                ? R.drawable.shape_with_orange_stroke_corner8 : R.drawable.shape_with_stroke);
                    }
                };
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            // Rebinding every row lets the previously chosen row lose its orange stroke while the
            // tapped row gains it.
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_pre_pay_close).setOnClickListener(v -> dismiss());
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BriefPaySureActivity.class);
                // The product is read at tap time, so the latest selection is the one sent.
                intent.putExtra("selectedProduct", productBeans.get(selected));
                // Type "1" is the question-bank order of BriefPaySureActivity.
                intent.putExtra("type", "1");
                ArmsUtils.startActivity(intent);
                // The popup is dismissed only after the activity has been started.
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For example, a window 2000 pixels high caps the popup at 1400 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }
}
