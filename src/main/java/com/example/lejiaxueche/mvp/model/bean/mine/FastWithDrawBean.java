/*
 * Holds a text to show and an amount, both kept as strings and never parsed or checked here.
 */
package com.example.lejiaxueche.mvp.model.bean.mine;

public class FastWithDrawBean {
    private String showText;
    private String amount;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * This is the only constructor and it takes both values, so the class has no no-argument
     * constructor.
     */
    public FastWithDrawBean(String showText, String amount) {
        this.showText = showText;
        this.amount = amount;
    }
}
