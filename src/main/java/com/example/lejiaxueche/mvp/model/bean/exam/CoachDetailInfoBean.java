/*
 * Coach details returned by SubjectTwoModel.getTeacherDetailInfo, read-only after parsing and
 * Serializable so they can be handed to another screen.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class CoachDetailInfoBean implements Serializable {
    private String teacherId;
    private String teacherName;
    private String teacherTel;
    private String teacherHeadImg;
    private String schoolName;
    private String trainGroudName;
    private String address;
    private String label;
    private String attitude;
    /**
     * reverseCount and price are ints and score is a float, so each reads 0 when the response
     * omits it; a score of 0 cannot be told apart from a missing one.
     */
    private int reverseCount;
    private int price;
    private float score;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherTel() {
        return teacherTel;
    }

    public String getTeacherHeadImg() {
        return teacherHeadImg;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTrainGroudName() {
        return trainGroudName;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public String getAttitude() {
        return attitude;
    }

    public int getReverseCount() {
        return reverseCount;
    }

    public int getPrice() {
        return price;
    }

    public float getScore() {
        return score;
    }
}
