/*
 * Binds each FailPointBean to a row showing the deduction's name and its score.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.FailPointBean;

import java.util.List;

/**
 * 易挂考点: each point where the exam is often failed and the points it costs.
 */
public class FailPointAdapter extends BaseQuickAdapter<FailPointBean, BaseViewHolder> {
    private Context context;

    public FailPointAdapter(Context context, List<FailPointBean> data) {
        super(R.layout.item_fail_point, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FailPointBean item) {
        helper.setText(R.id.tv_fail_point_name, item.getDeductName());
        // The score is wrapped in text, e.g. 10 becomes "扣10分".
        helper.setText(R.id.tv_fail_point_score, "扣" + item.getDeductScore() + "分");
    }
}
