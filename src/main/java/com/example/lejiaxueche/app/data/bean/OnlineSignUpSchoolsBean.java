package com.example.lejiaxueche.app.data.bean;

public class OnlineSignUpSchoolsBean {
    private String schoolName;

    public String getSchoolName() {
        return schoolName;
    }
}
