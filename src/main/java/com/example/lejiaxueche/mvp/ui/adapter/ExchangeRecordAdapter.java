/*
 * Binds each ExchangeRecordBean to a row showing its picture, title, points paid and creation
 * time.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ExchangeRecordBean;

import java.util.List;

/**
 * 兑换记录: each exchanged commodity with its picture, the points paid and when.
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean, BaseViewHolder> {
    private Context context;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordBean> data) {
        super(R.layout.item_exchange_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean item) {
        ImageView ivPic = helper.getView(R.id.iv_exchange_pic);
        // The placeholder fills the view until the load finishes, so a recycled row does not keep
        // showing the previous commodity's picture.
        Glide.with(context).load(item.getMainPic()).placeholder(R.drawable.icon_default).into(ivPic);
        helper.setText(R.id.tv_exchange_title, item.getTitle());
        // The points value is followed by the unit, e.g. 200 becomes "200积分".
        helper.setText(R.id.tv_exchange_point, item.getPoint() + "积分");
        helper.setText(R.id.tv_exchange_time, item.getCreateTime());
    }
}
