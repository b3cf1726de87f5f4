/*
 * List adapter with load-more support that shows one row per SecretBean: the first picture when
 * any exist, the title, and the view, like and reply counts. Rows are recycled, so each binding
 * sets the picture's visibility either way instead of relying on its earlier state.
 */
package com.example.lejiaxueche.slc.app.module.main.ui.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.slc.app.appbase.utils.GlideUtils;

import java.util.List;

public class SubjectCheatsAdapter extends BaseQuickAdapter<SecretBean, BaseViewHolder>
        implements LoadMoreModule {
    public SubjectCheatsAdapter(List<SecretBean> data) {
        super(R.layout.main_item_subject_cheats_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecretBean secretBean) {
        // Only the first picture is shown; when the list is null or empty the image view is
        // hidden.
        if (CollectionUtils.isNotEmpty(secretBean.getPictureUrlList())) {
            Glide.with(helper.itemView).load(secretBean.getPictureUrlList().get(0)).apply(GlideUtils.getCenterCropOptions())
                    .into((ImageView) helper.getView(R.id.iv_secret));
            // Showing it again is needed because a recycled row may have been hidden by an earlier
            // item without pictures.
            helper.setGone(R.id.iv_secret, false);
        } else {
            helper.setGone(R.id.iv_secret, true);
        }

        helper.setText(R.id.tv_title, secretBean.getTitle());
        // Counts are turned into strings first, since passing an int to setText would treat it as
        // a string resource id.
        helper.setText(R.id.tv_watch, String.valueOf(secretBean.getViewNum()));
        helper.setText(R.id.tv_agree, String.valueOf(secretBean.getLikeNum()));
        helper.setText(R.id.tv_comment, String.valueOf(secretBean.getReplyNum()));
    }
}
