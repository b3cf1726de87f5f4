/*
 * Holds one record as seven values, six strings and one whole-number amount, each read and written
 * through its own getter and setter with no checks. A new instance has null strings and a zero
 * amount until its setters run.
 */
package com.example.lejiaxueche.mvp.model.bean.mine;

public class WithDrawRecordBean {
    private String applyTime;
    private String cashBackId;
    /**
     * Held as an int, so only whole values fit; a value like 12.5 cannot be stored here, unlike
     * the string amount in FastWithDrawBean.
     */
    private int cashBackMoney;
    private String cashBackStatus;
    /**
     * Kept apart from cashBackStatus; nothing here derives one from the other, so each must be set
     * on its own.
     */
    private String cashBackStatusStr;
    private String cashBackType;
    private String userId;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCashBackId() {
        return cashBackId;
    }

    public void setCashBackId(String cashBackId) {
        this.cashBackId = cashBackId;
    }

    public int getCashBackMoney() {
        return cashBackMoney;
    }

    public void setCashBackMoney(int cashBackMoney) {
        this.cashBackMoney = cashBackMoney;
    }

    public String getCashBackStatus() {
        return cashBackStatus;
    }

    public void setCashBackStatus(String cashBackStatus) {
        this.cashBackStatus = cashBackStatus;
    }

    public String getCashBackStatusStr() {
        return cashBackStatusStr;
    }

    public void setCashBackStatusStr(String cashBackStatusStr) {
        this.cashBackStatusStr = cashBackStatusStr;
    }

    public String getCashBackType() {
        return cashBackType;
    }

    public void setCashBackType(String cashBackType) {
        this.cashBackType = cashBackType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
