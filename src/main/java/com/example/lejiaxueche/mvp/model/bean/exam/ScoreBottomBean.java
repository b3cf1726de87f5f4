/*
 * Built in code from an int resId and two strings, option and desc; all three are fixed once
 * constructed, since there are no setters.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class ScoreBottomBean {
    private int resId;
    private String option;
    private String desc;

    public ScoreBottomBean(int resId, String option, String desc) {
        this.resId = resId;
        this.option = option;
        this.desc = desc;
    }

    public int getResId() {
        return resId;
    }

    public String getOption() {
        return option;
    }

    public String getDesc() {
        return desc;
    }
}
