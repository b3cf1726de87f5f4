package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;

import java.util.List;

/**
 * 易挂考点详情: the sections of one exam point, each a title, its text and an optional picture.
 */
public class FailPointContentAdapter extends BaseQuickAdapter<FailPointContentBean, BaseViewHolder> {
    private Context context;

    public FailPointContentAdapter(Context context, List<FailPointContentBean> data) {
        super(R.layout.item_fail_point_content, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FailPointContentBean item) {
        helper.setText(R.id.tv_fail_content_title, item.getTitle());
        helper.setText(R.id.tv_fail_content, item.getContent());
        ImageView ivPic = helper.getView(R.id.iv_fail_content);
        // Set in both branches, since a recycled row keeps the last visibility.
        if (TextUtils.isEmpty(item.getPicUrl())) {
            helper.setGone(R.id.iv_fail_content, true);
        } else {
            helper.setGone(R.id.iv_fail_content, false);
            Glide.with(context).load(item.getPicUrl()).into(ivPic);
        }
    }
}
