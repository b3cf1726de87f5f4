/*
 * Fills ranked rows of special points, each showing its rank, a name and a count. The name follows
 * the "rank_type" integer in MMKV, read on every bind: 1, also the default when unset, shows the
 * point name, and any other value shows the topic name.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;

import java.util.List;

public class SpecialPointAdapter extends BaseQuickAdapter<SpecialItemBean, BaseViewHolder> {

    private Context context;
    public SpecialPointAdapter(Context context, List<SpecialItemBean> data) {
        super(R.layout.item_special_point, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialItemBean item) {
        // getAdapterPosition is 0-based, so the row at position 0 shows rank 1.
        helper.setText(R.id.tv_point_type, String.valueOf(helper.getAdapterPosition() + 1));
        if(MmkvHelper.getInstance().getMmkv().decodeInt("rank_type", 1) == 1){
            helper.setText(R.id.tv_point_type_name, item.getPointName());
        } else {
            helper.setText(R.id.tv_point_type_name, item.getTopicName());
        }
        helper.setText(R.id.tv_point_type_num, String.valueOf(item.getCount()));
    }
}
