/*
 * Mutable detail record for one practice order: ids, product and fees, booked and actual training
 * time, teacher details, a location, a status in two forms, planned and actual times, and a list
 * of timestamped flow steps in the nested OrderFlowListBean. Every member is a getter or setter
 * with no logic, so raw and display forms of the same value sit side by side and are never derived
 * from each other; whoever fills the object must keep them consistent.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

/**
 * Unlike several neighbouring beans it does not implement Serializable, so it cannot be passed
 * anywhere that requires a Serializable value.
 */
public class PracticeOrderDetailBean {

    /**
     * actualTrainingTime is a double, boughtMinutes an int and buyClassHours a String; no
     * conversion links them, so the unit of each comes from the caller.
     */
    private double actualTrainingTime;
    private String address;
    private int boughtMinutes;
    private String buyClassHours;
    private String createOrderTime;
    /**
     * The *Str time fields are independent Strings; nothing formats them from the raw time fields.
     */
    private String dispatchTimeStr;
    private String driverType;
    /**
     * Latitude and longitude default to 0.0, so an unset location reads as the point 0,0 rather
     * than as absent.
     */
    private double latitude;
    private double longitude;
    private String orderId;
    /**
     * orderStatus and orderStatusStr are set separately; changing one leaves the other stale.
     */
    private String orderStatus;
    private String orderStatusStr;
    private String orderedTeacherId;
    /**
     * Stored exactly as given; no format check is made.
     */
    private String orderedTeacherMsisdn;
    private String orderedTeacherName;
    private String orderedTimeStr;
    /**
     * plannedEndTime and plannedEndTimeStr, like the start pair, are separate Strings; nothing
     * checks that start precedes end.
     */
    private String plannedEndTime;
    private String plannedEndTimeStr;
    private String plannedStartTime;
    private String plannedStartTimeStr;
    private String practiceEndTimeStr;
    private String practiceStartTimeStr;
    /**
     * productFee and signupFee are doubles defaulting to 0.0; nothing here adds them or checks
     * that either is positive.
     */
    private double productFee;
    private String productId;
    private String productName;
    private double signupFee;
    /**
     * subOrderId is independent of orderId; both stay null until set.
     */
    private String subOrderId;
    private String remarks;
    /**
     * Null until set; when present it holds flow steps in the order supplied, since nothing here
     * sorts them.
     */
    private List<OrderFlowListBean> orderFlowList;

    public double getActualTrainingTime() {
        return actualTrainingTime;
    }

    public void setActualTrainingTime(double actualTrainingTime) {
        this.actualTrainingTime = actualTrainingTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    /**
     * Returns 0.0 when never set; check for that before using it as a location.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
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

    public String getPlannedEndTime() {
        return plannedEndTime;
    }

    public void setPlannedEndTime(String plannedEndTime) {
        this.plannedEndTime = plannedEndTime;
    }

    public String getPlannedEndTimeStr() {
        return plannedEndTimeStr;
    }

    public void setPlannedEndTimeStr(String plannedEndTimeStr) {
        this.plannedEndTimeStr = plannedEndTimeStr;
    }

    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public void setPlannedStartTime(String plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public String getPlannedStartTimeStr() {
        return plannedStartTimeStr;
    }

    public void setPlannedStartTimeStr(String plannedStartTimeStr) {
        this.plannedStartTimeStr = plannedStartTimeStr;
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

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, so caller edits change this order's flow.
     */
    public List<OrderFlowListBean> getOrderFlowList() {
        return orderFlowList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setOrderFlowList(List<OrderFlowListBean> orderFlowList) {
        this.orderFlowList = orderFlowList;
    }

    /**
     * Static nested, so it needs no outer instance; each entry is one item label with a time
     * String that is never parsed.
     */
    public static class OrderFlowListBean {

        private String item;
        private String time;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
