/*
 * A booking with a teacher, Serializable so it can travel in an Intent or Bundle between screens.
 * Every field except status stays as parsed, and setStatus lets a screen change the shown state in
 * place without reloading.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class AppointScheduleBean implements Serializable {
    private String reserveId;
    private String teacherId;
    private String teacherName;
    private String teacherMsisdn;
    private String subject;
    private String courseName;
    private String courseType;
    private String signupName;
    private String reserveTime;
    private String beginDate;
    private String endDate;
    private String reserveFlag;
    /**
     * status and evaluateFlag are ints and read 0 when the response omits them; only status can be
     * changed after parsing.
     */
    private int status;
    private int evaluateFlag;

    public String getReserveId() {
        return reserveId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherMsisdn() {
        return teacherMsisdn;
    }

    public String getSubject() {
        return subject;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getSignupName() {
        return signupName;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReserveFlag() {
        return reserveFlag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; a copy already serialized into an Intent keeps its old status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getEvaluateFlag() {
        return evaluateFlag;
    }
}
