/*
 * Banner adapter that fills each main_item_home_activity_banner_view page by loading the
 * ActivityBean's cover URL into iv_pic_ad with Glide.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.slc.app.module.main.data.entity.ActivityBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomeActivityBannerAdapter extends BaseBannerAdapter<ActivityBean> {
    @Override
    protected void bindData(BaseViewHolder<ActivityBean> holder, ActivityBean data, int position, int pageSize) {
        // Unlike the other banner adapters here, no crop options are applied, so the image keeps
        // the ImageView's own scale settings.
        Glide.with(holder.itemView)
                .load(data.getCoverUrl())
                .into((ImageView) holder.findViewById(R.id.iv_pic_ad));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.main_item_home_activity_banner_view;
    }
}
