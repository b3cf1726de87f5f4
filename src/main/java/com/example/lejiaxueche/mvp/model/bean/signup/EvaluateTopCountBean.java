/*
 * Pairs a label name with an int count; a count that was never filled reads as 0.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class EvaluateTopCountBean {
    private String labelName;
    private int count;

    public String getLabelName() {
        return labelName;
    }

    public int getCount() {
        return count;
    }
}
