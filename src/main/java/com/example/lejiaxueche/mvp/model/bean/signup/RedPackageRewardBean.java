/*
 * Holds a packet money amount and a list of coupons, each with its own amount and title.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

public class RedPackageRewardBean {
    /**
     * Both packetMoney here and couponAmount below are strings, so any arithmetic on them needs
     * parsing first.
     */
    private String packetMoney;
    private List<ListCouponBean> listCoupon;

    public String getPacketMoney() {
        return packetMoney;
    }

    public List<ListCouponBean> getListCoupon() {
        return listCoupon;
    }

    public static class ListCouponBean {
        private String couponAmount;
        private String title;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getTitle() {
            return title;
        }
    }
}
