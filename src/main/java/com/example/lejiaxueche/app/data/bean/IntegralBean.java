/*
 * One entry in the integral list: id, name, iconPath and remarks as strings, an int pointValue,
 * and two int counts, dayLeftTimes and totalLeftTimes.
 */
package com.example.lejiaxueche.app.data.bean;

public class IntegralBean {
    private String id;
    private String name;
    private String iconPath;
    private int pointValue;
    private String remarks;
    /**
     * Both counts read 0 when never set, so a missing value cannot be told apart from none left.
     */
    private int dayLeftTimes;
    private int totalLeftTimes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getPointValue() {
        return pointValue;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getDayLeftTimes() {
        return dayLeftTimes;
    }

    public int getTotalLeftTimes() {
        return totalLeftTimes;
    }
}
