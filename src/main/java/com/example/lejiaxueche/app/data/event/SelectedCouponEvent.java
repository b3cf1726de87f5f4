/*
 * Holds a coupon choice in one of two forms, one per constructor.
 */
package com.example.lejiaxueche.app.data.event;

import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;

public class SelectedCouponEvent {
    public double couponPrice;
    public String couponId;
    public String deductionRule;
    public CouponListBean couponListBean;

    /**
     * This form leaves couponListBean null, so receivers must check which form arrived.
     */
    public SelectedCouponEvent(double couponPrice, String couponId, String deductionRule) {
        this.couponPrice = couponPrice;
        this.couponId = couponId;
        this.deductionRule = deductionRule;
    }

    /**
     * Here couponPrice stays 0.0, and couponId and deductionRule stay null.
     */
    public SelectedCouponEvent(CouponListBean couponListBean) {
        this.couponListBean = couponListBean;
    }
}
