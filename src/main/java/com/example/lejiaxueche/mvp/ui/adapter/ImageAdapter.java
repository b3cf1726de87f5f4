package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

/**
 * One picture per row in iv_image of the caller's layout: a bitmap is shown as it is, a URL or
 * path is loaded.
 */
public class ImageAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public ImageAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        if (item instanceof Bitmap) {
            ivImage.setImageBitmap((Bitmap) item);
        } else {
            Glide.with(context).load(item).into(ivImage);
        }
    }
}
