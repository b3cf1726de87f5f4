/*
 * Draws each label from its selected flag: an orange background with white text when selected,
 * light gray with gray text otherwise. Both click paths call super first, which hands the tap to
 * the screen's listener that flips the flag, and then re-run convert for that one row.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.LabelsStateBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * Evaluation labels that toggle on tap. The screen's click listeners flip the bean's state; the
 * tapped label is redrawn after them.
 */
public class EvaluateLabelsAdapter extends BaseQuickAdapter<LabelsStateBean, BaseViewHolder> {
    private Context context;

    public EvaluateLabelsAdapter(Context context, List<LabelsStateBean> data) {
        super(R.layout.item_evaluate_label, data);
        this.context = context;
        // Without this registration, a tap on tv_label would not reach the child-click listener,
        // and only the whole-item click would fire.
        addChildClickViewIds(R.id.tv_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelsStateBean item) {
        helper.setText(R.id.tv_label, item.getLabels());
        if (item.isSelected()) {
            helper.setBackgroundResource(R.id.tv_label, R.drawable.shape_orange_with_corner15);
            helper.setTextColor(R.id.tv_label, ArmsUtils.getColor(context, R.color.white));
        } else {
            helper.setBackgroundResource(R.id.tv_label, R.drawable.shape_light_gray_corners15);
            helper.setTextColor(R.id.tv_label, ArmsUtils.getColor(context, R.color.textcolor_666666));
        }
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // The listener runs before the redraw; in the reverse order the row would be drawn with
        // the state from before the tap.
        super.setOnItemClick(v, position);
        notifyItemChanged(position);
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        super.setOnItemChildClick(v, position);
        notifyItemChanged(position);
    }
}
