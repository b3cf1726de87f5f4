/*
 * Fills an order-record row from a PracticeOrderDetailBean: order id, planned time span, address,
 * coach name and phone, remarks, and four milestone times picked out of the order's flow list.
 * Taps on the order picture and on the coach phone reach the host as child clicks. Every text view
 * is written on each bind, so a recycled row does not keep values from an earlier order.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PracticeOrderDetailBean;

import java.util.List;

public class BookRecordAdapter extends BaseQuickAdapter<PracticeOrderDetailBean, BaseViewHolder> {
    private Context context;

    public BookRecordAdapter(Context context, List<PracticeOrderDetailBean> practiceOrderDetailBeans) {
        super(R.layout.item_order_record, practiceOrderDetailBeans);
        this.context = context;
        // Both views report through the same child-click listener, so a handler has to check the
        // clicked view's id to tell them apart.
        addChildClickViewIds(R.id.iv_order_pic);
        addChildClickViewIds(R.id.tv_coach_phone);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PracticeOrderDetailBean practiceOrderDetailBean) {

        baseViewHolder.setText(R.id.tv_order_id, practiceOrderDetailBean.getSubOrderId());
        // The range form appears only when an end time is present. For example, start "09:00" with
        // end "10:00" shows "09:00 - 10:00", while a null or empty end shows the start alone.
        if(!TextUtils.isEmpty(practiceOrderDetailBean.getPlannedEndTimeStr())){
            baseViewHolder.setText(R.id.tv_order_create_time, practiceOrderDetailBean.getPlannedStartTimeStr() + " - " + practiceOrderDetailBean.getPlannedEndTimeStr());
        }else{
            baseViewHolder.setText(R.id.tv_order_create_time, practiceOrderDetailBean.getPlannedStartTimeStr());
        }
        baseViewHolder.setText(R.id.tv_place_address, practiceOrderDetailBean.getAddress());
        baseViewHolder.setText(R.id.tv_coach_name, practiceOrderDetailBean.getOrderedTeacherName());
        // A null phone hides and clears the phone view. An empty string still makes it visible.
        if (practiceOrderDetailBean.getOrderedTeacherMsisdn() != null) {
            baseViewHolder.setVisible(R.id.tv_coach_phone, true);
            baseViewHolder.setText(R.id.tv_coach_phone, practiceOrderDetailBean.getOrderedTeacherMsisdn());
        } else {
            baseViewHolder.setText(R.id.tv_coach_phone, "");
            baseViewHolder.setVisible(R.id.tv_coach_phone, false);
        }

        // Null and empty remarks both clear the view, unlike the phone check above, which tests
        // only for null.
        if(!TextUtils.isEmpty(practiceOrderDetailBean.getRemarks())){
            baseViewHolder.setText(R.id.tv_remarks, practiceOrderDetailBean.getRemarks());
        } else {
            baseViewHolder.setText(R.id.tv_remarks, "");
        }

        // The flow list must be non-null. If a step appears more than once, the last entry's time
        // wins. Steps that never appear leave their text view empty.
        baseViewHolder.setText(R.id.tv_start_time, "");
        // The clearing happens before the loop because holders are reused. Without it, a row whose
        // flow list lacks a step would show that step's time from a previously bound order.
        baseViewHolder.setText(R.id.tv_end_time, "");
        baseViewHolder.setText(R.id.tv_eff_time, "");
        baseViewHolder.setText(R.id.tv_exp_time, "");
        // Every entry is tested against all four step names. Matching is exact, so a label with
        // any extra characters sets nothing.
        for (int i = 0; i < practiceOrderDetailBean.getOrderFlowList().size(); i++) {
            if (TextUtils.equals(practiceOrderDetailBean.getOrderFlowList().get(i).getItem(), "已派单")) {
                baseViewHolder.setText(R.id.tv_start_time, practiceOrderDetailBean.getOrderFlowList().get(i).getTime());
            }
            if (TextUtils.equals(practiceOrderDetailBean.getOrderFlowList().get(i).getItem(), "已接单")) {
                baseViewHolder.setText(R.id.tv_end_time, practiceOrderDetailBean.getOrderFlowList().get(i).getTime());
            }
            if (TextUtils.equals(practiceOrderDetailBean.getOrderFlowList().get(i).getItem(), "培训计时开始")) {
                baseViewHolder.setText(R.id.tv_eff_time, practiceOrderDetailBean.getOrderFlowList().get(i).getTime());
            }
            if (TextUtils.equals(practiceOrderDetailBean.getOrderFlowList().get(i).getItem(), "培训计时结束")) {
                baseViewHolder.setText(R.id.tv_exp_time, practiceOrderDetailBean.getOrderFlowList().get(i).getTime());
            }
        }
    }


}
