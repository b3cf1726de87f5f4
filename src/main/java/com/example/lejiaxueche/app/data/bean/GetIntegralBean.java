/*
 * Holds one int, creditBalance, which reads 0 when never set.
 */
package com.example.lejiaxueche.app.data.bean;

public class GetIntegralBean {
    private int creditBalance;

    public int getCreditBalance() {
        return creditBalance;
    }
}
