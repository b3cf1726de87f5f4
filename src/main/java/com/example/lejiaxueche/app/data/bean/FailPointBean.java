/*
 * A deduction entry under a subject: deductId and deductName identify it, and deductScore is an
 * int that reads 0 when never set.
 */
package com.example.lejiaxueche.app.data.bean;

public class FailPointBean {
    private String subject;
    private String deductId;
    private String deductName;
    private int deductScore;

    public String getSubject() {
        return subject;
    }

    public String getDeductId() {
        return deductId;
    }

    public String getDeductName() {
        return deductName;
    }

    public int getDeductScore() {
        return deductScore;
    }
}
