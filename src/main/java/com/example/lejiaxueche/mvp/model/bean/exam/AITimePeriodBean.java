/*
 * A time period parsed from a response: course and teacher ids, duration and end date as strings,
 * two int counts, and the students listed in reservedList. With no setters, its values stay as
 * parsed.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

public class AITimePeriodBean {
    private String courseId;
    private String teacherId;
    private String duration;
    private String endDateStr;
    private String restFlag;
    private String restFlagNew;
    /**
     * coursePersons and reserved are separate ints; an absent key leaves either at 0, and leaves
     * reservedList at null.
     */
    private int coursePersons;
    private int reserved;
    private List<ReservedListBean> reservedList;

    public String getCourseId() {
        return courseId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getRestFlag() {
        return restFlag;
    }

    public String getRestFlagNew() {
        return restFlagNew;
    }

    public int getCoursePersons() {
        return coursePersons;
    }

    public int getReserved() {
        return reserved;
    }

    public List<ReservedListBean> getReservedList() {
        return reservedList;
    }

    public static class ReservedListBean {
        private String stuId;

        public String getStuId() {
            return stuId;
        }
    }
}
