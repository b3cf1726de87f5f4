/*
 * Binds the expandable parent row of a city practice list, where each node is a CityPracticeBean
 * whose practice item supplies the title, item count, fee, struck-through original fee and cover
 * image. A full bind fills every view, and a partial bind carrying payload 110 only re-animates
 * the arrow. Clicking the row calls expandOrCollapse with that same payload. setArrowSpin maps the
 * node's expanded flag to an arrow rotation and row background, so both binds stay consistent.
 */
package com.example.lejiaxueche.mvp.ui.adapter.Provider;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.CityPracticeBean;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;

import java.util.List;

public class FirstProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_training_parent;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // Assumes every node given to this provider is a CityPracticeBean; any other node type
        // throws ClassCastException here.
        CityPracticeBean entity = (CityPracticeBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, entity.getPracticeItemBean().getPracticeType());
        baseViewHolder.setImageResource(R.id.iv_down, R.mipmap.icon_up1);
        baseViewHolder.setText(R.id.tv_desc, "" + entity.getPracticeItemBean().getTypeCount() + "个单项");
        // The fee band picks the scale passed to roundByScale: 12.5 (above 10) gets 0, 0.005
        // (below 0.01) gets 0, 0.5 gets 2, and 5 (from 1 to 10) gets 1.
        double fee = entity.getPracticeItemBean().getFee();
        if (fee > 10) {
            baseViewHolder.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 0));
        } else if (fee < 0.01) {
            baseViewHolder.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 0));
        } else if (fee < 1) {
            baseViewHolder.setText(R.id.tv_fee, BigDecimalUtils.roundByScale(fee, 2));
        } else {
            baseViewHolder.setText(R.id.tv_fee,  BigDecimalUtils.roundByScale(fee, 1));
        }


        SpannableString sb = new SpannableString("原价：" + "¥" + BigDecimalUtils.roundByScale(entity.getPracticeItemBean().getOriginalFee(), 0));
        StrikethroughSpan ss = new StrikethroughSpan();
        // The span runs from 0 to sb.length(), so the "原价：¥" prefix is struck through along with
        // the number.
        sb.setSpan(ss, 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.tv_ori_fee, sb);
        ImageView  imageView = baseViewHolder.getView(R.id.iv_pic);
        Glide.with(getContext()).load(entity.getPracticeItemBean().getCoverUrl()).into(imageView);
        // Without animation the arrow snaps to the state already stored on the node, so a recycled
        // holder never shows a stale rotation.
        setArrowSpin(baseViewHolder, baseNode, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        // Other payloads are ignored, so a partial bind without 110 leaves text, image and arrow
        // unchanged.
        for (Object payload : payloads) {
            // 110 is the payload sent with expand/collapse
            if (payload instanceof Integer && (int) payload == 110) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Expanded sets rotation 0 with the top-rounded background, and collapsed sets 180 with the
     * other background. When animated, the rotation eases over 200 ms toward the same target
     * angles.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        CityPracticeBean entity = (CityPracticeBean) data;
        ImageView imageView = helper.getView(R.id.iv_down);
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                imageView.setRotation(0);
            }
            helper.setBackgroundResource(R.id.ll_parent, R.drawable.shape_with_top_corner10);
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageView).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180f).start();
            } else {
                imageView.setRotation(180);
            }
            helper.setBackgroundResource(R.id.ll_parent, R.drawable.ui_bg_color_surface_8);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The 110 passed here is the payload the partial convert checks for, so the two values
        // must be changed together.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

}
