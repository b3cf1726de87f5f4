/*
 * Binds each step to a row showing its number, its description and a picture when it has one.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.TeachingProgramBean;

import java.util.List;

/**
 * The numbered steps of one teaching content, each with its text and an optional picture.
 */
public class TeachingProgramAdapter extends BaseQuickAdapter<TeachingProgramBean.StepListBean, BaseViewHolder> {
    /**
     * Glide.with needs this context, and it ties each picture load to that context's lifecycle.
     */
    private Context context;

    public TeachingProgramAdapter(Context context, List<TeachingProgramBean.StepListBean> data) {
        super(R.layout.item_teaching_step, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingProgramBean.StepListBean item) {
        // The number comes from the row's position and not from the bean, so steps are numbered in
        // list order: position 0 shows "步骤1" and position 2 shows "步骤3".
        helper.setText(R.id.tv_step_index, "步骤" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_step_desc, item.getStepDesc());
        ImageView ivStep = helper.getView(R.id.iv_step_pic);
        // Set in both branches, since a recycled row keeps the last visibility.
        if (TextUtils.isEmpty(item.getStepPic())) {
            // A null or empty picture path hides the image, so the row takes no room for it.
            helper.setGone(R.id.iv_step_pic, true);
        } else {
            helper.setGone(R.id.iv_step_pic, false);
            // The image is made visible before the load starts, because a recycled row may still
            // have it hidden from a step without a picture.
            Glide.with(context).load(item.getStepPic()).into(ivStep);
        }
    }
}
