/*
 * Fills a driving-school intro screen from a SchoolIntroBean. ParsingData sets the plain texts
 * directly. It then calls the four span builders, which store styled counts in the shared
 * SpannableString fields, and assigns those fields to their TextViews, so the builders must run
 * first. Finally, it copies the honour picture paths into the list field and binds them to a
 * four-column grid.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lejiaxueche.R;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.example.lejiaxueche.mvp.ui.adapter.SchoolHonorAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParsingDataUtils {

    private Context context;
    private SpannableString BaseString, CarString, CoachString, AreaString;
    private SchoolHonorAdapter schoolHonorAdapter;
    private List<String> list = new ArrayList<>();
    private SchoolIntroBean schoolIntroBean;
    String schoolAreaString1;
    String schoolAreaString;

    /**
     * The bean stored here is not read by ParsingData, which uses the bean passed to it as a
     * parameter.
     */
    public ParsingDataUtils(Context context, SchoolIntroBean schoolIntroBean) {
        this.context = context;
        this.schoolIntroBean = schoolIntroBean;
    }

    public void ParsingData(SchoolIntroBean schoolIntroBean, TextView tvSchoolIntro, TextView tvSchoolEstablishTime,
                            TextView tvSchoolArea, TextView tvSchoolBase, TextView tvSchoolCar,
                            TextView tvSchoolCoach, TextView tvSchoolQualification,
                            RecyclerView recyclerView) {
        String description = schoolIntroBean.getDescription();//驾校简介
        tvSchoolIntro.setText(description);
        // Adds 3 pixels of extra spacing and a line-spacing multiplier of 2 to the description.
        tvSchoolIntro.setLineSpacing(3, 2);

        String establishTime = schoolIntroBean.getEstablished() + "年";
        tvSchoolEstablishTime.setText(establishTime);


        int TrainGroundNum = schoolIntroBean.getSchoolTrainGroundNum();
        setGroundNumColor(TrainGroundNum);//驾校基地数


        int schoolArea = schoolIntroBean.getSchoolArea();
        setArea(schoolArea);

        int carNum = schoolIntroBean.getSchoolCarNum();
        setCar(carNum);

        int coachNum = schoolIntroBean.getSchoolCoachNum();
        setCoach(coachNum);

        // These fields stay null until the set* calls above fill them, so this block must come
        // after those calls.
        tvSchoolArea.setText(AreaString);
        tvSchoolBase.setText(BaseString);
        tvSchoolCar.setText(CarString);
        tvSchoolCoach.setText(CoachString);

        tvSchoolQualification.setText(schoolIntroBean.getQualification());  //经营资质

        List<String> list = new ArrayList<>();
        List<SchoolIntroBean.HonorPicListBean> honorPicListBeans = schoolIntroBean.getHonorPicList();
        // The field list is cleared first so that repeated calls show only the current bean's
        // pictures.
        this.list.clear();
        for (int i = 0; i < honorPicListBeans.size(); i++) {
            String picture_path = honorPicListBeans.get(i).getPicture_path();
            this.list.add(picture_path);
        }

        setHonorPicture(this.list,recyclerView);  //荣誉展示


    }

    /**
     * Up to 4 digits, the area is shown as square metres. Longer values are divided by 10 four
     * times and shown as "万+".
     */
    public  void setArea(int schoolArea){

        String areaText = Integer.toString(schoolArea);
        // Example: 123456 has six digits, so four divisions give 12 and the text becomes "占地面积 12
        // 万+㎡"; 8000 has four digits and shows "占地面积 8000 ㎡". Division truncates, so 129999 also
        // shows 12.
        if (areaText.length() > 4) {
            for (int i = 0; i < 4; i++) {
                schoolArea = schoolArea / 10;
            }
            int schoolAreaint = schoolArea;
            schoolAreaString = ("占地面积 " + schoolAreaint + " 万+㎡");
            AreaString = new SpannableString(schoolAreaString);
            // Index 4 is just past the four-character label, and ending at length minus 3 leaves
            // "万+㎡" unstyled, so the doubled size and primary colour cover only the spaced number.
            AreaString.setSpan(new RelativeSizeSpan(2f), 4, AreaString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AreaString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, AreaString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {

             schoolAreaString1 = ("占地面积 " + areaText + " ㎡");
            AreaString = new SpannableString(schoolAreaString1);
            // Here only the trailing "㎡" is left out of the styled range.
            AreaString.setSpan(new RelativeSizeSpan(2f), 4, AreaString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AreaString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, AreaString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setGroundNumColor(int TrainGroundNum) {

        String baseNum = "培训基地 " + TrainGroundNum + " 个";
        BaseString = new SpannableString(baseNum);
        // Same pattern: the styled range starts after the four-character label and stops before
        // the final "个".
        BaseString.setSpan(new RelativeSizeSpan(2f), 4, BaseString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        BaseString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 4, BaseString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    public void setCar(int carNum) {

        String carNumString = "车辆 " + carNum + " +";
        CarString = new SpannableString(carNumString);
        // The label here is two characters, so styling starts at index 2 and stops before the
        // trailing "+"; setCoach below uses the same offsets.
        CarString.setSpan(new RelativeSizeSpan(2f), 2, CarString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CarString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 2, CarString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    }

    public void setCoach(int coachNum) {
        String coachNumString = "教练 " + coachNum + " +";
        CoachString = new SpannableString(coachNumString);
        CoachString.setSpan(new RelativeSizeSpan(2f), 2, CoachString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CoachString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 2, CoachString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setHonorPicture(List<String> stringList,RecyclerView recyclerView) {

        schoolHonorAdapter = new SchoolHonorAdapter(context, R.layout.item_driving_school_honor, stringList);
        // Four honour pictures per row; each call builds a new adapter that replaces any previous
        // one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(schoolHonorAdapter);
    }
}
