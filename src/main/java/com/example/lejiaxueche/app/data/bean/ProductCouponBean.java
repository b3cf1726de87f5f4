/*
 * Serializable record of one coupon: ids, its money value and minimum amount, status as an int
 * code and as text, holder details, usage rules and flags. Getters and setters only pass values
 * through, so the code that fills the object must keep the int status in step with its text, and
 * the flag Strings in step with each other.
 */
package com.example.lejiaxueche.app.data.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one and blocks loading older serialized coupons; all current fields are Strings or primitives,
 * which serialize by default.
 */
public class ProductCouponBean implements Serializable {

    private String categoryId;
    /**
     * couponMoney and withAmount are doubles defaulting to 0.0, so an unset value looks like a
     * zero amount.
     */
    private double couponMoney;
    /**
     * Defaults to 0 until set, so an unset status is indistinguishable from a status code of 0.
     */
    private int couponStatus;
    private String couponStatusStr;
    /**
     * deductionRule and ruleRemarks are separate Strings, read and written independently.
     */
    private String deductionRule;
    /**
     * holderName, holderOpenid and holderTel are stored as given with no format checks.
     */
    private String holderName;
    private String holderOpenid;
    private String holderTel;
    private String id;
    /**
     * presentFlag and transferFlag are Strings, not booleans; compare their text.
     */
    private String presentFlag;
    private String restrictShopName;
    private String ruleRemarks;
    private String schoolId;
    private String title;
    private String toUsePath;
    private String transferFlag;
    /**
     * useType and toUsePath are free text; nothing here checks that they agree.
     */
    private String useType;
    private double withAmount;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(int couponMoney) {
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

    public String getDeductionRule() {
        return deductionRule;
    }

    public void setDeductionRule(String deductionRule) {
        this.deductionRule = deductionRule;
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

    public String getPresentFlag() {
        return presentFlag;
    }

    public void setPresentFlag(String presentFlag) {
        this.presentFlag = presentFlag;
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

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public double getWithAmount() {
        return withAmount;
    }

    public void setWithAmount(int withAmount) {
        this.withAmount = withAmount;
    }
}
