/*
 * Shows point-earning tasks. Each row loads its icon with Glide and writes the name, a
 * "+"-prefixed point value and the remarks. The completion button is disabled once the task's
 * daily or total allowance is used up. The button is registered as a child-click view so the host
 * can react to taps on it.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    private Context context;

    public IntegralAdapter(Context context, List<IntegralBean> integralBeanList) {
        super(R.layout.item_integral, integralBeanList);
        this.context = context;
        addChildClickViewIds(R.id.btn_complete);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralBean integralBean) {

        ImageView iv_icon = baseViewHolder.getView(R.id.iv_icon);
        Glide.with(context).load(integralBean.getIconPath()).into(iv_icon);
        baseViewHolder.setText(R.id.tv_Integral_name, integralBean.getName());
        baseViewHolder.setText(R.id.tv_Integral_pointValue, "+" + integralBean.getPointValue());
        baseViewHolder.setText(R.id.tv_Integral_remarks, integralBean.getRemarks());
        // Only an exact zero counts as done for today, while the total check below uses < 1.
        if (integralBean.getDayLeftTimes() == 0) {
            baseViewHolder.setEnabled(R.id.btn_complete, false);
            baseViewHolder.setText(R.id.btn_complete, "今日已完成");
            baseViewHolder.setTextColor(R.id.btn_complete,context.getResources().getColor(R.color.gray));
        }
        // This check runs after the daily one, so when both hold, e.g. dayLeftTimes 0 and
        // totalLeftTimes 0, the row ends up with the "已完成" text.
        if (integralBean.getTotalLeftTimes() < 1) {
            baseViewHolder.setEnabled(R.id.btn_complete, false);
            baseViewHolder.setText(R.id.btn_complete, "已完成");
            baseViewHolder.setTextColor(R.id.btn_complete,context.getResources().getColor(R.color.gray));
        }
    }
}
