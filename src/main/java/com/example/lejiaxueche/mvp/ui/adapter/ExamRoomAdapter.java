/*
 * Shows each exam-room video as a cover image, loaded by Glide from the video picture URL with
 * options from CommonUtil.toRequestOptions(40). The caller supplies the layout, which must contain
 * iv_front.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ProductVideoBean;
import com.example.lejiaxueche.app.utils.CommonUtil;

import java.util.List;

public class ExamRoomAdapter extends BaseQuickAdapter<ProductVideoBean.VideosBean, BaseViewHolder> {

    private Context context;
    private int layoutResId;

    public ExamRoomAdapter(Context context, int layoutResId, @Nullable List<ProductVideoBean.VideosBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductVideoBean.VideosBean item) {
        ImageView ivFront = helper.getView(R.id.iv_front);
        RequestOptions options = CommonUtil.toRequestOptions(40);
        Glide.with(context).load(item.getVideoPicUrl()).apply(options).into(ivFront);
    }
}
