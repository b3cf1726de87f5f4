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
 * A grid or strip of pictures (school honours, scale, post and evaluation pictures, signature
 * strokes) in iv_image of the caller's cell layout: a bitmap as it is, a URL loaded.
 */
public class SchoolHonorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    public SchoolHonorAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        if (item instanceof Bitmap) {
            ivImage.setImageBitmap((Bitmap) item);
        } else {
            Glide.with(context).load(item).placeholder(R.drawable.icon_default).into(ivImage);
        }
    }
}
