/*
 * List adapter with load-more support that shows one row per TeachVideoBean: a poster image loaded
 * by Glide with center crop and rounded corners, the video title, and a watch-count label.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;

import java.util.List;

public class SubjectTeachingVideoAdapter extends BaseQuickAdapter<TeachVideoBean, BaseViewHolder>
        implements LoadMoreModule {
    public SubjectTeachingVideoAdapter(List<TeachVideoBean> data) {
        super(R.layout.main_item_subject_teaching_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachVideoBean teachVideoBean) {
        // Loads the poster URL into iv_cover using the shared center-crop options plus an 8-radius
        // rounded-corner transformation.
        Glide.with(helper.itemView)
                .load(teachVideoBean.getPostPictureUrl())
                .apply(GlideUtils.getCenterCropOptions())
                .transform(GlideUtils.getRoundedCornersTransformation8())
                .into((ImageView) helper.getView(R.id.iv_cover));

        helper.setText(R.id.tv_video_title, teachVideoBean.getTitle());
        // The view count is passed as a format argument to the main_label_x_watch string resource,
        // not set on its own.
        helper.setText(R.id.tv_watched, StringUtils.getString(R.string.main_label_x_watch, teachVideoBean.getViewNum()));
    }
}
