/*
 * Bundles a RedPackageRewardBean with an int effectiveCount, stored unchanged with no null or
 * range check.
 */
package com.example.lejiaxueche.app.data.event;

import com.example.lejiaxueche.mvp.model.bean.signup.RedPackageRewardBean;

public class RedPackageEvent {
    public RedPackageRewardBean redPackageRewardBean;
    public int effectiveCount;

    public RedPackageEvent(RedPackageRewardBean redPackageRewardBean, int effectiveCount) {
        this.redPackageRewardBean = redPackageRewardBean;
        this.effectiveCount = effectiveCount;
    }
}
