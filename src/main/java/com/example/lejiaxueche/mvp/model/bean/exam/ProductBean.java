/*
 * A product with an id, name, type and description, Serializable for passing between screens. fee
 * is the only settable field, so a screen can change the shown amount while the rest stays as
 * parsed; for example, setFee(0) leaves productId untouched.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class ProductBean implements Serializable {
    private String productId;
    private String productName;
    private String productType;
    private String productDesc;
    private int fee;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }
}
