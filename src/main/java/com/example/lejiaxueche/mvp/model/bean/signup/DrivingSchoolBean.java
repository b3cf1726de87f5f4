/*
 * Stores twenty-four flat values for one entry, with plain accessors and no computation, and is
 * Serializable so an instance can be written out and restored. Numbers come in mixed types: int
 * flags and counts, double rates and prices, and some count-like values as strings. The label list
 * is kept by reference, so the bean and whoever passed it in share the same list.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the field set changes the computed one and
 * stops older serialized forms from being read back.
 */
public class DrivingSchoolBean implements Serializable {
    /**
     * activityFlag, onlineSignupFlag and seckillFlag are ints, not booleans; any int is accepted,
     * and nothing here limits them to 0 or 1.
     */
    private int activityFlag;
    private String classType;
    private int couponValidTime;
    private double distance;
    /**
     * haveCoupon is a String, unlike the int flags, so checks against it use string equality
     * rather than a number test.
     */
    private String haveCoupon;
    /**
     * learnSpeed (a String) and learn_speed (a double) are two separate fields with their own
     * accessors, getLearnSpeed and getLearn_speed; setting one never changes the other, so reading
     * the unset one yields null or 0.0.
     */
    private String learnSpeed;
    private double learn_speed;
    private int onlineSignupFlag;
    /**
     * passRank and passRate are stored independently; nothing derives the rank from the rate.
     */
    private int passRank;
    private double passRate;
    private String picture;
    /**
     * price and total are separate doubles; total is not computed from price or anything else
     * here.
     */
    private double price;
    private double recommendValue;
    private String region;
    private String reputation;
    private String scale;
    private String schoolId;
    private String schoolName;
    private int seckillFlag;
    /**
     * student_number is an int while surplusNum is a String, so arithmetic on surplusNum needs the
     * caller to parse it first.
     */
    private int student_number;
    private String surplusNum;
    private double total;
    private String transferType;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, and the getter
     * returns that same list, so changes made through either side show in the other.
     */
    private List<String> evaluateLabels;

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public int getCouponValidTime() {
        return couponValidTime;
    }

    public void setCouponValidTime(int couponValidTime) {
        this.couponValidTime = couponValidTime;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getHaveCoupon() {
        return haveCoupon;
    }

    public void setHaveCoupon(String haveCoupon) {
        this.haveCoupon = haveCoupon;
    }

    public String getLearnSpeed() {
        return learnSpeed;
    }

    public void setLearnSpeed(String learnSpeed) {
        this.learnSpeed = learnSpeed;
    }

    public double getLearn_speed() {
        return learn_speed;
    }

    public void setLearn_speed(double learn_speed) {
        this.learn_speed = learn_speed;
    }

    public int getOnlineSignupFlag() {
        return onlineSignupFlag;
    }

    public void setOnlineSignupFlag(int onlineSignupFlag) {
        this.onlineSignupFlag = onlineSignupFlag;
    }

    public int getPassRank() {
        return passRank;
    }

    public void setPassRank(int passRank) {
        this.passRank = passRank;
    }

    public double getPassRate() {
        return passRate;
    }

    public void setPassRate(double passRate) {
        this.passRate = passRate;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRecommendValue() {
        return recommendValue;
    }

    public void setRecommendValue(double recommendValue) {
        this.recommendValue = recommendValue;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getReputation() {
        return reputation;
    }

    public void setReputation(String reputation) {
        this.reputation = reputation;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSeckillFlag() {
        return seckillFlag;
    }

    public void setSeckillFlag(int seckillFlag) {
        this.seckillFlag = seckillFlag;
    }

    public int getStudent_number() {
        return student_number;
    }

    public void setStudent_number(int student_number) {
        this.student_number = student_number;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    /**
     * Returns null when setEvaluateLabels was never called, so callers check before iterating.
     */
    public List<String> getEvaluateLabels() {
        return evaluateLabels;
    }

    public void setEvaluateLabels(List<String> evaluateLabels) {
        this.evaluateLabels = evaluateLabels;
    }
}
