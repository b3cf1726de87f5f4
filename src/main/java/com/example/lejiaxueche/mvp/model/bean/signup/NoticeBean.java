/*
 * Two preformatted strings, fomateTime and stuNameFomate, which are read as they are, with no
 * formatting done here.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class NoticeBean {
    private String fomateTime;
    private String stuNameFomate;

    public String getFomateTime() {
        return fomateTime;
    }

    public String getStuNameFomate() {
        return stuNameFomate;
    }
}
