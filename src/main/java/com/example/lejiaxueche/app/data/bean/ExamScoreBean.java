/*
 * Exam score summary kept entirely as strings: imitateCount and avaregeScore must be parsed before
 * any arithmetic, and both dates are unparsed text.
 */
package com.example.lejiaxueche.app.data.bean;

public class ExamScoreBean {
    private String imitateCount;
    private String avaregeScore;
    private String startDate;
    private String lastDate;

    public String getImitateCount() {
        return imitateCount;
    }

    public String getAvaregeScore() {
        return avaregeScore;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getLastDate() {
        return lastDate;
    }
}
