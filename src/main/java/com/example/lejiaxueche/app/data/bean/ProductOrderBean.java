/*
 * Read-only order details returned by getProductOrderDetails. No code here assigns the fields, so
 * every value comes from the parsed response.
 */
package com.example.lejiaxueche.app.data.bean;

public class ProductOrderBean {
    private String orderId;
    private String status;
    private String createTime;
    private String expDate;
    /**
     * A double, so decimal fee amounts can pick up binary rounding.
     */
    private double signupFee;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpDate() {
        return expDate;
    }

    public double getSignupFee() {
        return signupFee;
    }
}
