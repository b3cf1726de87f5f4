/*
 * One bill line: remarks, an int pointValue and createTime kept as an unparsed string.
 */
package com.example.lejiaxueche.app.data.bean;

public class IntegralBillBean {
    private String remarks;
    private int pointValue;
    private String createTime;

    public String getRemarks() {
        return remarks;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getCreateTime() {
        return createTime;
    }
}
