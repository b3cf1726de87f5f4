/*
 * Binds each coach to a row showing the coach's name, school and teaching years.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolCoachBean;

import java.util.List;

/**
 * 驾校教练: the coaches of a school with their school and years of teaching.
 */
public class SchoolCoachAdapter extends BaseQuickAdapter<SchoolCoachBean.CoachInfoBean, BaseViewHolder> {
    private Context context;

    public SchoolCoachAdapter(Context context, List<SchoolCoachBean.CoachInfoBean> data) {
        super(R.layout.item_school_coach, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCoachBean.CoachInfoBean item) {
        helper.setText(R.id.tv_school_coach_name, item.getName());
        helper.setText(R.id.tv_school_coach_school, item.getSchool_name());
        // The years are wrapped in text, e.g. 8 becomes "教龄8年"; the concatenation makes sure a
        // String is passed, not a resource id.
        helper.setText(R.id.tv_school_coach_year, "教龄" + item.getTraining_year() + "年");
    }
}
