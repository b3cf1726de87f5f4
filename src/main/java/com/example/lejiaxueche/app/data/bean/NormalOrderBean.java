/*
 * Order with its line items: the outer bean holds orderId, status, createTime and a double
 * totalFee, and orderDetailAndUserProductList holds OrderDetailAndUserProductListBean entries that
 * each repeat orderId beside product, fee item, student and date fields.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.List;

public class NormalOrderBean {
    private String orderId;
    private String status;
    private String createTime;
    /**
     * totalFee is a double and reads 0.0 when never set.
     */
    private double totalFee;
    /**
     * Null when absent, not empty; check it before iterating.
     */
    private List<OrderDetailAndUserProductListBean> orderDetailAndUserProductList;

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public List<OrderDetailAndUserProductListBean> getOrderDetailAndUserProductList() {
        return orderDetailAndUserProductList;
    }

    /**
     * Item fields are all strings except the two claim counts; createDate, effDate and expDate
     * stay unparsed text, so comparing them needs parsing first.
     */
    public static class OrderDetailAndUserProductListBean {
        private String orderId;
        private String productName;
        private String feeItemName;
        private String stuName;
        private String credentNo;
        private String chargeType;
        private String createDate;
        private String effDate;
        private String expDate;
        /**
         * Both counts are ints that read 0 when unset, so a missing count and a zero count look
         * alike.
         */
        private int applyClaimCount;
        private int applyedClaimCount;

        public String getOrderId() {
            return orderId;
        }

        public String getProductName() {
            return productName;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public String getStuName() {
            return stuName;
        }

        public String getCredentNo() {
            return credentNo;
        }

        public String getChargeType() {
            return chargeType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEffDate() {
            return effDate;
        }

        public String getExpDate() {
            return expDate;
        }

        public int getApplyClaimCount() {
            return applyClaimCount;
        }

        public int getApplyedClaimCount() {
            return applyedClaimCount;
        }
    }
}
