/*
 * Holder of a student's record: student, school and sign-up ids, the school name, credentNo and
 * the signUp flag. It has getters only, and signUp reads false unless it was set.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

public class StudentInformation {
    private String stuId;
    private String schoolId;
    private String schoolName;
    private String signupId;
    private String credentNo;
    private boolean signUp;

    public String getStuId() {
        return stuId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSignupId() {
        return signupId;
    }

    public String getCredentNo() {
        return credentNo;
    }

    public boolean isSignUp() {
        return signUp;
    }
}
