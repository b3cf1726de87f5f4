/*
 * Shows a row of student avatars, each list element being an image source that Glide loads into a
 * single ImageView.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;

import java.util.List;

public class TrainingStuPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public TrainingStuPicAdapter(Context context, List<String> data) {
        super(R.layout.item_training_sign_up_icon, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivStudentHead = helper.getView(R.id.iv_studentHead);
        // A null entry loads the app icon instead. Loading into the view in both cases also
        // replaces the image a recycled holder showed before.
        if (item!=null){
            Glide.with(context).load(item).into(ivStudentHead);
        }else {
            Glide.with(context).load(R.mipmap.icon).into(ivStudentHead);
        }
    }
}
