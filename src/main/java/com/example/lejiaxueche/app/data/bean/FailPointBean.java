package com.example.lejiaxueche.app.data.bean;

public class FailPointBean {
    private String subject;
    private String deductId;

    public String getSubject() {
        return subject;
    }

    public String getDeductId() {
        return deductId;
    }
}
