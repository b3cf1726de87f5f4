package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;

import java.util.List;

/**
 * 学车秘籍: each article with its title, cover picture and its view, like and reply counts.
 */
public class SecretAdapter extends BaseQuickAdapter<SecretBean, BaseViewHolder> {
    private Context context;

    public SecretAdapter(Context context, List<SecretBean> data) {
        super(R.layout.item_subject_secret, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecretBean item) {
        helper.setText(R.id.tv_subject_secret_title, item.getTitle());
        ImageView ivPic = helper.getView(R.id.iv_subject_secret);
        Glide.with(context)
                .load(item.getPostPictureUrl())
                .apply(CommonUtil.toRequestOptions(10))
                .into(ivPic);
        // Counts go through String.valueOf: an int given to setText is taken as a resource id.
        helper.setText(R.id.tv_subject_secret_view, item.getViewNum() + "人看过");
        helper.setText(R.id.tv_subject_secret_like, String.valueOf(item.getLikeNum()));
        helper.setText(R.id.tv_subject_secret_reply, String.valueOf(item.getReplyNum()));
    }
}
