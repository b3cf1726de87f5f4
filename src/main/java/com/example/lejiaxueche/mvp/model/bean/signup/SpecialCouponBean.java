/*
 * Holds twelve flat values, eleven strings and one double, behind plain getters and setters with
 * no checks. A new instance has null strings and 0.0 money until its setters run, and the class
 * does not implement Serializable.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class SpecialCouponBean {
    private String opName;
    private String opNo;
    private String opOrgnzId;
    /**
     * opTime is kept as text and never parsed, so no date check happens here.
     */
    private String opTime;
    private String promoteDesc;
    /**
     * Stored as a double, so a fraction such as 12.5 is kept, but binary floating point cannot
     * hold every decimal exactly (for example 0.1), so sums of several amounts may show small
     * rounding errors.
     */
    private double promoteMoney;
    private String remark;
    /**
     * stuIdCard and stuName are stored separately and are not checked against each other.
     */
    private String stuIdCard;
    private String stuName;
    /**
     * useStatus and verifyStatus are separate strings; changing one leaves the other as it was,
     * and no allowed values are enforced.
     */
    private String useStatus;
    /**
     * verifyStaffId is independent of opNo and opName, so nothing here ties the verifier to the
     * operator.
     */
    private String verifyStaffId;
    private String verifyStatus;

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpNo() {
        return opNo;
    }

    public void setOpNo(String opNo) {
        this.opNo = opNo;
    }

    public String getOpOrgnzId() {
        return opOrgnzId;
    }

    public void setOpOrgnzId(String opOrgnzId) {
        this.opOrgnzId = opOrgnzId;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getPromoteDesc() {
        return promoteDesc;
    }

    public void setPromoteDesc(String promoteDesc) {
        this.promoteDesc = promoteDesc;
    }

    public double getPromoteMoney() {
        return promoteMoney;
    }

    public void setPromoteMoney(double promoteMoney) {
        this.promoteMoney = promoteMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStuIdCard() {
        return stuIdCard;
    }

    public void setStuIdCard(String stuIdCard) {
        this.stuIdCard = stuIdCard;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public String getVerifyStaffId() {
        return verifyStaffId;
    }

    public void setVerifyStaffId(String verifyStaffId) {
        this.verifyStaffId = verifyStaffId;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
