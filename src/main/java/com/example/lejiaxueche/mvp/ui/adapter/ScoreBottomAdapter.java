/*
 * Binds a short list of options, each with a drawable picture, an option label and a description.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.ScoreBottomBean;

import java.util.List;

public class ScoreBottomAdapter extends BaseQuickAdapter<ScoreBottomBean, BaseViewHolder> {
    private Context context;

    public ScoreBottomAdapter(Context context, @Nullable List<ScoreBottomBean> data) {
        super(R.layout.item_score_bottom, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBottomBean item) {
        // The value goes in as an Integer, so Glide takes its load(Integer) overload, which treats
        // the number as an Android resource id rather than a path or URL.
        Glide.with(context)
                .load(Integer.valueOf(item.getResId()))
                .into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_option, item.getOption());
        helper.setText(R.id.tv_option_desc, item.getDesc());
    }
}
