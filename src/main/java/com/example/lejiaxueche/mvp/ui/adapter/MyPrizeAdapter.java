/*
 * Binds each prize record to an item_my_prize row. It loads the prize picture with Glide, fills
 * the title and usage text, then sets the use button, label icon and status text from the record's
 * receive status string. The button is registered as a child click view, so its taps go to
 * whatever child click listener the owner sets on the adapter. Whether such a tap is possible
 * depends on the enabled state chosen here.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.MyPrizeBean;

import java.util.List;

public class MyPrizeAdapter extends BaseQuickAdapter<MyPrizeBean, BaseViewHolder> {

    private Context context;

    public MyPrizeAdapter(Context context, List<MyPrizeBean> myPrizeBeans) {
        super(R.layout.item_my_prize, myPrizeBeans);
        this.context = context;
        // Registers btn_use so its taps go through the adapter's child click listener rather than
        // the row click listener.
        addChildClickViewIds(R.id.btn_use);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPrizeBean item) {
        ImageView imageView = holder.getView(R.id.iv_prize_pic);
        Glide.with(context)
                .load(item.getGiftPicturePath())
                .into(imageView);
        holder.setText(R.id.tv_prize_title,item.getPackageName());
        holder.setText(R.id.tv_use_desc,item.getUseDesc());
        // The status is compared as a string with TextUtils.equals, which also accepts null. A
        // status other than "0", "1" or "2" matches no branch, so the button, label and status
        // text keep the state the reused row last had.
        if (TextUtils.equals(item.getReceiveStatus(),"1")) {       //已经领取
            holder.setEnabled(R.id.btn_use,false);
            holder.setText(R.id.btn_use,"已领取");
            holder.setTextColor(R.id.btn_use,context.getResources().getColor(R.color.gray));
            holder.setVisible(R.id.iv_label,true);
            holder.setText(R.id.tv_status,"已领取");
            holder.setVisible(R.id.tv_status,true);
        } else if (TextUtils.equals(item.getReceiveStatus(),"0")) {// 可领取
            holder.setEnabled(R.id.btn_use,true);
            holder.setText(R.id.btn_use,"可领取");
            holder.setTextColor(R.id.btn_use,context.getResources().getColor(R.color.black));
            // setGone is used rather than a plain hide, so in claimable rows the label and status
            // text take no space.
            holder.setGone(R.id.iv_label,true);
            holder.setGone(R.id.tv_status,true);
        } else if (TextUtils.equals(item.getReceiveStatus(),"2")) { //已转赠
            holder.setEnabled(R.id.btn_use,false);
            holder.setText(R.id.btn_use,"已转赠");
            holder.setTextColor(R.id.btn_use,context.getResources().getColor(R.color.gray));
            holder.setVisible(R.id.iv_label,true);
            holder.setText(R.id.tv_status,"已转赠");
            holder.setVisible(R.id.tv_status,true);
        }
    }
}
