/*
 * Generic adapter for menu grids, coach gift choices and commodity images that picks its binding
 * by each item's runtime class. Menu items get a name, an icon (local icon, GIF or remote image),
 * an optional tag and, in the large-text layout, an activity tag on the fourth row. Gift items
 * show either a price with a name or a count. Their selection highlight depends on pos, which
 * setPos updates before redrawing every row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.specialBean.NormalMenuBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachGiftBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class NormalMenuAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Context context;
    private int layoutId;
    /**
     * Adapter position of the selected gift row. -1 matches no row, so no highlight is drawn until
     * setPos is called.
     */
    private int pos = -1;

    /**
     * notifyDataSetChanged rebinds every row, so the previously highlighted row loses its
     * background as well as the new row gaining one.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public NormalMenuAdapter(Context context, int layoutId, List<T> data) {
        super(layoutId, data);
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof NormalMenuBean) {
            if (TextUtils.isEmpty(((NormalMenuBean) item).getName()))
                helper.setGone(R.id.tv_name,true);
            else
                helper.setGone(R.id.tv_name,false);
            helper.setText(R.id.tv_name, ((NormalMenuBean) item).getName());
            // An empty imageUrl falls back to the local icon. Only the one name compared below is
            // loaded as an animated GIF.
            if (TextUtils.isEmpty(((NormalMenuBean) item).getImageUrl())) {
                if (TextUtils.equals(((NormalMenuBean) item).getName(), "精选题库")) {

                    Glide.with(context)
                            .asGif()
                            .load(((NormalMenuBean) item).getIcon())
                            .into((ImageView) helper.getView(R.id.iv_icon));
                } else {
                    Glide.with(context)
                            .load(((NormalMenuBean) item).getIcon())
                            .into((ImageView) helper.getView(R.id.iv_icon));
                }
            }
            else
                Glide.with(context)
                        .load(((NormalMenuBean) item).getImageUrl())
                        .into((ImageView) helper.getView(R.id.iv_icon));

            // The tag is shown when isShowTag is true and hidden otherwise.
            if (((NormalMenuBean) item).isShowTag())
                helper.setGone(R.id.iv_tag,false);
            else
                helper.setGone(R.id.iv_tag,true);

            // 活动标签
            if (layoutId == R.layout.layout_normal_large_text && helper.getAdapterPosition() == 3) {
                helper.setVisible(R.id.tv_activity_tag, true);
            } else if (layoutId == R.layout.layout_normal_large_text) {
                helper.setVisible(R.id.tv_activity_tag, false);
            }
        } else if (item instanceof CoachGiftBean) {
            Glide.with(context)
                    .load(((CoachGiftBean) item).getGiftPicturePath())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            helper.setText(R.id.tv_price,"¥" + ((CoachGiftBean) item).getValueFee());
            // A gift without an amount shows its price and name and can be highlighted. A gift
            // with an amount such as "3" shows "3次" and hides the price.
            if (TextUtils.isEmpty(((CoachGiftBean) item).getGiftAmount())) {
                helper.setGone(R.id.tv_price,false);
                helper.setText(R.id.tv_name, ((CoachGiftBean) item).getGiftName());
                // The highlight needs both pos equal to this row's position and the item flagged
                // selected. Otherwise the background is cleared, so a recycled row drops an
                // earlier highlight.
                if (pos == helper.getAdapterPosition() && ((CoachGiftBean) item).isSelected())
                    helper.itemView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_solid_green_corner10_orange_stroke));
                else
                    helper.itemView.setBackground(null);
            } else {
                helper.setText(R.id.tv_name, ((CoachGiftBean) item).getGiftAmount() + "次");
                helper.setGone(R.id.tv_price,true);
            }

        } else if (item instanceof String) {
            Glide.with(context)
                    .load((String) item)
                    .into((ImageView) helper.getView(R.id.iv_commodity_pic));
        }

    }
}
