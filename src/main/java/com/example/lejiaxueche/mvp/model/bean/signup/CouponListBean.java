/*
 * Stores thirty flat values as plain fields with getters and setters and no logic, so each value
 * is kept exactly as set. The class is Serializable, so an instance can be written out and
 * restored with every field, the selected flag included. Amounts appear in mixed types (a string
 * couponFee, doubles couponMoney and withAmount, an int countHour), and the status is held both as
 * an int code and as a string.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields; changing the field set
 * makes forms written earlier unreadable.
 */
public class CouponListBean implements Serializable {

    private String activateTime;
    private String categoryId;
    /**
     * countHour is an int, so only whole numbers fit here.
     */
    private int countHour;
    /**
     * couponFee is a String while couponMoney is a double; nothing here converts or compares them,
     * so the two can disagree.
     */
    private String couponFee;
    private String couponId;
    private double couponMoney;
    /**
     * The int code and couponStatusStr are stored apart; setCouponStatus leaves the text
     * unchanged, so callers update both.
     */
    private int couponStatus;
    private String couponStatusStr;
    /**
     * Because this field is named getTime, its accessors come out as getGetTime and setGetTime.
     */
    private String getTime;
    private String holderName;
    private String holderOpenid;
    private String holderTel;
    /**
     * id and couponId are separate fields, and neither is filled from the other.
     */
    private String id;
    private String originOpenid;
    /**
     * Held as raw text and never parsed here, so malformed content is stored as is and only fails
     * where some caller parses it.
     */
    private String otherAttrJson;
    /**
     * overdueTime and activateTime are plain strings; nothing here compares them to the current
     * time or to each other.
     */
    private String overdueTime;
    /**
     * presentFlag and transferFlag are strings rather than booleans, so any value is accepted and
     * checks against them must match the exact text.
     */
    private String presentFlag;
    private String remarks;
    private String restrictShop;
    private String schoolId;
    private String title;
    private String useType;
    /**
     * No ordering between withAmount and couponMoney is enforced; for example, 10.0 and 50.0 are
     * stored in either order.
     */
    private double withAmount;
    private String deductionRule;
    private String restrictShopName;
    private String ruleRemarks;
    /**
     * toUsePath is stored as given, with no format check.
     */
    private String toUsePath;
    private String transferFlag;
    private String timeType;

    /**
     * These accessors appear before the field they use; Java resolves a field regardless of where
     * it is declared in the class.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Defaults to false and is serialized with the other fields, so a restored instance keeps its
     * selection state.
     */
    private boolean selected;

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getCountHour() {
        return countHour;
    }

    public void setCountHour(int countHour) {
        this.countHour = countHour;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponStatusStr() {
        return couponStatusStr;
    }

    public void setCouponStatusStr(String couponStatusStr) {
        this.couponStatusStr = couponStatusStr;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHolderOpenid() {
        return holderOpenid;
    }

    public void setHolderOpenid(String holderOpenid) {
        this.holderOpenid = holderOpenid;
    }

    public String getHolderTel() {
        return holderTel;
    }

    public void setHolderTel(String holderTel) {
        this.holderTel = holderTel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginOpenid() {
        return originOpenid;
    }

    public void setOriginOpenid(String originOpenid) {
        this.originOpenid = originOpenid;
    }

    public String getOtherAttrJson() {
        return otherAttrJson;
    }

    public void setOtherAttrJson(String otherAttrJson) {
        this.otherAttrJson = otherAttrJson;
    }

    public String getOverdueTime() {
        return overdueTime;
    }

    public void setOverdueTime(String overdueTime) {
        this.overdueTime = overdueTime;
    }

    public String getPresentFlag() {
        return presentFlag;
    }

    public void setPresentFlag(String presentFlag) {
        this.presentFlag = presentFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRestrictShop() {
        return restrictShop;
    }

    public void setRestrictShop(String restrictShop) {
        this.restrictShop = restrictShop;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public double getWithAmount() {
        return withAmount;
    }

    public void setWithAmount(double withAmount) {
        this.withAmount = withAmount;
    }

    public String getDeductionRule() {
        return deductionRule;
    }

    public void setDeductionRule(String deductionRule) {
        this.deductionRule = deductionRule;
    }

    public String getRestrictShopName() {
        return restrictShopName;
    }

    public void setRestrictShopName(String restrictShopName) {
        this.restrictShopName = restrictShopName;
    }

    public String getRuleRemarks() {
        return ruleRemarks;
    }

    public void setRuleRemarks(String ruleRemarks) {
        this.ruleRemarks = ruleRemarks;
    }

    public String getToUsePath() {
        return toUsePath;
    }

    public void setToUsePath(String toUsePath) {
        this.toUsePath = toUsePath;
    }

    public String getTransferFlag() {
        return transferFlag;
    }

    public void setTransferFlag(String transferFlag) {
        this.transferFlag = transferFlag;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
