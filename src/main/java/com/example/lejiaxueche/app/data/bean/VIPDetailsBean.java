/*
 * Holds a fee as a double, plus a nested object that carries one extra field, originalFee, kept as
 * a String.
 */
package com.example.lejiaxueche.app.data.bean;

public class VIPDetailsBean {

    private double fee;
    private OtherAttrJsonObjBean otherAttrJsonObj;

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public OtherAttrJsonObjBean getOtherAttrJsonObj() {
        return otherAttrJsonObj;
    }

    public void setOtherAttrJsonObj(OtherAttrJsonObjBean otherAttrJsonObj) {
        this.otherAttrJsonObj = otherAttrJsonObj;
    }

    /**
     * Static nested class, so it can be created without a VIPDetailsBean; the outer getter returns
     * null until setOtherAttrJsonObj is called.
     */
    public static class OtherAttrJsonObjBean {
        public String getOriginalFee() {
            return originalFee;
        }

        public void setOriginalFee(String originalFee) {
            this.originalFee = originalFee;
        }

        private String originalFee;
    }
}
