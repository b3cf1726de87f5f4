/*
 * Prize record: an int id and eight strings, among them activityId, giftPicturePath,
 * receiveStatus, address and msisdn.
 */
package com.example.lejiaxueche.app.data.bean;

public class MyPrizeBean {
    /**
     * id is an int while activityId is a String, so the two keys compare differently; id reads 0
     * when unset.
     */
    private int id;
    private String activityId;
    private String packageName;
    private String useDesc;
    private String giftPicturePath;
    /**
     * receiveStatus stays a raw string; nothing here maps it to fixed values.
     */
    private String receiveStatus;
    private String address;
    private String msisdn;
    private String desc;

    public int getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public String getGiftPicturePath() {
        return giftPicturePath;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getDesc() {
        return desc;
    }
}
