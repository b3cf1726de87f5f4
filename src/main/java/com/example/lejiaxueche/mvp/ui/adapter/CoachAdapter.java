/*
 * One adapter serves three row kinds, chosen by the item's class: coach cards (CoachBean),
 * schedule day chips (CoachScheduleBean) and bookable courses (CourseBean). The layout id comes
 * from the caller, so it must contain the view ids used by whichever branch matches the list's
 * items. Only the schedule branch reads the selected position. btn_appoint is registered as a
 * child click, so booking taps on course rows reach the host.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.utils.BigDecimalUtils;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CoachAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private Context context;

    /**
     * Index of the selected schedule day. It defaults to 0, so the first day starts highlighted.
     */
    private int position;

    /**
     * All rows are redrawn because both the old and the new selection must change style.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public CoachAdapter(Context context, int layoutResId, List<T> t) {
        super(layoutResId, t);
        this.context = context;
        addChildClickViewIds(R.id.btn_appoint);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t) {
        if (t instanceof CoachBean) {
            ImageView iv_coachHead = helper.getView(R.id.iv_coachHead);
            Glide.with(context).load(((CoachBean) t).getPicture()).into(iv_coachHead);

            helper.setText(R.id.tv_coach_name, ((CoachBean) t).getName());
            helper.setText(R.id.tv_coach_school, ((CoachBean) t).getSchool_name());
            helper.setText(R.id.tv_coach_location, ((CoachBean) t).getDistance() + "km");
            // Score and price go through BigDecimalUtils.roundByScale with scale 0 before the unit
            // text is added. Distance is shown exactly as given, followed by "km".
            helper.setText(R.id.tv_coach_assess, BigDecimalUtils.roundByScale(((CoachBean) t).getTotal(), 0) + "分");
            helper.setText(R.id.tv_coach_price, "¥" + BigDecimalUtils.roundByScale(((CoachBean) t).getPrice(), 0));
            helper.setText(R.id.tv_coach_stu, ((CoachBean) t).getTraining_num() + "学员");
        } else if (t instanceof CoachScheduleBean) {
            RelativeLayout rootView = helper.getView(R.id.rootView);
            // Text colours and background are set in both branches, so a recycled chip never keeps
            // the highlight of a different day.
            if (position == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context,R.color.white));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context,R.color.white));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_with_corner15));
            } else {
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context,R.color.textcolor_666666));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context,R.color.textcolor_666666));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_light_gray_corners15));

            }
            helper.setText(R.id.tv_date, ((CoachScheduleBean) t).getScheduleDateStrD());
            helper.setText(R.id.tv_week, ((CoachScheduleBean) t).getScheduleDateStrW() + "  工作");
        } else if (t instanceof CourseBean) {
            Button btn_appoint = helper.getView(R.id.btn_appoint);
            helper.setText(R.id.tv_time_period, ((CourseBean) t).getDuration());
            helper.setText(R.id.tv_course_desc, ((CourseBean) t).getCourseName() + "(" + ((CourseBean) t).getContentDescs() + ")");
            // A course counts as full once reserved reaches or exceeds capacity, so an overbooked
            // course never shows a negative count. For example, capacity 5 with 5 reserved shows
            // "可约：0人 已约：5人" and a disabled grey button.
            if (((CourseBean) t).getReserved() >= ((CourseBean) t).getCoursePersons()) {
                helper.setText(R.id.tv_course_content, "可约：0人 已约：" + ((CourseBean) t).getReserved() + "人");
                btn_appoint.setText("已约满");
                btn_appoint.setEnabled(false);
                btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner5));
            } else {
                // Open places are capacity minus reserved. For example, capacity 5 with 3 reserved
                // shows "可约：2人 已约：3人".
                helper.setText(R.id.tv_course_content, "可约：" + (((CourseBean) t).getCoursePersons() - ((CourseBean) t).getReserved()) + "人 已约：" + ((CourseBean) t).getReserved() + "人");
                btn_appoint.setText("约课");
                // The button is explicitly re-enabled with an orange background here, so a reused
                // holder does not stay disabled from an earlier full course.
                btn_appoint.setEnabled(true);
                btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));
            }
        }
    }


}
