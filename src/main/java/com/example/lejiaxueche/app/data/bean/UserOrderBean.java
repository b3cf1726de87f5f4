/*
 * Plain data holder for one order record, covering people, teacher, product, fee, time and status
 * details in private fields. Each getter and setter reads or assigns its field directly, with no
 * validation, parsing or link between fields, so the caller must keep values consistent. No
 * constructor is declared: object fields start as null, the three int fields as 0 and the two
 * double fields as 0.0, so an unset number looks the same as a real zero.
 */
package com.example.lejiaxueche.app.data.bean;

public class UserOrderBean {

    /**
     * Held as an int, like leftMinutes and practiceDuration, but nothing here ties them together:
     * boughtMinutes 120 with leftMinutes 150 is stored as given.
     */
    private int boughtMinutes;
    /**
     * Kept as a String, while the minute count in boughtMinutes is an int; the class never
     * converts or compares the two.
     */
    private String buyClassHours;
    /**
     * Every time value in this class, whether named Time or TimeStr, is a plain String with no
     * format enforced, so ordering or comparing them needs parsing elsewhere.
     */
    private String createOrderTime;
    private String dispatchTimeStr;
    private String driverType;
    private String feeDesc;
    /**
     * A String rather than a boolean, so any value, including null, can be stored; readers must
     * decide how to test it.
     */
    private String ifEvaluated;
    private String introducer;
    /**
     * Stored independently of boughtMinutes; the setter accepts negative values or values above
     * the bought count without complaint.
     */
    private int leftMinutes;
    private String openid;
    private String orderId;
    private String orderName;
    private String orderedTeacherId;
    private String orderedTeacherMsisdn;
    private String orderedTeacherName;
    private String orderedTimeStr;
    private String outCarWay;
    /**
     * The planned start and end strings are set separately, and nothing here checks that end
     * follows start.
     */
    private String plannedEndTimeStr;
    private String plannedStartTimeStr;
    /**
     * An int with no unit enforced here; timeUnit is a separate String, and this class never
     * combines the two.
     */
    private int practiceDuration;
    private String practiceEndTimeStr;
    private String practiceStartTimeStr;
    private String practiceType;
    /**
     * Fees are doubles, so sums follow binary floating point: adding 0.1 and 0.2 gives
     * 0.30000000000000004, not 0.3. A value never set reads as 0.0.
     */
    private double productFee;
    private String productId;
    private String productName;
    private String remarks;
    /**
     * Independent of productFee, and no total field exists, so callers must compute any combined
     * amount.
     */
    private double signupFee;
    /**
     * An unconstrained String; setStatus passes any value through unchanged.
     */
    private String status;
    private String stuName;
    private String stuTel;
    private String subTitle;
    private String timeUnit;

    public int getBoughtMinutes() {
        return boughtMinutes;
    }

    public void setBoughtMinutes(int boughtMinutes) {
        this.boughtMinutes = boughtMinutes;
    }

    public String getBuyClassHours() {
        return buyClassHours;
    }

    public void setBuyClassHours(String buyClassHours) {
        this.buyClassHours = buyClassHours;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getDispatchTimeStr() {
        return dispatchTimeStr;
    }

    public void setDispatchTimeStr(String dispatchTimeStr) {
        this.dispatchTimeStr = dispatchTimeStr;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getFeeDesc() {
        return feeDesc;
    }

    public void setFeeDesc(String feeDesc) {
        this.feeDesc = feeDesc;
    }

    public String getIfEvaluated() {
        return ifEvaluated;
    }

    public void setIfEvaluated(String ifEvaluated) {
        this.ifEvaluated = ifEvaluated;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public int getLeftMinutes() {
        return leftMinutes;
    }

    public void setLeftMinutes(int leftMinutes) {
        this.leftMinutes = leftMinutes;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderedTeacherId() {
        return orderedTeacherId;
    }

    public void setOrderedTeacherId(String orderedTeacherId) {
        this.orderedTeacherId = orderedTeacherId;
    }

    public String getOrderedTeacherMsisdn() {
        return orderedTeacherMsisdn;
    }

    public void setOrderedTeacherMsisdn(String orderedTeacherMsisdn) {
        this.orderedTeacherMsisdn = orderedTeacherMsisdn;
    }

    public String getOrderedTeacherName() {
        return orderedTeacherName;
    }

    public void setOrderedTeacherName(String orderedTeacherName) {
        this.orderedTeacherName = orderedTeacherName;
    }

    public String getOrderedTimeStr() {
        return orderedTimeStr;
    }

    public void setOrderedTimeStr(String orderedTimeStr) {
        this.orderedTimeStr = orderedTimeStr;
    }

    public String getOutCarWay() {
        return outCarWay;
    }

    public void setOutCarWay(String outCarWay) {
        this.outCarWay = outCarWay;
    }

    public String getPlannedEndTimeStr() {
        return plannedEndTimeStr;
    }

    public void setPlannedEndTimeStr(String plannedEndTimeStr) {
        this.plannedEndTimeStr = plannedEndTimeStr;
    }

    public String getPlannedStartTimeStr() {
        return plannedStartTimeStr;
    }

    public void setPlannedStartTimeStr(String plannedStartTimeStr) {
        this.plannedStartTimeStr = plannedStartTimeStr;
    }

    public int getPracticeDuration() {
        return practiceDuration;
    }

    public void setPracticeDuration(int practiceDuration) {
        this.practiceDuration = practiceDuration;
    }

    public String getPracticeEndTimeStr() {
        return practiceEndTimeStr;
    }

    public void setPracticeEndTimeStr(String practiceEndTimeStr) {
        this.practiceEndTimeStr = practiceEndTimeStr;
    }

    public String getPracticeStartTimeStr() {
        return practiceStartTimeStr;
    }

    public void setPracticeStartTimeStr(String practiceStartTimeStr) {
        this.practiceStartTimeStr = practiceStartTimeStr;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public double getProductFee() {
        return productFee;
    }

    public void setProductFee(double productFee) {
        this.productFee = productFee;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getSignupFee() {
        return signupFee;
    }

    public void setSignupFee(double signupFee) {
        this.signupFee = signupFee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuTel() {
        return stuTel;
    }

    public void setStuTel(String stuTel) {
        this.stuTel = stuTel;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    /**
     * The remarks accessors sit at the end, with the setter before the getter, unlike the other
     * pairs; they still just assign and read the field directly.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
