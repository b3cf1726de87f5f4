/*
 * Mutable record of one income entry: ids linking it to an order and a recommend type, an amount,
 * remarks and two creation-time Strings, with one getter and setter per field and no logic.
 */
package com.example.lejiaxueche.app.data.bean;

public class MyIncomeBean {

    /**
     * createTime and createTimeStr are stored separately; setting one never updates the other, so
     * keep them in step when building an entry by hand.
     */
    private String createTime;
    private String createTimeStr;
    private String incomeId;
    /**
     * Defaults to 0.0 until set; as a double, it may show rounding in sums.
     */
    private double incomeMoney;
    private String orderId;
    private String recommendTypeId;
    private String remarks;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRecommendTypeId() {
        return recommendTypeId;
    }

    public void setRecommendTypeId(String recommendTypeId) {
        this.recommendTypeId = recommendTypeId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
