/*
 * Order summary: orderId, orderStatus, orderCreateTime and productName as strings, and
 * orderTotalFee as a double that reads 0.0 when never set.
 */
package com.example.lejiaxueche.app.data.bean;

public class MyOrderBean {
    private String orderId;
    /**
     * Status and creation time stay raw strings; nothing here parses or checks them.
     */
    private String orderStatus;
    private String orderCreateTime;
    private String productName;
    private double orderTotalFee;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public String getProductName() {
        return productName;
    }

    public double getOrderTotalFee() {
        return orderTotalFee;
    }
}
