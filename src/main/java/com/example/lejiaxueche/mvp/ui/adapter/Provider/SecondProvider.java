/*
 * Binds one child row of a node-based list from a PracticeItemBean: product texts, a
 * tiered-precision fee, and a struck-through original price. It also picks a row background by
 * product id, toggles the sign-in button by practice type, and shows or hides the duration line.
 * Each branch writes its view state explicitly, so a recycled row never keeps the previous item's
 * settings.
 */
package com.example.lejiaxueche.mvp.ui.adapter.Provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeItemBean;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;

public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // Nodes that the adapter maps to view type 2 are bound by this provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_training_child;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on every type-2 node being a PracticeItemBean; any other node type
        // throws ClassCastException here.
        PracticeItemBean practiceItemBean = (PracticeItemBean) data;
        helper.setText(R.id.tv_practice_type, practiceItemBean.getPracticeType());
        helper.setText(R.id.tv_driver_type, practiceItemBean.getDriverType());

        helper.setText(R.id.tv_product_name, practiceItemBean.getProductName());
        helper.setText(R.id.tv_sub_title, practiceItemBean.getSubTitle());
        helper.setText(R.id.tv_out_carWay, practiceItemBean.getOutCarWay());
        double fee = practiceItemBean.getFee();
        // Decimal places shrink as the fee grows: 12.5 uses scale 0, 0.5 uses scale 2, and exactly
        // 10.0 or 1.0 falls to scale 1.
        if (fee > 10.0) {
            helper.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 0));
        } else if (fee < 1.0){
            helper.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 2));
        } else {
            helper.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 1));
        }
        helper.setText(R.id.tv_fee_desc, practiceItemBean.getFeeDesc());
        SpannableString spannableString = new SpannableString("门市价：¥"+ BigDecimalUtils.roundByScale(practiceItemBean.getOriginalFee(),0));
        StrikethroughSpan stsp = new StrikethroughSpan();// 设置删除线
        // Start index 4 skips the four-character label, so the strike covers only "¥" and the
        // rounded price that follows.
        spannableString.setSpan(stsp, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_original_fee, spannableString);

        // Both branches set a background, because a reused holder would otherwise keep the other
        // product's drawable.
        if (TextUtils.equals(practiceItemBean.getProductId(), "QSZ0001") || TextUtils.equals(practiceItemBean.getProductId(), "QSZ0004") || TextUtils.equals(practiceItemBean.getProductId(), "QSZ0008")) {
            helper.setBackgroundResource(R.id.ll_child,R.drawable.shape_with_bottom_corner10);
        }else {
            helper.setBackgroundResource(R.id.ll_child,R.color.white);
        }
        //20km培训课特殊处理，不显示签约按钮
        if (TextUtils.equals(practiceItemBean.getPracticeType(), "20km培训课")) {
            // setVisible(false) hides the button but keeps its space, while setGone(..., false) in
            // the other branch makes it visible.
            helper.setVisible(R.id.btn_sign_in,false);
        }else {
            helper.setGone(R.id.btn_sign_in,false);
        }

        if (!TextUtils.isEmpty(practiceItemBean.getTimeUnit()) && !TextUtils.equals(practiceItemBean.getPracticeType(), "单课时")){
            helper.setGone(R.id.tv_driver_time,false);
            // The duration and unit are joined with no separator.
            helper.setText(R.id.tv_driver_time, practiceItemBean.getPracticeDuration()+practiceItemBean.getTimeUnit());
        }else {
            helper.setGone(R.id.tv_driver_time,true);
        }
    }
}
