/*
 * Holds two display strings, text1 and text2, set once in the constructor and never changed, as no
 * setters exist.
 */
package com.example.lejiaxueche.app.data.specialBean;

public class ScoreDescBean {
    private String text1;
    private String text2;

    public ScoreDescBean(String text1, String text2) {
        this.text1 = text1;
        this.text2 = text2;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
