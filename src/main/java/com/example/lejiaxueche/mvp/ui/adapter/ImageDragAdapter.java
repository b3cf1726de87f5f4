package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

/**
 * The pictures chosen for upload, each with a delete button (a child click), followed by the
 * "add" cell, which the list holds as an empty string.
 */
public class ImageDragAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public ImageDragAdapter(List<String> data, Context context) {
        super(R.layout.item_image_drag, data);
        this.context = context;
        addChildClickViewIds(R.id.tv_drag_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_drag_image);
        // Every view is set in both branches, since a recycled cell keeps the last state.
        if (TextUtils.isEmpty(item)) {
            Glide.with(context).clear(ivImage);
            helper.setGone(R.id.iv_drag_image, true);
            helper.setGone(R.id.tv_drag_delete, true);
            helper.setGone(R.id.tv_drag_add, false);
        } else {
            helper.setGone(R.id.iv_drag_image, false);
            helper.setGone(R.id.tv_drag_delete, false);
            helper.setGone(R.id.tv_drag_add, true);
            Glide.with(context).load(item).centerCrop().into(ivImage);
        }
    }
}
