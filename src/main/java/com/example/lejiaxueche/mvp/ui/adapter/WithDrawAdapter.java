/*
 * Fills a withdrawal history list, with each row showing a record's status text, apply time and
 * amount.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.mine.WithDrawRecordBean;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<WithDrawRecordBean, BaseViewHolder> {

    private Context context;

    public WithDrawAdapter(Context context,List<WithDrawRecordBean> data) {
        super(R.layout.layout_item_with_draw_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawRecordBean item) {
        helper.setText(R.id.tv_type,item.getCashBackStatusStr());
        helper.setText(R.id.tv_time,item.getApplyTime());
        // The amount is shown as an outflow: a value of 50 reads "-50元".
        helper.setText(R.id.tv_money,"-"+item.getCashBackMoney()+"元");
    }
}
