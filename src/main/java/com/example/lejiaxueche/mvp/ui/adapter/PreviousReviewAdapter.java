/*
 * Binds review cards, each showing a product picture loaded through Glide, a viewer count, the
 * activity start time and the product name, using a layout the caller chooses. One adapter-wide
 * mode value, set by setPosition, switches every row between a compact style and a detailed style
 * that also shows car and sign-up counts.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.RoundedCornersTransform;

import java.util.List;

public class PreviousReviewAdapter extends BaseQuickAdapter<PreviousReviewBean, BaseViewHolder> {
    private Context context;
    private int layoutId;
    /**
     * This is a layout mode shared by all rows, not a row index. In convert, 1 selects the compact
     * style and any other value selects the detailed one; it defaults to 0.
     */
    private int position;

    public PreviousReviewAdapter(Context context, int layoutId, @Nullable List<PreviousReviewBean> data) {
        super(layoutId, data);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Only rows bound after this call pick up the new mode, because this method does not notify
     * the adapter.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviousReviewBean item) {
        ImageView iv_product_pic = helper.getView(R.id.iv_product_pic);
        // 30f is the corner size handed to RoundedCornersTransform, and the per-corner flags set
        // on the next line go with it.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 30f);
        roundedCornersTransform.setNeedCorner(true, true, false, false);//只显示一边有圆角
        RequestOptions cornerOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(roundedCornersTransform);
        Glide.with(context)
                .load(item.getProductPicturePath())
                .apply(cornerOptions)
                .into(iv_product_pic);
        TextView tv_watch_num = helper.getView(R.id.tv_watch_num);
        if (position == 1) {
            // In compact mode a second Glide request into the same ImageView replaces the rounded
            // load above, using CommonUtil.toRequestOptions(40) instead.
            Glide.with(context)
                    .load(item.getProductPicturePath())
                    .apply(CommonUtil.toRequestOptions(40))
                    .into(iv_product_pic);
            helper.setGone(R.id.tv_date, true);
            tv_watch_num.setTextColor(context.getResources().getColor(R.color.white));
            tv_watch_num.setText(item.getViewNum() + "观看");
        } else {
            tv_watch_num.setText(item.getViewNum() + "人观看");
            // getActivityRules() is dereferenced here and again for the start time below, so a
            // null rules object throws in both modes.
            helper.setText(R.id.tv_carNum, item.getActivityRules().getCarNumber() + "辆");
            helper.setText(R.id.tv_sign_num, item.getParticipateCount() + "人");
        }
        helper.setText(R.id.tv_date, item.getActivityRules().getStartTime());
        helper.setText(R.id.tv_name, item.getProductName());
    }
}
