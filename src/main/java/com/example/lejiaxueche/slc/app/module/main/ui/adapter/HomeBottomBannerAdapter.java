/*
 * Banner adapter whose items are plain image source strings, each loaded into iv_pic_ad on a
 * main_item_home_bottom_banner_view page.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeBottomBannerAdapter extends BaseBannerAdapter<String> {
    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // The item string goes to Glide unchanged as the load source, with center cropping
        // applied.
        Glide.with(holder.itemView).load(data).apply(GlideUtils.getCenterCropOptions())
                .into((ImageView) holder.findViewById(R.id.iv_pic_ad));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.main_item_home_bottom_banner_view;
    }
}
