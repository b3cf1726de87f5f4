package com.example.lejiaxueche.app.data.specialBean;

/**
 * One day of the sign-in week: its date, whether it is signed and the days signed in a row.
 */
public class SignMultiBean {
    private String date;
    private boolean signed;
    private int signDays;

    public SignMultiBean(String date, boolean signed, int signDays) {
        this.date = date;
        this.signed = signed;
        this.signDays = signDays;
    }

    public String getDate() {
        return date;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getSignDays() {
        return signDays;
    }
}
