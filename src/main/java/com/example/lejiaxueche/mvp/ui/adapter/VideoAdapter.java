/*
 * Lists the lesson videos of a course. Each row shows the name, the duration formatted as hours,
 * minutes and seconds, a finish state, and a highlight for the lesson whose id matches course_id.
 * setCourse_id changes the highlighted lesson and rebinds all rows. The three time-string fields
 * are scratch values, overwritten on every convert call before being joined.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.data.bean.ClassHoursBean;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<ClassHoursBean.CourseListBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    private Context context;
    private String second_time;
    private String minute_time;
     private String hour_time;


    /**
     * Id of the lesson treated as currently studied; defaults to 0, so only a lesson whose id is 0
     * is highlighted until this is set.
     */
    private int course_id;

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
        notifyDataSetChanged();
    }

    public VideoAdapter(Context context, List<ClassHoursBean.CourseListBean.ChildrenBeanX.ChildrenBean>  list) {
        super(R.layout.item_class_hours_video_title,   list);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassHoursBean.CourseListBean.ChildrenBeanX.ChildrenBean item) {

        TextView tvVideoName = helper.getView(R.id.tv_video_name);
        tvVideoName.setText(item.getCourse_name());
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_play);

        // The duration is in seconds. For example 3725 gives hour 3725/3600 = 1, minute 62 % 60 =
        // 2 and second 5, shown as "01:02:05". Hours are taken modulo 24, so 90000 seconds shows
        // as "01:00:00".
        int duration = item.getDuration();
        int hour = (duration / 3600) % 24;//时
        int minute = (duration / 60) % 60;//分
        int second= duration % 60;//秒

        // Each part below 10 gets a leading zero so every field is two digits wide.
        if (hour < 10) {
            hour_time = "0" + hour + ":";
        } else {
            hour_time = hour + ":";
        }

        if (minute < 10) {
            minute_time = "0" + minute + ":";
        } else {
            minute_time = minute + ":";
        }

        if (second < 10) {
            second_time = "0" + second;
        } else {
            second_time = second + "";
        }

        helper.setText(R.id.tv_video_time, hour_time + minute_time + second_time);


        // An empty finish value shows only the play icon. "1" (finished) and "2" (unfinished) show
        // the checkbox and a state label instead. Any other value leaves the visibility left from
        // the last bind.
        if (TextUtils.isEmpty(item.getFinish())){

            helper.setVisible(R.id.iv_play,true);
            helper.setGone(R.id.cb_play,true);
            helper.setGone(R.id.tv_video_state,true);
        }else if(TextUtils.equals(item.getFinish(),"1")){

            helper.setVisible(R.id.cb_play,true);
            helper.setGone(R.id.iv_play,true);
            helper.setText(R.id.tv_video_state, "已完成");
            helper.setGone(R.id.tv_video_state,false);
        }else  if(TextUtils.equals(item.getFinish(),"2")){
            helper.setVisible(R.id.cb_play,true);
            helper.setGone(R.id.iv_play,true);
            helper.setText(R.id.tv_video_state, "未完成");
            helper.setGone(R.id.tv_video_state,false);
        }


        // The matching row gets colour c7, the study-state label and a checked box; every other
        // row is reset to black and unchecked, which undoes styling left on reused holders.
        if (course_id == item.getCourse_id()) {
            helper.setVisible(R.id.tv_study_state,true);
            tvVideoName.setTextColor(context.getResources().getColor(R.color.c7));
            helper.setTextColor(R.id.tv_video_time, context.getResources().getColor(R.color.c7));
            checkBox.setChecked(true);
        } else {
            helper.setGone(R.id.tv_study_state,true);
            tvVideoName.setTextColor(context.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_video_time, context.getResources().getColor(R.color.black));
            checkBox.setChecked(false);
        }
    }
}
