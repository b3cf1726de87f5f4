/*
 * Binds commodities to rows showing an image, the title and the current point price as plain text.
 * When the original price differs from the current one, a struck-through original price is added;
 * otherwise that view is hidden. Unlike CommodityAdapter, no child click ids are registered and
 * the price text carries no size or colour spans.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;

import java.util.List;

public class CommodityLikeAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {
    private Context context;


    public CommodityLikeAdapter(Context context, @Nullable List<CommodityBean> data) {
        super(R.layout.item_commodity_like, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean item) {
        ImageView imageView = helper.getView(R.id.iv_commodity_pic);
        Glide.with(context).load(item.getMainPic()).into(imageView);
        helper.setText(R.id.tv_commodity_name,item.getTitle());
        helper.setText(R.id.tv_commodity_integral,item.getPoint()+"积分");
        // The struck-through text carries the same suffix as the current price, so an original
        // value of 200 gives "原价:200积分", with the strike covering the whole string.
        if (item.getOriginalPoint() != item.getPoint()) {
            SpannableString spannableString = new SpannableString("原价:"+item.getOriginalPoint()+"积分");
            spannableString.setSpan(new StrikethroughSpan(),0,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_commodity_cost_integral,spannableString);
            helper.setGone(R.id.tv_commodity_cost_integral,false);
        } else {
            helper.setGone(R.id.tv_commodity_cost_integral,true);
        }


    }
}
