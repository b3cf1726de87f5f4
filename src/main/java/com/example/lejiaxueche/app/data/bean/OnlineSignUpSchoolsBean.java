/*
 * A school option: schoolId and schoolName, both strings that may be null.
 */
package com.example.lejiaxueche.app.data.bean;

public class OnlineSignUpSchoolsBean {
    private String schoolId;
    private String schoolName;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
