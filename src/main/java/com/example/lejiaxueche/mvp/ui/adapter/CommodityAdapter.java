/*
 * Binds each commodity to a card row. The row shows a Glide-loaded image, the title, and a price
 * line and a stock line whose numeric parts are enlarged 1.5 times and tinted colorPrimary. A
 * struck-through original price appears only when it differs from the current price. Taps on the
 * exchange button reach the adapter's child-click listener.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CommodityBean;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<CommodityBean, BaseViewHolder> {
    private Context context;

    public CommodityAdapter(Context context, @Nullable List<CommodityBean> data) {
        super(R.layout.item_my_integral_commodity, data);
        this.context = context;
        // Registers btn_exchange so taps on it are delivered through the adapter's item-child
        // click listener rather than as a row click.
        addChildClickViewIds(R.id.btn_exchange);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean item) {
        ImageView imageView = helper.getView(R.id.iv_commodity_pic);
        Glide.with(context).load(item.getMainPic()).into(imageView);
        helper.setText(R.id.tv_commodity_name,item.getTitle());
        SpannableString spannableString = new SpannableString(item.getPoint()+"积分");
        // The span ends at length()-2, so only the number is styled and the two-character suffix
        // is not; a point value of 100 gives text of length 5 and a span from 0 to 3, covering
        // "100".
        spannableString.setSpan(new RelativeSizeSpan(1.5f),0,spannableString.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),0,spannableString.length()-2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_commodity_integral,spannableString);

        SpannableString spannableString2 = new SpannableString("剩余"+item.getStock()+"件");
        // The span runs from 2 to length()-1, skipping the two-character prefix and the
        // one-character suffix; a stock of 7 gives length 4 and styles only index 2, the "7".
        spannableString2.setSpan(new RelativeSizeSpan(1.5f),2,spannableString2.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),2,spannableString2.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_store,spannableString2);

        // The original-price view is set visible or gone in both branches, so a recycled row never
        // keeps the previous item's visibility.
        if (item.getOriginalPoint() != item.getPoint()) {
            SpannableString spannableString3 = new SpannableString("原价:"+item.getOriginalPoint());
            spannableString3.setSpan(new StrikethroughSpan(),0,spannableString3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_originalPoint,spannableString3);
            helper.setGone(R.id.tv_originalPoint,false);
        } else {
            helper.setGone(R.id.tv_originalPoint,true);
        }
    }
}
