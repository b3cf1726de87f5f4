/*
 * One award record: packageName, className and awardTime, all strings that are only read, never
 * assigned, here.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class RedPackageAwardListBean {
    private String packageName;
    private String className;
    private String awardTime;

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public String getAwardTime() {
        return awardTime;
    }
}
