/*
 * Plain data holder for one user's account fields, with a getter and setter per field and no
 * checks or conversions; UserVmBox copies its phone number, open id, name and avatar into UserSp
 * when it is set.
 */
package com.example.lejiaxueche.slc.app.module.user.data.entity;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * Phone number; UserVmBox stores it both as the login phone and as the current user.
     */
    private String msisdn;
    private String openId;
    private String subSys;
    private String userName;
    /**
     * Registration and last-login times are kept as raw strings and are not parsed here.
     */
    private String firstRegstTime;
    /**
     * The two int counters read 0 until set, since Java int fields default to zero.
     */
    private int funPoint;
    private String lastLoginTime;
    private int pointNum;
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getFirstRegstTime() {
        return firstRegstTime;
    }

    public void setFirstRegstTime(String firstRegstTime) {
        this.firstRegstTime = firstRegstTime;
    }

    public int getFunPoint() {
        return funPoint;
    }

    public void setFunPoint(int funPoint) {
        this.funPoint = funPoint;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public String getSubSys() {
        return subSys;
    }

    public void setSubSys(String subSys) {
        this.subSys = subSys;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
