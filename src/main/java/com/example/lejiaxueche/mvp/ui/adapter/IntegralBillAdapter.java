/*
 * Binds each IntegralBillBean to a row showing its remark, time and signed point change, with the
 * colour chosen by the sign.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBillBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 积分账单: each change of the points, what it was for and when; gains are shown with "+" in the
 * primary colour, spendings as they come (negative).
 */
public class IntegralBillAdapter extends BaseQuickAdapter<IntegralBillBean, BaseViewHolder> {
    private Context context;

    public IntegralBillAdapter(Context context, List<IntegralBillBean> data) {
        super(R.layout.item_integral_bill, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBillBean item) {
        helper.setText(R.id.tv_bill_remarks, item.getRemarks());
        helper.setText(R.id.tv_bill_time, item.getCreateTime());
        // Only strictly positive values get the "+" and the primary colour: 5 shows "+5". Zero and
        // negatives go to the else branch: -30 shows "-30" and 0 shows "0", both in the dark text
        // colour.
        if (item.getPointValue() > 0) {
            helper.setText(R.id.tv_bill_point, "+" + item.getPointValue());
            helper.setTextColor(R.id.tv_bill_point, ArmsUtils.getColor(context, R.color.colorPrimary));
        } else {
            // The int is turned into a String because setText with an int argument would take it
            // as a string resource id.
            helper.setText(R.id.tv_bill_point, String.valueOf(item.getPointValue()));
            helper.setTextColor(R.id.tv_bill_point, ArmsUtils.getColor(context, R.color.textColor_333333));
        }
    }
}
