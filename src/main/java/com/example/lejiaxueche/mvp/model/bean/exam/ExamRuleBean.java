/*
 * Rule data for one cartype, read-only after parsing; minutes and pass_socre are ints and read 0
 * when the response omits them.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class ExamRuleBean {
    private String cartype;
    private int minutes;
    private int pass_socre;
    private String rule;
    private String note;

    public String getCartype() {
        return cartype;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getPass_socre() {
        return pass_socre;
    }

    public String getRule() {
        return rule;
    }

    public String getNote() {
        return note;
    }
}
