/*
 * Describes a driving school: a description, when it was established, its qualification, counts of
 * training grounds, cars and coaches, its area, an online sign-up flag, a double total and a list
 * of honor pictures.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class SchoolIntroBean {
    private String description;
    private String established;
    private String qualification;
    private int schoolTrainGroundNum;
    private int schoolArea;
    private int schoolCarNum;
    private int schoolCoachNum;
    /**
     * onlineSignupFlag is an int, not a boolean. This class gives its values no meaning, and a
     * flag that was never filled reads as 0.
     */
    private int onlineSignupFlag;
    private double total;
    private List<HonorPicListBean> honorPicList;

    public String getDescription() {
        return description;
    }

    public String getEstablished() {
        return established;
    }

    public String getQualification() {
        return qualification;
    }

    public int getSchoolTrainGroundNum() {
        return schoolTrainGroundNum;
    }

    public int getSchoolArea() {
        return schoolArea;
    }

    public int getSchoolCarNum() {
        return schoolCarNum;
    }

    public int getSchoolCoachNum() {
        return schoolCoachNum;
    }

    public int getOnlineSignupFlag() {
        return onlineSignupFlag;
    }

    public double getTotal() {
        return total;
    }

    public List<HonorPicListBean> getHonorPicList() {
        return honorPicList;
    }

    /**
     * Each honor picture carries only its picture_path; getHonorPicList returns null when the list
     * was never filled.
     */
    public static class HonorPicListBean {
        private String picture_path;

        public String getPicture_path() {
            return picture_path;
        }
    }
}
