/*
 * A course parsed from a response: ids, description, schedule date, duration, and begin and end
 * dates, all as strings, plus two int counts. There are no setters, and nothing here parses the
 * date strings or checks the counts against each other.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class CourseBean {
    private String courseId;
    private String courseName;
    private String contentDescs;
    private String scheduleDateStr;
    private String duration;
    private String beginDate;
    private String endDate;
    private int coursePersons;
    private int reserved;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getContentDescs() {
        return contentDescs;
    }

    public String getScheduleDateStr() {
        return scheduleDateStr;
    }

    public String getDuration() {
        return duration;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getCoursePersons() {
        return coursePersons;
    }

    public int getReserved() {
        return reserved;
    }
}
