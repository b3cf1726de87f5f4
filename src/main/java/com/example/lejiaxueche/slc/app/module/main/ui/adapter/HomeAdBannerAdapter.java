/*
 * Banner adapter for home ads: each main_item_home_ad_view page shows a BannerBean's picture URL
 * in iv_pic_ad, loaded by Glide.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.example.lejiaxueche.slc.app.module.main.data.entity.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeAdBannerAdapter extends BaseBannerAdapter<BannerBean> {
    @Override
    protected void bindData(BaseViewHolder<BannerBean> holder, BannerBean data, int position, int pageSize) {
        // The shared center-crop options scale the picture to fill the ImageView and trim whatever
        // overflows.
        Glide.with(holder.itemView).load(data.getPictureUrl()).apply(GlideUtils.getCenterCropOptions())
                .into((ImageView) holder.findViewById(R.id.iv_pic_ad));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.main_item_home_ad_view;
    }
}
