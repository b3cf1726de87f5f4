/*
 * Binds several kinds of row models to list items for booking simulator sessions: date chips,
 * sign-up place options, simulator cards, the student's booking records, schedule entries and
 * time-period slots. One convert method picks a branch by the runtime type of each item, so a
 * single adapter class serves several layouts, and the caller must pair the layout resource with
 * the item type it supplies. A shared selected position, changed through setPosition, decides
 * which date chip or place option is highlighted. Button clicks are not handled here: the
 * constructor registers child view ids, so child-click listeners set on the adapter receive them.
 */
package com.example.lejiaxueche.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lejiaxueche.R;
import com.example.lejiaxueche.app.storage.MmkvHelper;
import com.example.lejiaxueche.app.utils.CommonUtil;
import com.example.lejiaxueche.app.utils.SimpleDateUtil;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorRecordBean;
import com.jess.arms.utils.ArmsUtils;

import java.text.ParseException;
import java.util.List;

public class SimulatorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Used for colours, drawables and as the Glide request context in every branch of convert.
     */
    private Context context;
    /**
     * Adapter position of the highlighted row among String and SignUpOfAIBean items; as an int
     * field it starts at 0, so the first row shows as selected until setPosition is called.
     */
    private int position;
    private int layoutResId;

    /**
     * Moves the highlight and rebinds every row through notifyDataSetChanged, so the previously
     * selected row is redrawn in its unselected style too; refreshing only the new row would leave
     * the old one highlighted.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * The layout id passed here must match the item type in data, because each branch of convert
     * looks up view ids of its own layout and getView would not find them in another one.
     */
    public SimulatorAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.layoutResId = layoutResId;
        //预约、约课码、取消预约/评价、电话
        addChildClickViewIds(R.id.btn_appoint, R.id.btn_appoint_code, R.id.btn_cancel, R.id.iv_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // String items hold comma-separated fields: index 1 fills the week label and index 2 the
        // date, so "x,Mon,05-12" shows week "Mon" and date "05-12"; a string with fewer than three
        // fields makes the split indexing throw.
        if (item instanceof String) {
            RelativeLayout rootView = helper.getView(R.id.rootView);
            // Colours and background are set in both branches on every bind, because recycled
            // views keep the styling of the row they showed before.
            if (position == helper.getAdapterPosition()) {
                //选中状态
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.white));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.white));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_orange_with_corner15));
            } else {
                helper.setTextColor(R.id.tv_date, ArmsUtils.getColor(context, R.color.textcolor_666666));
                helper.setTextColor(R.id.tv_week, ArmsUtils.getColor(context, R.color.textcolor_666666));
                rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_light_gray_corners15));
            }
            helper.setText(R.id.tv_date, ((String) item).split(",")[2]);
            helper.setText(R.id.tv_week, ((String) item).split(",")[1]);
        } else if (item instanceof SignUpOfAIBean) {
            TextView textView = helper.getView(R.id.tv_content);
            if (position == helper.getAdapterPosition()) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_with_orange_stroke));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.shape_with_stroke));
            }
            helper.setText(R.id.tv_content, ((SignUpOfAIBean) item).getName());
        } else if (item instanceof SimulatorBean) {
            //模拟小车
            Button btn_appoint = helper.getView(R.id.btn_appoint);
            // A simulator card shows name, sign-up place, booked count and picture, then styles
            // the book button from its flags.
            helper.setText(R.id.tv_AI_name, ((SimulatorBean) item).getName());
            helper.setText(R.id.tv_signUp_place, ((SimulatorBean) item).getSignupName());
            helper.setText(R.id.tv_appoint_times, "约课人次： " + ((SimulatorBean)item).getAlreadyReserved() +"人");
            Glide.with(context).load(((SimulatorBean) item).getPictureUrl()).into((ImageView) helper.getView(R.id.iv_image));
            // A rest or finish flag of "1" takes priority over capacity, so such a card shows 不可约
            // even when getCanReserved is positive.
            if (TextUtils.equals(((SimulatorBean) item).getRestFlag(), "1") || TextUtils.equals(((SimulatorBean) item).getFinishFlag(), "1")) {
                //已结束 不可约
                btn_appoint.setText("不可约");
                btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
            } else { //可约
                // Only a positive bookable count shows 可约课; zero or a negative count shows 已约满.
                if (((SimulatorBean) item).getCanReserved() > 0) {
                    //有可预约的时间
                    btn_appoint.setText("可约课");
                    btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.white));
                    btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));;
                } else {
                    //无可预约时间
                    btn_appoint.setText("已约满");
                    btn_appoint.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                    btn_appoint.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_black_with_corner10));;
                }
            }

        } else if (item instanceof SimulatorRecordBean) {
            Button btn_appoint_code = helper.getView(R.id.btn_appoint_code);
            Button btn_cancel = helper.getView(R.id.btn_cancel);
            // btn_cancel is reset to visible on each bind, and no reserve flag in this branch
            // hides it again.
            btn_cancel.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, ((SimulatorRecordBean) item).getName());
            helper.setText(R.id.tv_signUp_place, ((SimulatorRecordBean) item).getSignupName());
            // Both dates must be non-empty. Otherwise tv_begin_time is cleared for this row.
            if (!TextUtils.isEmpty(((SimulatorRecordBean) item).getBeginDate()) && !TextUtils.isEmpty(((SimulatorRecordBean) item).getEndDate())) {
                // The label joins the full begin value with the time part of the end value,
                // dropping the last three characters (the seconds of an HH:mm:ss time) from each;
                // begin "d 09:00:00" and end "d 10:30:00" give "d 09:00-10:30". The end value must
                // contain a space, or split(" ")[1] throws.
                String beginTime = ((SimulatorRecordBean) item).getBeginDate();
                String endTime = ((SimulatorRecordBean) item).getEndDate().split(" ")[1];
                helper.setText(R.id.tv_begin_time, beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));
            } else {
                helper.setText(R.id.tv_begin_time, "");
            }
            helper.setText(R.id.tv_appoint_time, ((SimulatorRecordBean) item).getReserveTime());
            // Only reserve flags 0, 1, 3, 4 and 5 restyle the buttons; any other value leaves them
            // as they were last bound. Flags 0 and 1 share the same look: an orange 约课码 button and
            // an outlined 取消预约 button.
            if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "0") || TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "1")) {
                //预约码 取消预约
                helper.setVisible(R.id.btn_appoint_code, true);
                btn_appoint_code.setText("约课码");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));;
                btn_cancel.setText("取消预约");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner8));;
            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "3")) {//已取消
                // Flags 3 and 4 hide the code button and turn the cancel button into a gray status
                // label, 已取消 or 已核销.
                helper.setVisible(R.id.btn_appoint_code, false);
                btn_cancel.setText("已取消");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "4")) {
                helper.setVisible(R.id.btn_appoint_code, false);
                btn_cancel.setText("已核销");
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
            } else if (TextUtils.equals(((SimulatorRecordBean) item).getReserveFlag(), "5")) {
                // Flag 5 grays out the code button as 已过期 and reuses the cancel button as the
                // evaluation entry: 评价 when getEvaluateFlag is 0, 评价详情 for any other value.
                helper.setVisible(R.id.btn_appoint_code, true);
                //过期
                btn_appoint_code.setText("已过期");
                btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner8));;
                btn_cancel.setText(((SimulatorRecordBean) item).getEvaluateFlag() == 0 ? "评价" : "评价详情");
            }

        } else if (item instanceof AppointScheduleBean) {
            Button btn_appoint_code = helper.getView(R.id.btn_appoint_code);
            Button btn_cancel = helper.getView(R.id.btn_cancel);
            // Both buttons start hidden and the place text shown; the status 0 and status 1 blocks
            // below re-show what they need, so any other status leaves both buttons hidden.
            btn_appoint_code.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            ImageView imageView = helper.getView(R.id.iv_phone);
            helper.setGone(R.id.tv_signUp_place, false);
            // Course type "1" shows the sign-up place name in the place text, any other course
            // type shows the course name.
            if(TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "1")){
                helper.setText(R.id.tv_signUp_place, ((AppointScheduleBean) item).getSignupName());
            } else {
                helper.setText(R.id.tv_signUp_place, ((AppointScheduleBean) item).getCourseName());
            }

            // Same time-range formatting as the record branch: begin value minus its seconds, a
            // dash, then the end value's time part minus its seconds.
            if (!TextUtils.isEmpty(((AppointScheduleBean) item).getBeginDate()) && !TextUtils.isEmpty(((AppointScheduleBean) item).getEndDate())) {
                String beginTime = ((AppointScheduleBean) item).getBeginDate();
                String endTime = ((AppointScheduleBean) item).getEndDate().split(" ")[1];
                helper.setText(R.id.tv_begin_time, beginTime.substring(0, beginTime.length() - 3) + "-" + endTime.substring(0, endTime.length() - 3));
            } else {
                helper.setText(R.id.tv_begin_time, "");
            }
            helper.setText(R.id.tv_appoint_time, ((AppointScheduleBean) item).getReserveTime());
            // The phone icon image is loaded for every schedule row; whether it is visible is
            // decided by the status blocks below.
            Glide.with(context).load("https://api.drivingschool.example/static/pictures/my/lw/stu/online_signup/dianhua.png").into(imageView);
            // Status 0: course type "0" hides the place text, shows the phone icon and prefixes
            // the teacher name with 科目二 when the subject is "2" and 科目三 for any other subject;
            // other course types show the 约课码 button instead of the icon. Both show an enabled
            // 取消预约 button.
            if (((AppointScheduleBean) item).getStatus() == 0) {
                if(TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "0")){
                    helper.setGone(R.id.tv_signUp_place, true);
                    imageView.setVisibility(View.VISIBLE);
                    btn_appoint_code.setVisibility(View.GONE);
                    helper.setText(R.id.tv_name, TextUtils.equals(((AppointScheduleBean) item).getSubject(), "2") ? "科目二" + "  " + ((AppointScheduleBean) item).getTeacherName() : "科目三" + "  " + ((AppointScheduleBean) item).getTeacherName());
                } else {
                    helper.setText(R.id.tv_name, ((AppointScheduleBean) item).getTeacherName());
                    helper.setVisible(R.id.btn_appoint_code, true);
                    btn_appoint_code.setText("约课码");
                    btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                    btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));;
                    imageView.setVisibility(View.GONE);
                }
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setText("取消预约");
                // Re-enabled here because status 1 with reserve flag "3" disables this button, and
                // the view may be reused for another row.
                btn_cancel.setEnabled(true);
                btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner8));
            }

            // Status 1 chooses name and phone icon as status 0 does, then picks buttons from the
            // reserve and evaluation flags.
            if (((AppointScheduleBean) item).getStatus() == 1) {
                if(TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "0")){
                    helper.setGone(R.id.tv_signUp_place, true);
                    imageView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_name, TextUtils.equals(((AppointScheduleBean) item).getSubject(), "2") ? "科目二" + "  " + ((AppointScheduleBean) item).getTeacherName() : "科目三" + "  " + ((AppointScheduleBean) item).getTeacherName());
                } else {
                    helper.setText(R.id.tv_name, ((AppointScheduleBean) item).getTeacherName());
                    helper.setText(R.id.tv_name, ((AppointScheduleBean) item).getTeacherName());
                    imageView.setVisibility(View.GONE);
                }

                // Reserve flag "3" hides the code button and shows a disabled gray 已取消 label.
                if (TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3")) {
                    helper.setGone(R.id.btn_appoint_code, true);
                    btn_cancel.setVisibility(View.VISIBLE);
                    btn_cancel.setText("已取消");
                    btn_cancel.setEnabled(false);
                    btn_cancel.setTextColor(ArmsUtils.getColor(context, R.color.white));
                    btn_cancel.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
                }

                // The three checks below are mutually exclusive: evaluate flag 0 shows 评价; a
                // non-zero flag shows a gray 已评价 for course type "0" or 评价详情 for course type "1";
                // a non-zero flag with any other course type leaves both buttons hidden.
                if (!TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3")) {
                    if (((AppointScheduleBean) item).getEvaluateFlag() == 0) { //没有评价
                        helper.setVisible(R.id.btn_appoint_code, true);
                        btn_cancel.setVisibility(View.GONE);
                        btn_appoint_code.setText("评价");
                        btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                        btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));;
                    }
                }
                if (!TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3")) {
                    if ((((AppointScheduleBean) item).getEvaluateFlag() != 0) && (TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "0"))) { //有评价
                        helper.setVisible(R.id.btn_appoint_code, true);
                        btn_appoint_code.setText("已评价");
                        btn_cancel.setVisibility(View.GONE);
                        btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                        btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_gray_corner10));;
                    }
                }
                if (!TextUtils.equals(((AppointScheduleBean) item).getReserveFlag(), "3")) {
                    if ((((AppointScheduleBean) item).getEvaluateFlag() != 0) && (TextUtils.equals(((AppointScheduleBean) item).getCourseType(), "1"))) { //有评价
                        helper.setVisible(R.id.btn_appoint_code, true);
                        btn_cancel.setVisibility(View.GONE);
                        btn_appoint_code.setText("评价详情");
                        btn_appoint_code.setTextColor(ArmsUtils.getColor(context, R.color.white));
                        btn_appoint_code.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));;
                    }
                }
            }
        } else if (item instanceof AITimePeriodBean) {
            // A time-period slot is styled as not bookable, booked by this student, full, or
            // bookable with its free-place count.
            RelativeLayout rootView = helper.getView(R.id.rootView);
            TextView tv_time_period = helper.getView(R.id.tv_time_period);
            LinearLayout ll_can_appoint = helper.getView(R.id.ll_can_appoint);
            TextView tv_status = helper.getView(R.id.tv_status);
            tv_time_period.setText(((AITimePeriodBean) item).getDuration());
            //时间
            try {
                // The period cannot be booked when either rest flag is "1" or when
                // CommonUtil.isBefore of its end time against the current time (yyyy-MM-dd
                // HH:mm:ss) returns true. If parsing throws, the row shows as not bookable.
                if (TextUtils.equals(((AITimePeriodBean) item).getRestFlag(), "1") || (TextUtils.equals(((AITimePeriodBean) item).getRestFlagNew(), "1") || CommonUtil.isBefore(((AITimePeriodBean) item).getEndDateStr(), SimpleDateUtil.getCurDate("yyyy-MM-dd HH:mm:ss")))) {
                    //不可约
                    ll_can_appoint.setVisibility(View.GONE);
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText("不可约");
                    rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_deep_stroke_corner10));
                    tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
                    tv_status.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));
                } else {
                    // Checked before capacity, so a period the current student already holds shows
                    // 已预约 even when it is full.
                    if (judgeAppointed((AITimePeriodBean) item)) {
                        ll_can_appoint.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已预约");
                        rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_orange_with_corner5));
                        tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.white));
                        tv_status.setTextColor(ArmsUtils.getColor(context, R.color.white));

                    } else if (((AITimePeriodBean) item).getCoursePersons() - ((AITimePeriodBean) item).getReserved() == 0) {
                        //额满
                        ll_can_appoint.setVisibility(View.GONE);
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已约满");
                        rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_deep_stroke_corner10));
                        tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
                        tv_status.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));
                    } else {
                        //可约
                        ll_can_appoint.setVisibility(View.VISIBLE);
                        tv_status.setVisibility(View.GONE);
                        rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_orange_stroke_corner8));
                        tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.colorPrimary));
                        helper.setText(R.id.tv_can_appoint_person, "可约" + (((AITimePeriodBean) item).getCoursePersons() - ((AITimePeriodBean) item).getReserved()) + "人");
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ll_can_appoint.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("不可约");
                rootView.setBackground(ArmsUtils.getResources(context).getDrawable(R.drawable.shape_with_deep_stroke_corner10));
                tv_time_period.setTextColor(ArmsUtils.getColor(context, R.color.textcolor_666666));
                tv_status.setTextColor(ArmsUtils.getColor(context, R.color.textColor_333333));
            }

        }
    }

    /**
     * Returns true as soon as an entry in the period's reserved list has a stuId equal to the
     * student id stored in MMKV under "stu_id", read with "" as the default; a null or empty list
     * gives false. The stored id is read again for each entry compared.
     */
    private boolean judgeAppointed(AITimePeriodBean item) {
        boolean isAppointed = false;
        if(item.getReservedList() != null && item.getReservedList().size() > 0) {
            for (int i = 0; i<item.getReservedList().size() ; i++) {
                //自己是否有预约
                if (TextUtils.equals(MmkvHelper.getInstance().getMmkv().decodeString("stu_id", ""), item.getReservedList().get(i).getStuId())) {
                    isAppointed = true;
                    break;
                }
            }
        } else {
            isAppointed =  false;
        }
        return isAppointed;
    }
}
