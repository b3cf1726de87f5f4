/*
 * Carries only the stuId that comes back when a bind-school request is committed.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class CommitBindSchoolBean {
    private String stuId;

    public String getStuId() {
        return stuId;
    }
}
