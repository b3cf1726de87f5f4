/*
 * A signup id and name pair, read-only after parsing; both are null when absent.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class SignUpOfAIBean {
    private String signupId;
    private String name;

    public String getSignupId() {
        return signupId;
    }

    public String getName() {
        return name;
    }
}
