/*
 * A name and description pair set once in the constructor; with no setters, both values stay as
 * they were constructed.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class NormalDescItemBean {
    private String name;
    private String desc;

    public NormalDescItemBean(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
