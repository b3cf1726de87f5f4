/*
 * Read-only pair of a record id and an orderId; neither field is assigned anywhere in this class.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class AheadOrderInfo {
    private String id;
    private String orderId;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }
}
