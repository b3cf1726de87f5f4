/*
 * Pairs a subject with its stuStatus; both are strings, null when never set.
 */
package com.example.lejiaxueche.app.data.bean;

public class DrivingExamProcessBean {
    private String subject;
    private String stuStatus;

    public String getSubject() {
        return subject;
    }

    public String getStuStatus() {
        return stuStatus;
    }
}
