/*
 * Renders the user's order list. Each row shows the reformatted creation time, a coloured status
 * label, the product name, the order number and the amount due, plus a receipt link registered for
 * child clicks. Receipt visibility is decided in two passes: the order-id prefix sets it first,
 * then the status switch hides it for several statuses, so the switch has the final say.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.app.utils.TimeUtil;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean, BaseViewHolder> {

    private Context context;

    public MyOrderAdapter(Context context, List<MyOrderBean> myOrderBeanList) {
        super(R.layout.item_my_order, myOrderBeanList);
        this.context = context;
        addChildClickViewIds(R.id.tv_watch_receipt);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyOrderBean myOrderBean) {
        // getOrderCreateTime must be a yyyyMMddHHmmss string; it is parsed with that pattern and
        // reformatted by TimeUtil.dateToStrMore.
        baseViewHolder.setText(R.id.tv_order_time, TimeUtil.dateToStrMore(TimeUtil.strToDate(myOrderBean.getOrderCreateTime(), "yyyyMMddHHmmss")));
        // The prefix test reads the first two characters, so every order id needs at least two.
        // Before the switch, OS, QP, SP and VP ids show the link in any status, and TO ids show it
        // only for status 2 or 3.
        if (myOrderBean.getOrderId().substring(0, 2).equals("OS")
                || myOrderBean.getOrderId().substring(0, 2).equals("QP")
                || myOrderBean.getOrderId().substring(0, 2).equals("SP")
                || myOrderBean.getOrderId().substring(0, 2).equals("VP")
                || (myOrderBean.getOrderId().substring(0, 2).equals("TO") && (myOrderBean.getOrderStatus().equals("2") || myOrderBean.getOrderStatus().equals("3")))) {
            baseViewHolder.setVisible(R.id.tv_watch_receipt, true);
        } else {
            baseViewHolder.setGone(R.id.tv_watch_receipt, true);
        }
        // Statuses 1, 4, 5, 6, 7, 9 and 10 hide the link, and 2, 3 and 8 keep the prefix decision.
        // For example, an OS id with status 8 keeps the link, while a TO id with status 8 already
        // lost it above. A status outside 1 to 10 matches no case, so the label keeps whatever
        // text and colour the view already had.
        switch (myOrderBean.getOrderStatus()) {
            case "1":
                baseViewHolder.setText(R.id.tv_order_state, "未付款");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "2":
                baseViewHolder.setText(R.id.tv_order_state, "已付款");
                // Only status 2 uses colorPrimary and status 3 blue_text; every other listed
                // status uses color_FF5400.
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.colorPrimary));
                break;
            case "3":
                baseViewHolder.setText(R.id.tv_order_state, "已完成");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.blue_text));
                break;
            case "4":
                baseViewHolder.setText(R.id.tv_order_state, "已取消");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "5":
                baseViewHolder.setText(R.id.tv_order_state, "支付失败");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "6":
                baseViewHolder.setText(R.id.tv_order_state, "退款中");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "7":
                baseViewHolder.setText(R.id.tv_order_state, "退款成功");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "8":
                baseViewHolder.setText(R.id.tv_order_state, "退款失败");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                break;
            case "9":
                baseViewHolder.setText(R.id.tv_order_state, "退款审核中");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
            case "10":
                baseViewHolder.setText(R.id.tv_order_state, "作废");
                baseViewHolder.setTextColor(R.id.tv_order_state, context.getResources().getColor(R.color.color_FF5400));
                baseViewHolder.setGone(R.id.tv_watch_receipt, true);
                break;
        }
        baseViewHolder.setText(R.id.tv_order_productName, myOrderBean.getProductName());
        baseViewHolder.setText(R.id.tv_order_id, "订单号" + myOrderBean.getOrderId());
        // Fees strictly between 0 and 1 are printed unrounded, e.g. 0.05 gives "应付款0.05元".
        // Everything else, including 0 and negatives, goes through BigDecimalUtils.roundByScale
        // with scale 1.
        if (myOrderBean.getOrderTotalFee() > 0 && myOrderBean.getOrderTotalFee() < 1) {
            baseViewHolder.setText(R.id.tv_order_totalFee, "应付款" + myOrderBean.getOrderTotalFee() + "元");
        } else {
            baseViewHolder.setText(R.id.tv_order_totalFee, "应付款" + BigDecimalUtils.roundByScale(myOrderBean.getOrderTotalFee(), 1) + "元");
        }


    }
}
