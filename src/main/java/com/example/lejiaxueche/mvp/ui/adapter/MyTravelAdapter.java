/*
 * Shows travel status records, one per item_my_travel row, each with a status description and an
 * operation time. The first row's position marker gets a different background from the rest.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TravelBean;

import java.util.List;

public class MyTravelAdapter extends BaseQuickAdapter<TravelBean, BaseViewHolder> {

    private Context context;
    public MyTravelAdapter(Context context, List<TravelBean> travelBeans) {
        super(R.layout.item_my_travel, travelBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TravelBean item) {
        // A null entry binds nothing, so that row keeps the layout's content or whatever a
        // recycled row last showed.
        if (item != null) {
            holder.setVisible(R.id.ll_context,true);
            holder.setText(R.id.tv_remarks,item.getStatusDesc());
            holder.setText(R.id.tv_opTime,item.getOpTime());

            // Only the row at adapter position 0 gets the orange marker background; the others get the
            // layout's gray one back, since rows are recycled.
            if (holder.getAdapterPosition() == 0) {
                holder.setBackgroundResource(R.id.iv_position, R.drawable.shape_orange_with_corner25);
            } else {
                holder.setBackgroundResource(R.id.iv_position, R.drawable.shape_light_gray_corners15);
            }
        }
    }
}
