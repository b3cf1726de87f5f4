/*
 * Binds each AdvertisementBean to item_advertisement: its picture goes through Glide with the
 * shared request options, and its name goes into the text.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.utils.CommonUtil;

import java.util.List;

/**
 * Advertised products of the training activities: a rounded picture with the product name.
 */
public class AdvertisementAdapter extends BaseQuickAdapter<AdvertisementBean, BaseViewHolder> {
    /**
     * Glide.with needs this context, and it ties each load to that context's lifecycle.
     */
    private Context context;

    public AdvertisementAdapter(Context context, List<AdvertisementBean> data) {
        super(R.layout.item_advertisement, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvertisementBean item) {
        ImageView ivPic = helper.getView(R.id.iv_advertisement_pic);
        Glide.with(context)
                .load(item.getProductPicturePath())
                .apply(CommonUtil.toRequestOptions(20))
                .into(ivPic);
        helper.setText(R.id.tv_advertisement_name, item.getProductName());
    }
}
